/*
 * Screen for picking a background scene and toggling effect options. It fills a grid from a fixed
 * array of fifteen image resources, mirrors five boolean preferences (rotate, particle, feather,
 * snow, bubble) into check boxes, and gives each view its own listener object built with this
 * activity. The first launch is recognised by the "locked" preference being absent or false, and
 * on it a default set of preferences is written. It also requests a banner ad and an interstitial,
 * keeps the interstitial, the root layout and the current instance in static fields reachable
 * without an instance, and clears those fields in onDestroy.
 */
package com.melratix.snackonscreenprank;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.h;

public class Change_Background_Activity extends AppCompatActivity {
    /**
     * Each onCreate assigns these, and they point at that instance until it is destroyed or the
     * next onCreate replaces them.
     */
    public static Activity currentActivity;
    public static RelativeLayout backgroundLayout;
    /**
     * requestInterstitialAd dereferences this directly, so it may only be called between onCreate
     * and onDestroy. showInterstitialAd handles null itself.
     */
    public static h interstitialAd;
    AdView adView;
    GridView gridView;
    private RelativeLayout moreAppLayout;
    private RelativeLayout changeBackgroundButton;
    SharedPreferences preferences;
    CheckBox rotateCheckBox, featherCheckBox, flowerCheckBox, snowCheckBox;
    private CheckBox bubbleCheckBox;
    TextView backgroundText,rotationText,flowerText,liveText,selectText,snowText,featherText,bubbleText;
    private ImageView cancelButton;
    SceneAdapter adapter;
    /**
     * Fifteen mipmap ids, bg1 to bg15 in order, passed to SceneAdapter as the grid's content.
     */
    int[] backgroundImages = new int[]{R.mipmap.bg1, R.mipmap.bg2, R.mipmap.bg3, R.mipmap.bg4, R.mipmap.bg5,
            R.mipmap.bg6, R.mipmap.bg7, R.mipmap.bg8, R.mipmap.bg9, R.mipmap.bg10
            , R.mipmap.bg11, R.mipmap.bg12, R.mipmap.bg13, R.mipmap.bg14, R.mipmap.bg15
    };

    /**
     * Sends a request only when h.c() and h.b() both return false, so a call while either is true
     * does nothing. Each request is a new d_2 from new d_2.a_2().a().
     */
    public static void requestInterstitialAd() {
        if (!interstitialAd.c() && !interstitialAd.b()) {
            d_2 adRequest = new d_2.a_2().a();
            interstitialAd.a(adRequest);
        }
    }

    /**
     * Has an empty body, so the fallback path in showInterstitialAd has no effect.
     */
    public static void onInterstitialDismissed() {
    }

    /**
     * Falls back to onInterstitialDismissed when interstitialAd is null, as it is after onDestroy,
     * or when h.b() is false. Otherwise it calls h.d().
     */
    public static void showInterstitialAd() {
        if (interstitialAd == null || !interstitialAd.b()) {
            onInterstitialDismissed();
        } else {
            interstitialAd.d();
        }
    }

    /**
     * Starts Particles_Activity and finishes this one instead of popping the back stack. If
     * startActivity throws one of the listed types, the error is printed, finish is skipped and
     * this activity stays open.
     */
    @Override
    public void onBackPressed() {
        try {
            startActivity(new Intent(this, Particles_Activity.class));
            finish();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e2) {
            e2.printStackTrace();
        } catch (ActivityNotFoundException e3) {
            e3.printStackTrace();
        } catch (Resources.NotFoundException e4) {
            e4.printStackTrace();
        } catch (NullPointerException e5) {
            e5.printStackTrace();
        } catch (StackOverflowError e6) {
            e6.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_bg);
        // Set right after setContentView so that onDestroy can tell whether a later instance has
        // since replaced the statics.
        currentActivity = this;
        backgroundLayout = findViewById(R.id.bg_change);
        gridView = findViewById(R.id.grid);
        cancelButton = findViewById(R.id.cancle);
        changeBackgroundButton = findViewById(R.id.chng_bg);
        rotateCheckBox = findViewById(R.id.rot_id);
        flowerCheckBox = findViewById(R.id.flower_id);
        snowCheckBox = findViewById(R.id.snow_id);
        featherCheckBox = findViewById(R.id.feather_id);
        bubbleCheckBox = findViewById(R.id.bubble_id);
        moreAppLayout = findViewById(R.id.moreapp);
        backgroundText = findViewById(R.id.bg_text);
        rotationText = findViewById(R.id.bg_rotation);
        flowerText = findViewById(R.id.bg_flower);
        liveText = findViewById(R.id.bg_live);
        selectText = findViewById(R.id.select_text);
        bubbleText = findViewById(R.id.bg_bubble);
        snowText = findViewById(R.id.bg_snow);
        featherText = findViewById(R.id.bg_feather);
        // The font asset is loaded once here and applied to all eight labels; the toolbar title
        // loads it a second time further down.
        Typeface typeface = Typeface.createFromAsset(getAssets(), AppConstants.fontFileName);
        backgroundText.setTypeface(typeface);
        rotationText.setTypeface(typeface);
        flowerText.setTypeface(typeface);
        liveText.setTypeface(typeface);
        selectText.setTypeface(typeface);
        snowText.setTypeface(typeface);
        featherText.setTypeface(typeface);
        bubbleText.setTypeface(typeface);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // All five boxes start unchecked and are ticked below only from stored true values, so a
        // false or missing key leaves its box clear.
        rotateCheckBox.setChecked(false);
        flowerCheckBox.setChecked(false);
        featherCheckBox.setChecked(false);
        snowCheckBox.setChecked(false);
        bubbleCheckBox.setChecked(false);

        // Works as a first-run marker: false or absent means the defaults have never been written.
        boolean locked = preferences.getBoolean("locked", false);
        try {
            if (locked) {
                // The particle key drives the flower check box; the other four keys match the
                // names of their boxes.
                boolean rot = preferences.getBoolean("rotate", false);
                boolean flow = preferences.getBoolean("particle", false);
                boolean feather = preferences.getBoolean("feather", false);
                boolean snow = preferences.getBoolean("snow", false);
                boolean bubble = preferences.getBoolean("bubble", false);
                if (rot) {
                    try {
                        // Writes back the value just read as true, then ticks the box. Each effect
                        // has its own try, so a failure on one effect still lets the rest be
                        // restored.
                        preferences.edit().putBoolean("rotate", true).apply();
                        rotateCheckBox.setChecked(true);
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    } catch (ArrayIndexOutOfBoundsException e2) {
                        e2.printStackTrace();
                    } catch (ActivityNotFoundException e3) {
                        e3.printStackTrace();
                    } catch (Resources.NotFoundException e4) {
                        e4.printStackTrace();
                    } catch (NullPointerException e5) {
                        e5.printStackTrace();
                    } catch (StackOverflowError e6) {
                        e6.printStackTrace();
                    }
                }

                if (flow) {
                    try {
                        preferences.edit().putBoolean("particle", true).apply();
                        flowerCheckBox.setChecked(true);

                    } catch (OutOfMemoryError e7) {
                        e7.printStackTrace();
                    } catch (ArrayIndexOutOfBoundsException e8) {
                        e8.printStackTrace();
                    } catch (ActivityNotFoundException e9) {
                        e9.printStackTrace();
                    } catch (Resources.NotFoundException e10) {
                        e10.printStackTrace();
                    } catch (NullPointerException e11) {
                        e11.printStackTrace();
                    } catch (StackOverflowError e12) {
                        e12.printStackTrace();
                    }
                }

                if (feather) {
                    try {
                        preferences.edit().putBoolean("feather", true).apply();
                        featherCheckBox.setChecked(true);

                    } catch (OutOfMemoryError e7) {
                        e7.printStackTrace();
                    } catch (ArrayIndexOutOfBoundsException e8) {
                        e8.printStackTrace();
                    } catch (ActivityNotFoundException e9) {
                        e9.printStackTrace();
                    } catch (Resources.NotFoundException e10) {
                        e10.printStackTrace();
                    } catch (NullPointerException e11) {
                        e11.printStackTrace();
                    } catch (StackOverflowError e12) {
                        e12.printStackTrace();
                    }
                }

                if (snow) {
                    try {
                        preferences.edit().putBoolean("snow", true).apply();
                        snowCheckBox.setChecked(true);

                    } catch (OutOfMemoryError e7) {
                        e7.printStackTrace();
                    } catch (ArrayIndexOutOfBoundsException e8) {
                        e8.printStackTrace();
                    } catch (ActivityNotFoundException e9) {
                        e9.printStackTrace();
                    } catch (Resources.NotFoundException e10) {
                        e10.printStackTrace();
                    } catch (NullPointerException e11) {
                        e11.printStackTrace();
                    } catch (StackOverflowError e12) {
                        e12.printStackTrace();
                    }
                }

                if (bubble) {
                    try {
                        preferences.edit().putBoolean("bubble", true).apply();
                        bubbleCheckBox.setChecked(true);

                    } catch (OutOfMemoryError e7) {
                        e7.printStackTrace();
                    } catch (ArrayIndexOutOfBoundsException e8) {
                        e8.printStackTrace();
                    } catch (ActivityNotFoundException e9) {
                        e9.printStackTrace();
                    } catch (Resources.NotFoundException e10) {
                        e10.printStackTrace();
                    } catch (NullPointerException e11) {
                        e11.printStackTrace();
                    } catch (StackOverflowError e12) {
                        e12.printStackTrace();
                    }
                }
            } else {


                // First run: marks the defaults as written, turns on only rotation, turns every
                // other effect off, and stores scene as the string "1". Each put uses its own edit
                // and apply, so the writes are committed asynchronously as separate changes.
                preferences.edit().putBoolean("locked", true).apply();
                preferences.edit().putBoolean("rotate", true).apply();
                preferences.edit().putBoolean("particle", false).apply();
                preferences.edit().putBoolean("snow", false).apply();
                preferences.edit().putBoolean("feather", false).apply();
                preferences.edit().putBoolean("bubble", false).apply();
                preferences.edit().putString("scene", "1").apply();
                // Only the rotate and flower boxes are touched here; the other three were already
                // cleared above, which matches the false values just written.
                rotateCheckBox.setChecked(true);
                flowerCheckBox.setChecked(false);

            }
        } catch (OutOfMemoryError e13) {
            e13.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e14) {
            e14.printStackTrace();
        } catch (ActivityNotFoundException e15) {
            e15.printStackTrace();
        } catch (Resources.NotFoundException e16) {
            e16.printStackTrace();
        } catch (NullPointerException e17) {
            e17.printStackTrace();
        } catch (StackOverflowError e18) {
            e18.printStackTrace();
        }


        // Built after the preference block, so the grid is still filled when that block has caught
        // an error.
        adapter = new SceneAdapter(this, backgroundImages);



        gridView.setAdapter(adapter);
        backgroundLayout.setOnClickListener(new EmptyClickListener(this));
        cancelButton.setOnClickListener(new HideOverlayClickListener(this));
        changeBackgroundButton.setOnClickListener(new ShowOverlayClickListener(this));
        // The check listeners are attached only after the boxes were set from preferences, so the
        // setChecked calls above do not fire them. Attaching them earlier would run each listener
        // during setup.
        rotateCheckBox.setOnCheckedChangeListener(new RotateCheckListener(this));
        featherCheckBox.setOnCheckedChangeListener(new FeatherCheckListener(this));
        flowerCheckBox.setOnCheckedChangeListener(new ParticleCheckListener(this));
        snowCheckBox.setOnCheckedChangeListener(new SnowCheckListener(this));
        bubbleCheckBox.setOnCheckedChangeListener(new  BubbleCheckListener(this));
        // The moreapp layout gets RateUsClickListener, while the menu item with the same id opens
        // the more-apps URL instead.
        moreAppLayout.setOnClickListener(new RateUsClickListener(this));
        Toolbar mToolbar = findViewById(R.id.toolbar);
        mToolbar.setTitle(R.string.app_name);
        TextView toolbarTitle = mToolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setTypeface(Typeface.createFromAsset(getAssets(), AppConstants.fontFileName));
        setSupportActionBar(mToolbar);
        // getSupportActionBar is read only after setSupportActionBar, so it refers to this
        // toolbar. Clearing its title overrides the app_name title set on the toolbar just before.
        getSupportActionBar().setTitle(null);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            supportActionBar.setElevation(25.0F);
        }

        this.adView = findViewById(R.id.ad_view);
        d_2 adRequest = new d_2.a_2().a();
        this.adView.a(adRequest);
        this.adView.setAdListener(new ChangeBackgroundAdLoadListener(this));
        // A new h replaces any earlier static instance. Its unit id comes from a string resource,
        // and it is assigned before requestInterstitialAd, which needs it to be non-null.
        interstitialAd = new h(this);
        interstitialAd.a(getString(R.string.ad_id_interstitial));
        interstitialAd.a(new ChangeBackgroundAdCloseListener(this));
        requestInterstitialAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the statics only if no newer instance has taken them over. Destroying an old
        // activity after a new one's onCreate therefore leaves the new references in place.
        if (currentActivity == this) {
            currentActivity = null;
            backgroundLayout = null;
            interstitialAd = null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates menu_main; returning true lets the menu be shown.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intent intent;
        if (menuItem.getItemId() == android.R.id.home) {
            try {
                // onBackPressed already swallows its listed types, so this catch only sees other
                // exceptions.
                onBackPressed();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return true;
        } else if (menuItem.getItemId() == R.id.share_app) {
            intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, AppConstants.shareMessage + AppConstants.appStoreUrl);
            startActivity(intent);
        } else {
            if (menuItem.getItemId() == R.id.moreapp) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.moreAppsUrl));
            } else if (menuItem.getItemId() != R.id.rate_us) {
                return super.onOptionsItemSelected(menuItem);
            } else {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.appStoreUrl));
            }
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }
}

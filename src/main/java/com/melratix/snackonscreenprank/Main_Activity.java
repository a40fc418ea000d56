/*
 * Launch screen. It loads the shared font into AppConstants, wires the wallpaper, settings and
 * like views to their listeners, styles the toolbar, and sets up an interstitial and a banner ad.
 * showAdOrProceed chooses between calling the interstitial's d() and going straight to
 * Particles_Activity through proceedAfterAd, and MainAdClosedListener is registered on the
 * interstitial. The options menu shares the app link or opens the store pages, and it shows a
 * toast when no app can open a store link.
 */
package com.melratix.snackonscreenprank;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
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

public class Main_Activity extends AppCompatActivity {

    RelativeLayout wallpaperLayout;
    ImageView settingButton, likeButton;

    AdView adView;

    /**
     * onCreate creates this before loadInterstitialAd runs. loadInterstitialAd uses it without a
     * null test, so it must only be called after that assignment.
     */
    private h interstitialAd;

    private void loadInterstitialAd() {
        // A new request is sent only when both c() and b() return false, so repeated calls add no
        // request while either of them is true.
        if (!interstitialAd.c() && !interstitialAd.b()) {
            d_2 adRequest = new d_2.a_2().a();
            interstitialAd.a(adRequest);
        }
    }

    /**
     * Opens Particles_Activity without finishing this screen, so pressing Back there returns here.
     */
    final void proceedAfterAd() {
        startActivity(new Intent(this, Particles_Activity.class));
    }

    /** Shows the interstitial if it is loaded, otherwise calls proceedAfterAd() directly. */
    final void showAdOrProceed() {
        // The null test lets this run even if interstitialAd has not been created yet.
        if (interstitialAd != null && interstitialAd.b()) {
            interstitialAd.d();
        } else {
            proceedAfterAd();
        }
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The static typeface is set before the views are wired, so code that reads
        // AppConstants.typeface afterwards finds it loaded.
        AppConstants.typeface = Typeface.createFromAsset(this.getApplicationContext().getAssets(), AppConstants.fontFileName);

        wallpaperLayout = findViewById(R.id.rlwallpaper);
        settingButton = findViewById(R.id.setting);
        likeButton = findViewById(R.id.like);

        wallpaperLayout.setOnClickListener(new WallpaperClickListener(this));
        settingButton.setOnClickListener(new SettingsClickListener(this));
        AppConstants.typeface = Typeface.createFromAsset(this.getApplicationContext().getAssets(), AppConstants.fontFileName);

        likeButton.setOnClickListener(new MarketLinkListener(this));

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        final TextView title = toolbar.findViewById(R.id.toolbar_title);

        // The toolbar title gets its own Typeface built from the same asset instead of using
        // AppConstants.typeface.
        title.setTypeface(Typeface.createFromAsset(this.getAssets(), AppConstants.fontFileName));
        setSupportActionBar(toolbar);
        // Clears the action bar's built-in title text so it does not draw next to the custom
        // toolbar_title view.
        getSupportActionBar().setTitle(null);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(false);

        // Elevation is applied only on API 21 and above. Older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ab.setElevation(25.0F);
        }
        // interstitial ad setup
        interstitialAd = new h(this);
        // The ad unit id comes from a string resource, and the listener is registered before the
        // first load so its callbacks cover that request.
        interstitialAd.a(getString(R.string.ad_id_interstitial));
        interstitialAd.a(new MainAdClosedListener(this));
        loadInterstitialAd();

        adView = findViewById(R.id.ad_view);
        // The banner gets its own request, built the same way, and the request is sent before
        // MainAdLoadListener is attached.
        d_2 adRequest = new d_2.a_2().a();

        adView.a(adRequest);
        adView.setAdListener(new MainAdLoadListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        Uri uri = null;
        Intent intent = null;
        // The share text is the message with the store link appended and no separator. The
        // message's closing "phone." is followed directly by the link.
        if (i == R.id.share_app) {


            String shareText = AppConstants.shareMessage
                    + AppConstants.appStoreUrl;

            intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);

            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, shareText);
            // This launch returns early and sits outside the try below, whose toast covers only
            // the two store links.
            startActivity(intent);
            return super.onOptionsItemSelected(item);
        } else if (i == R.id.moreapp) {
            uri = Uri.parse(AppConstants.moreAppsUrl);
            intent = new Intent(Intent.ACTION_VIEW, uri);
        } else if (i == R.id.rate_us) {
            uri = Uri.parse(AppConstants.appStoreUrl);
            intent = new Intent(Intent.ACTION_VIEW, uri);
        } else {
            // Unknown items go straight to the superclass and skip the launch below, where intent
            // would still be null.
            return super.onOptionsItemSelected(item);
        }
        // Shared launch for the more-apps and rate-us items. If no app handles the view intent, a
        // long toast is shown instead of crashing.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();

        }
        return super.onOptionsItemSelected(item);
    }


}

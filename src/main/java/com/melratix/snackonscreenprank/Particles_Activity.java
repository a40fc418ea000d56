/*
 * Preview screen that draws particles with OpenGL ES 2 through ParticleRenderer on an
 * Over_GLSurface. It also has a touch listener given the same renderer, five speed buttons, a menu
 * panel with a list, and an interstitial ad. rotationSpeed is static and is reset to 0.05 on every
 * create. showAdThenOpenBackground either calls the interstitial's d() or goes straight to
 * openChangeBackground, which opens Change_Background_Activity and finishes this screen. onPause,
 * onResume and prepareWallpaperChange forward to the GL view only once glInitialized is set.
 */
package com.melratix.snackonscreenprank;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.h;

public class Particles_Activity extends Activity {

	private final float defaultRotationSpeed = 0.36f;
	GLSurfaceView glSurfaceView;
	/**
	 * Set in onCreate just before setRenderer. The lifecycle methods and prepareWallpaperChange
	 * test it so they leave the GL view alone until it is configured.
	 */
	private boolean glInitialized = false;
	private ImageView lowButton, mediumButton, highButton, veryHighButton,
			extraHighButton, applyButton;
	LinearLayout speedLayout;
	RelativeLayout menuLayout;
	ListView menuList;
	String[] menuItems;
	TextListAdapter menuAdapter;
	/**
	 * Static, so other classes can read or change it without this instance. onCreate resets it to
	 * 0.05 each time.
	 */
	public static float rotationSpeed;

	h interstitialAd;

	private void loadInterstitialAd() {
		// A request is sent only when both c() and b() are false, so repeated calls add no request
		// while either is true.
		if (!interstitialAd.c() && !interstitialAd.b()) {
			d_2 adRequest = new d_2.a_2().a();
			interstitialAd.a(adRequest);
		}
	}

	/**
	 * Finishes right after launching the next screen, so Back from there does not return here.
	 * runOnUiThread then runs HideMenuRunnable, at once when already on the UI thread. If
	 * startActivity throws, the exception is printed and this screen stays open.
	 */
	final void openChangeBackground() {
		try {
			startActivity(new Intent(this, Change_Background_Activity.class));
			finish();
			runOnUiThread(new HideMenuRunnable(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds a new interstitial, replaces the field, loads at once and registers
	 * InterstitialCloseListener after the request. The onCreate path registers
	 * ParticlesAdClosedListener instead.
	 */
	final void setupInterstitialAd() {
		interstitialAd = new h(this);
		interstitialAd.a(getResources().getString(R.string.ad_id_interstitial));
		d_2 adRequest = new d_2.a_2().a();
		interstitialAd.a(adRequest);
		interstitialAd.a(new InterstitialCloseListener(this));
	}

	final void showAdThenOpenBackground() {
		// The null test lets this run before any interstitial exists. If b() is false, the
		// background screen opens directly.
		if (interstitialAd != null && interstitialAd.b()) {
			interstitialAd.d();
		} else {
			openChangeBackground();
		}
	}

	/**
	 * The system's wallpaper preview is about to take over, so this screen's GL preview pauses.
	 */
	final void prepareWallpaperChange() {
		// Guarded by glInitialized, so an early call does not touch an unconfigured view.
		if (glInitialized) {
			glSurfaceView.onPause();
		}
	}

	@SuppressLint("WrongConstant")
	@Override
	public void onBackPressed() {
		// Back first closes the menu panel when it is VISIBLE. A second press, with the panel
		// gone, finishes the activity.
		int menuVisibility = menuLayout.getVisibility();
		try {
			if (menuVisibility == View.VISIBLE)
				menuLayout.setVisibility(View.GONE);
			else
				finish();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (StackOverflowError e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_particles);
		// The cast needs gl_surface_view in the layout to be an Over_GLSurface, otherwise it
		// throws ClassCastException.
		glSurfaceView = (Over_GLSurface) findViewById(R.id.gl_surface_view);

		lowButton = findViewById(R.id.low);
		mediumButton = findViewById(R.id.medium);
		highButton = findViewById(R.id.heigh);
		veryHighButton = findViewById(R.id.vheigh);
		extraHighButton = findViewById(R.id.eheigh);
		applyButton = findViewById(R.id.apply);
		speedLayout = findViewById(R.id.speedlay);
		menuLayout = findViewById(R.id.menu);
		menuList = findViewById(R.id.lv);
		// Menu labels come from a string array resource and feed TextListAdapter. Taps on list
		// items go to MenuItemClickListener.
		menuItems = getResources().getStringArray(R.array.menu_items);
		menuAdapter = new TextListAdapter(this, menuItems);
		menuList.setAdapter(menuAdapter);
		menuList.setOnItemClickListener(new MenuItemClickListener(this));
		// Overrides whatever speed an earlier instance left in the static field.
		rotationSpeed = 0.05f;

		ParticleRenderer particleRenderer = new ParticleRenderer(this);
		// GLSurfaceView requires the context version to be set before setRenderer. Version 2
		// requests an OpenGL ES 2.0 context.
		glSurfaceView.setEGLContextClientVersion(2);
		glInitialized = true;
		glSurfaceView.setRenderer(particleRenderer);

		// NoOpRunnable runs 3000 ms (3 s) later on the handler of the thread running onCreate.
		new android.os.Handler().postDelayed(new NoOpRunnable(this),
				3000);
		findViewById(R.id.image_button)
				.setOnClickListener(new ShowMenuListener(this));

		lowButton.setOnClickListener(new SpeedLowListener(this));

		mediumButton.setOnClickListener(new SpeedMediumListener(this));
		highButton.setOnClickListener(new SpeedFastListener(this));
		veryHighButton.setOnClickListener(new SpeedHighListener(this));
		extraHighButton.setOnClickListener(new SpeedMaxListener(this));
		applyButton.setOnClickListener(new HideSpeedPanelListener(this));

		// The touch listener gets the same renderer instance that draws the scene.
		glSurfaceView.setOnTouchListener(new TouchRotateListener(this,
				particleRenderer));
		// interstitial ad setup
		interstitialAd = new h(this);
		// Registers ParticlesAdClosedListener before loading, and a load is sent only when c() and
		// b() are both false.
		interstitialAd.a(getString(R.string.ad_id_interstitial));
		interstitialAd.a(new ParticlesAdClosedListener(this));
		loadInterstitialAd();
	}

	@Override
	protected void onPause() {
		// super.onPause runs first, then the GL view is paused. The listed errors and exceptions
		// are only printed.
		super.onPause();
		if (glInitialized) {
			try {
				glSurfaceView.onPause();
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			} catch (ArrayIndexOutOfBoundsException e) {
				e.printStackTrace();
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			} catch (Resources.NotFoundException e) {
				e.printStackTrace();
			} catch (NullPointerException e) {
				e.printStackTrace();
			} catch (StackOverflowError e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onResume() {
		// The GL view resumes only after super.onResume, and only once onCreate has configured it.
		super.onResume();
		if (glInitialized) {
			try {
				glSurfaceView.onResume();
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			} catch (ArrayIndexOutOfBoundsException e) {
				e.printStackTrace();
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			} catch (Resources.NotFoundException e) {
				e.printStackTrace();
			} catch (NullPointerException e) {
				e.printStackTrace();
			} catch (StackOverflowError e) {
				e.printStackTrace();
			}
		}
	}

}

package com.melratix.snackonscreenprank;

import android.annotation.SuppressLint;
import android.view.View;

/**
 * <h1>Hide Particles Logo Runnable</h1>
 * The Hide Particles Logo Runnable that hides the menu layout.
 */
@SuppressWarnings("WeakerAccess")
class HideParticlesLogoRunnable implements Runnable {

    /**
     * The activity context.
     */
    final Particles_Activity activity;

    /**
     * Instantiates a new Hide particles logo runnable.
     *
     * @param activity the activity context.
     */
    HideParticlesLogoRunnable(Particles_Activity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void run() {
        // Hides the menu layout. GONE also frees the space it took in the layout.
        activity.menuLayout.setVisibility(View.GONE);
    }
}

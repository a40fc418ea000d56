/*
 * A Runnable built straight from the activity, not through a MenuItemClickListener as the
 * after-share, after-rate and after-wallpaper runnables are. Its effect on menuLayout is the same.
 */
package com.melratix.snackonscreenprank;

import android.annotation.SuppressLint;
import android.view.View;

/**
 * <h1>Hide Menu Runnable</h1>
 * Hides the menu layout.
 */
@SuppressWarnings("WeakerAccess")
class HideMenuRunnable implements Runnable {

    /**
     * The activity context.
     */
    final Particles_Activity activity;

    /**
     * Instantiates a new hide-menu runnable.
     *
     * @param activity the activity context.
     */
    HideMenuRunnable(Particles_Activity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void run() {
        // Hides the menu layout. GONE also frees the space it took in the layout.
        activity.menuLayout.setVisibility(View.GONE);
    }
}

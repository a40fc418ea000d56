/*
 * A Runnable that, when run, sets the menu layout of the holder's activity to GONE and changes
 * nothing else.
 */
package com.melratix.snackonscreenprank;

import android.annotation.SuppressLint;
import android.view.View;

/**
 * Hides the activity's menu panel.
 */
@SuppressWarnings("WeakerAccess")
class HideMenuAfterShareRunnable implements Runnable {

    /**
     * The Holder.
     */
    final MenuItemClickListener holder;

    /**
     * Instantiates a new hide-menu-after-share runnable.
     *
     * @param holder the holder
     */
    HideMenuAfterShareRunnable(MenuItemClickListener holder) {
        this.holder = holder;
    }

    /**
     * Touches a view, so it must be posted to the UI thread. It does the same as
     * HideMenuAfterRateRunnable and HideMenuAfterSetWallpaperRunnable.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void run() {
        // Only the visibility changes; running it on a panel that is already hidden leaves it
        // GONE.
        holder.activity.menuLayout.setVisibility(View.GONE);
    }
}

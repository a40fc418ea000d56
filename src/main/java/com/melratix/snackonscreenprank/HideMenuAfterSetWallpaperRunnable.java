/*
 * A Runnable that reaches the activity through the MenuItemClickListener passed in and sets only
 * its menu panel to GONE.
 */
package com.melratix.snackonscreenprank;

import android.annotation.SuppressLint;
import android.view.View;

/**
 * Hides the activity's menu panel.
 * <p>
 */
@SuppressWarnings("WeakerAccess")
class HideMenuAfterSetWallpaperRunnable implements Runnable {

    private final MenuItemClickListener holder;

    HideMenuAfterSetWallpaperRunnable(MenuItemClickListener holder) {
        // The holder is kept for the runnable's lifetime, and run() reads its activity field each
        // time.
        this.holder = holder;
    }
    @SuppressLint("WrongConstant")
    @Override
    public void run() {


        // Only the menu panel changes; the speed panel is left as it is.
        holder.activity.menuLayout.setVisibility(View.GONE);
    }
}

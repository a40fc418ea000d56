/*
 * A Runnable that sets the activity's menu panel to GONE, reaching the activity through the
 * listener that created it.
 */
package com.melratix.snackonscreenprank;

import android.annotation.SuppressLint;
import android.view.View;

/**
 * Hides the activity's menu panel.
 */
@SuppressWarnings("WeakerAccess")
class HideMenuAfterRateRunnable implements Runnable {

    /**
     * The Holder.
     */
    final MenuItemClickListener holder;

    /**
     * Instantiates a new hide-menu-after-rate runnable.
     *
     * @param holder the holder
     */
    HideMenuAfterRateRunnable(MenuItemClickListener holder) {
        this.holder = holder;
    }

    /**
     * Same effect as HideMenuAfterShareRunnable: only the menu panel is hidden.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void run() {
        // The layout is looked up when run() executes, so it hides whatever menuLayout the
        // activity holds at that moment.
        holder.activity.menuLayout.setVisibility(View.GONE);
    }
}

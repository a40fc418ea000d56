/*
 * A Runnable that swaps the activity's panels through the MenuItemClickListener: the speed panel
 * becomes VISIBLE and the menu panel GONE.
 */
package com.melratix.snackonscreenprank;

import android.annotation.SuppressLint;
import android.view.View;

/**
 * Shows the speed panel and hides the menu panel.
 * <p>
 */
@SuppressWarnings("WeakerAccess")
class ShowSpeedPanelRunnable implements Runnable {

    private final MenuItemClickListener holder;

    ShowSpeedPanelRunnable(MenuItemClickListener holder) {
        this.holder = holder;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void run() {
        // Shows the speed panel and removes the menu panel in one pass, so both are never visible
        // together.
        holder.activity.speedLayout.setVisibility(View.VISIBLE);
        // Running it again leaves the same two visibilities.
        holder.activity.menuLayout.setVisibility(View.GONE);
    }
}

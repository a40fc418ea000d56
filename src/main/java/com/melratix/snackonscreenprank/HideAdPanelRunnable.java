package com.melratix.snackonscreenprank;

import android.annotation.SuppressLint;
import android.view.View;

/**
 * Hides the activity's menu panel.
 */
@SuppressWarnings("WeakerAccess")
class HideAdPanelRunnable implements Runnable {

    /**
     * The Holder.
     */
    final MenuItemClickListener holder;

    /**
     * Instantiates a new Hide ad panel runnable.
     *
     * @param holder the holder
     */
    HideAdPanelRunnable(MenuItemClickListener holder) {
        this.holder = holder;
    }

    /**
     * Same effect as HideAdRunnable: only the menu panel is hidden.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void run() {
        holder.activity.menuLayout.setVisibility(View.GONE);
    }
}

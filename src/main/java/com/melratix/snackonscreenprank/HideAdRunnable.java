package com.melratix.snackonscreenprank;

import android.annotation.SuppressLint;
import android.view.View;

/**
 * Hides the activity's menu panel.
 */
@SuppressWarnings("WeakerAccess")
class HideAdRunnable implements Runnable {

    /**
     * The Holder.
     */
    final MenuItemClickListener holder;

    /**
     * Instantiates a new Hide ad runnable.
     *
     * @param holder the holder
     */
    HideAdRunnable(MenuItemClickListener holder) {
        this.holder = holder;
    }

    /**
     * Touches a view, so it must be posted to the UI thread. It does the same as
     * HideAdPanelRunnable and HideBannerRunnable.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void run() {
        holder.activity.menuLayout.setVisibility(View.GONE);
    }
}

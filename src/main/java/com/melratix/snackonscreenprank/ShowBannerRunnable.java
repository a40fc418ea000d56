package com.melratix.snackonscreenprank;

import android.annotation.SuppressLint;
import android.view.View;

/**
 * Shows the banner layout and hides the loading view.
 * <p>
 */
@SuppressWarnings("WeakerAccess")
class ShowBannerRunnable implements Runnable {

    private final MenuItemClickListener holder;

    ShowBannerRunnable(MenuItemClickListener holder) {
        this.holder = holder;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void run() {
        // Shows the banner and removes the loading view in one pass, so both are never visible
        // together.
        holder.activity.bannerLayout.setVisibility(View.VISIBLE);
        holder.activity.loadInterstitialAd.setVisibility(View.GONE);
    }
}

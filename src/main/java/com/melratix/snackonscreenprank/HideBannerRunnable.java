package com.melratix.snackonscreenprank;

import android.annotation.SuppressLint;
import android.view.View;

/**
 * Hides the activity's loading view.
 * <p>
 */
@SuppressWarnings("WeakerAccess")
class HideBannerRunnable implements Runnable {

    private final MenuItemClickListener holder;

    HideBannerRunnable(MenuItemClickListener holder) {
        this.holder = holder;
    }
    @SuppressLint("WrongConstant")
    @Override
    public void run() {


        // Despite the class name, only the loading view changes and the banner layout is left as
        // it is.
        holder.activity.loadInterstitialAd.setVisibility(View.GONE);
    }
}

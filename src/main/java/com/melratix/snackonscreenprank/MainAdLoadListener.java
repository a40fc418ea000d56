package com.melratix.snackonscreenprank;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * <h1>Ad Load Listener</h1>
 * The Ad Load Listener.
 */
class MainAdLoadListener extends AdListener {
    /**
     * The activity context.
     */
    private final Main_Activity activity;

    /**
     * Instantiates a new ad load listener.
     *
     * @param activity the activity context
     */
    MainAdLoadListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int error) {
        super.onAdFailedToLoad(error);
    }

    @Override
    public void d() {
        super.d();
        // adView is made visible only from this callback, after the superclass handling has run.
        activity.adView.setVisibility(View.VISIBLE);
    }
}

package com.melratix.snackonscreenprank;

import com.google.android.gms.ads.AdListener;

/**
 * <h1>Ad Closed Listener</h1>
 */
class MainAdClosedListener extends AdListener {

    /**
     * The activity context.
     */
    private final Main_Activity activity;

    /**
     * Instantiates a new Ad Closed Listener.
     *
     * @param activity the activity context
     */
    MainAdClosedListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // Returns control to the activity so it carries on from where the ad interrupted it.
        activity.proceedAfterAd();
    }
}

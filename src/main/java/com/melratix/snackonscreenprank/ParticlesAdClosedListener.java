package com.melratix.snackonscreenprank;

import com.google.android.gms.ads.AdListener;

/**
 * <h1>Ad Closed Listener</h1>
 * The Ad Closed Listener for Particles Activity.
 * <p>
 */
class ParticlesAdClosedListener extends AdListener {

    /**
     * The activity context.
     */
    private final Particles_Activity activity;

    /**
     * Instantiates a new Ad Closed Listener for Particles Activity.
     *
     * @param activity the activity context
     */
    ParticlesAdClosedListener(Particles_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // Once the ad is closed, the activity moves on to the background change.
        activity.openChangeBackground();
    }
}

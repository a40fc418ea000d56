/*
 * When d() is invoked on it, runs the superclass d() and then calls d() on the activity's
 * interstitialAd.
 */
package com.melratix.snackonscreenprank;

class InterstitialCloseListener extends com.google.android.gms.ads.b_2 {
    final Particles_Activity activity;

    InterstitialCloseListener(Particles_Activity particles_activity) {
        this.activity = particles_activity;
    }

    @Override
    public void d() {
        super.d();
        this.activity.interstitialAd.d();
    }
}

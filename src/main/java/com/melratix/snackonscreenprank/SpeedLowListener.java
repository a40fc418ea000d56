package com.melratix.snackonscreenprank;

import android.view.View;

class SpeedLowListener implements View.OnClickListener {
    final Particles_Activity activity;

    SpeedLowListener(Particles_Activity ac) {
        this.activity = ac;
    }

    @Override
    public void onClick(View v) {
        activity.setupInterstitialAd();
        Particles_Activity.rotationSpeed = 0.05f;
    }
}

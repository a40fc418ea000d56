package com.melratix.snackonscreenprank;

import android.view.View;

class SpeedMediumListener implements View.OnClickListener {
    final Particles_Activity activity;

    SpeedMediumListener(Particles_Activity ac) {
        this.activity = ac;
    }

    @Override
    public void onClick(View v) {
        activity.setupInterstitialAd();
        Particles_Activity.rotationSpeed = 0.09f;

    }
}

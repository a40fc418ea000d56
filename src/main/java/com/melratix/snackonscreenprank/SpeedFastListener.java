package com.melratix.snackonscreenprank;

import android.view.View;

class SpeedFastListener implements View.OnClickListener {
    final Particles_Activity activity;

    SpeedFastListener(Particles_Activity ac) {
        this.activity = ac;
    }

    @Override
    public void onClick(View v) {
        Particles_Activity.rotationSpeed = .25f;
    }
}

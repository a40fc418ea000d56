package com.melratix.snackonscreenprank;

import android.view.View;

class SpeedHighListener implements View.OnClickListener {
    final Particles_Activity activity;

    SpeedHighListener(Particles_Activity ac) {
        this.activity = ac;
    }

    @Override
    public void onClick(View v) {
        Particles_Activity.rotationSpeed = 0.55f;

    }
}

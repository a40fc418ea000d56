package com.melratix.snackonscreenprank;

import android.annotation.SuppressLint;
import android.view.View;

class HideViewListener implements View.OnClickListener {
    final Particles_Activity activity;

    HideViewListener(Particles_Activity ac) {
        this.activity = ac;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        activity.speedLayout.setVisibility(View.GONE);
    }
}

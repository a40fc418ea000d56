package com.melratix.snackonscreenprank;

import android.annotation.SuppressLint;
import android.view.View;

class ShowViewListener implements View.OnClickListener {
    final Particles_Activity activity;

    ShowViewListener(Particles_Activity ac) {
        this.activity = ac;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        activity.menuLayout.setVisibility(View.VISIBLE);
    }
}

/*
 * A click listener that makes the activity's menu panel VISIBLE on any click, leaving the speed
 * panel as it is.
 */
package com.melratix.snackonscreenprank;

import android.annotation.SuppressLint;
import android.view.View;

class ShowMenuListener implements View.OnClickListener {
    final Particles_Activity activity;

    ShowMenuListener(Particles_Activity ac) {
        this.activity = ac;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        activity.menuLayout.setVisibility(View.VISIBLE);
    }
}

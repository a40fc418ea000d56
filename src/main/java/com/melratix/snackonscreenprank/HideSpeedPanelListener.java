/*
 * A click listener that sets the activity's speed panel to GONE whichever view was clicked,
 * leaving the menu panel unchanged.
 */
package com.melratix.snackonscreenprank;

import android.annotation.SuppressLint;
import android.view.View;

class HideSpeedPanelListener implements View.OnClickListener {
    final Particles_Activity activity;

    HideSpeedPanelListener(Particles_Activity ac) {
        this.activity = ac;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        activity.speedLayout.setVisibility(View.GONE);
    }
}

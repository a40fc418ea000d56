/*
 * Shows the static Change_Background_Activity.backgroundLayout and sets the activity's adapter on
 * its gridView, so the grid is bound again each time the overlay opens. HideOverlayClickListener
 * and SceneClickListener hide it.
 */
package com.melratix.snackonscreenprank;

import android.annotation.SuppressLint;
import android.view.View;

class ShowOverlayClickListener implements View.OnClickListener {
    final Change_Background_Activity activity;

    ShowOverlayClickListener(Change_Background_Activity host) {
        activity = host;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        Change_Background_Activity.backgroundLayout.setVisibility(View.VISIBLE);
        activity.gridView.setAdapter(activity.adapter);
    }
}

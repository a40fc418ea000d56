/*
 * On click, sets the static Change_Background_Activity.backgroundLayout to GONE, which removes it
 * from layout rather than only hiding it. ShowOverlayClickListener makes it VISIBLE again.
 */
package com.melratix.snackonscreenprank;

import android.annotation.SuppressLint;
import android.view.View;

class HideOverlayClickListener implements View.OnClickListener {
    final Change_Background_Activity activity;

    HideOverlayClickListener(Change_Background_Activity host) {
        activity = host;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        Change_Background_Activity.backgroundLayout.setVisibility(View.GONE);
    }
}

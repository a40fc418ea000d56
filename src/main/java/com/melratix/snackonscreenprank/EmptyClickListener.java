/*
 * Click listener with an empty onClick, so a view that is given it reacts to taps with no action.
 */
package com.melratix.snackonscreenprank;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final Change_Background_Activity activity;

    EmptyClickListener(Change_Background_Activity host) {
        activity = host;
    }

    @Override
    public void onClick(View v) {
    }
}

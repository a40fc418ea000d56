/*
 * Opens Setting_Activity when tapped in Main_Activity. The intent is built with the application as
 * its context and started from the activity.
 */
package com.melratix.snackonscreenprank;

import android.content.Intent;
import android.view.View;

class SettingsClickListener implements View.OnClickListener {
    final Main_Activity activity;

    SettingsClickListener(Main_Activity host) {
        activity = host;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplication(), Setting_Activity.class);
        activity.startActivity(intent);
    }
}

/*
 * PreferenceActivity that shows nothing itself. onCreate launches Change_Background_Activity and
 * finishes at once, so Back from there skips this screen.
 */
package com.melratix.snackonscreenprank;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;

public class Setting_Activity extends PreferenceActivity {
    @Override
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, Change_Background_Activity.class));
        finish();
    }
}

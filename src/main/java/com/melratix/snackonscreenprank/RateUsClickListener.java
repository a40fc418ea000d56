package com.melratix.snackonscreenprank;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * Opens AppConstants.appStoreUrl in any app that handles the link. When none can, a long toast is
 * shown instead of crashing.
 */
class RateUsClickListener implements View.OnClickListener {
    final Change_Background_Activity activity;

    RateUsClickListener(Change_Background_Activity host) {
        activity = host;
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse(AppConstants.appStoreUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity.getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }
}

package com.melratix.snackonscreenprank;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * <h1>Market Link Button Event</h1>
 */
class MarketLinkListener implements View.OnClickListener{

    /**
     * The activity context.
     */
    private final Main_Activity activity;

    /**
     * Instantiates a new Market Link event listener.
     *
     * @param activity the activity context
     */
    MarketLinkListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The store address comes from AppConstants; a malformed value only shows up when no app
        // can open it.
        Uri marketUri = Uri.parse(AppConstants.appStoreUrl);
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, marketUri);
        try {
            // Throws ActivityNotFoundException when no installed app handles ACTION_VIEW for this
            // URI.
            activity.startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            // Catching the exception turns a missing handler into a toast instead of a crash.
            Toast.makeText(activity.getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }
}

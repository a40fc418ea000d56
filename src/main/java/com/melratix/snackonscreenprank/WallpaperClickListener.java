/*
 * A click listener holding Main_Activity; it ignores which view was clicked and always calls
 * showAdOrProceed().
 */
package com.melratix.snackonscreenprank;

import android.view.View;

/**
 * Opens the live preview through showAdOrProceed(), so a ready interstitial is shown first.
 */
class WallpaperClickListener implements View.OnClickListener {
    final Main_Activity activity;

    WallpaperClickListener(Main_Activity host) {
        activity = host;
    }

    @Override
    public void onClick(View v) {
        activity.showAdOrProceed();
    }
}

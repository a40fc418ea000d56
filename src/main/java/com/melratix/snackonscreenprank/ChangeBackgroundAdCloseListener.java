/*
 * AdListener subclass whose a() override only calls the static
 * Change_Background_Activity.onInterstitialDismissed() hook.
 */
package com.melratix.snackonscreenprank;

class ChangeBackgroundAdCloseListener extends com.google.android.gms.ads.AdListener {
    final Change_Background_Activity activity;

    ChangeBackgroundAdCloseListener(Change_Background_Activity host) {
        activity = host;
    }

    @Override
    public void a() {
        Change_Background_Activity.onInterstitialDismissed();
    }
}

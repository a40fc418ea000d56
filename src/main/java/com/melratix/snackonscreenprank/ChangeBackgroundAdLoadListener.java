/*
 * Ad listener for Change_Background_Activity. After the superclass handles d(), it makes the
 * activity's adView visible, and it passes load failures to the superclass unchanged.
 */
package com.melratix.snackonscreenprank;

import android.view.View;

class ChangeBackgroundAdLoadListener extends com.google.android.gms.ads.AdListener {
    final Change_Background_Activity activity;

    ChangeBackgroundAdLoadListener(Change_Background_Activity host) {
        activity = host;
    }

    @Override
    public void onAdFailedToLoad(int code) {
        super.onAdFailedToLoad(code);
    }

    @Override
    public void d() {
        super.d();
        activity.adView.setVisibility(View.VISIBLE);
    }
}

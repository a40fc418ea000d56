// Stand-in for the ad service's banner: a plain view whose loads end without an ad, so it stays as its layout sets it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private b_2 listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reports failure synchronously; the real banner loads asynchronously.
     */
    public void a(d_2 request) {
        if (listener != null) {
            listener.onAdFailedToLoad(3);
        }
    }

    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }
}

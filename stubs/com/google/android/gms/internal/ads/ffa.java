// Stand-in for the ad service's interstitial, which h forwards every call to. No ad network is here:
// nothing is ever loaded or loading, a load ends without an ad, and a show does nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.d_2;

public final class ffa {
    private b_2 listener;

    public ffa(Context context) {
    }

    public final Bundle a() {
        return new Bundle();
    }

    public final void a(b_2 listener) {
        this.listener = listener;
    }

    public final void a(xda listener) {
    }

    /**
     * Fails each load synchronously; the real interstitial loads asynchronously.
     */
    public final void a(d_2 request) {
        if (listener != null) {
            listener.onAdFailedToLoad(3);
        }
    }

    public final void a(com.google.android.gms.ads.e.a_2 handler) {
    }

    public final void a(com.google.android.gms.ads.e.c_2 callback) {
    }

    public final void a(String adUnitId) {
    }

    public final void a(boolean z) {
    }

    public final void b(boolean z) {
    }

    public final boolean b() {
        return false;
    }

    public final boolean c() {
        return false;
    }

    public final void d() {
    }
}

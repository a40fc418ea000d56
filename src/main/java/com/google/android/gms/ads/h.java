/*
 * A thin wrapper that builds one ffa from the given Context and forwards every call to it, passing
 * results back unchanged.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.ads.ffa;
import com.google.android.gms.internal.ads.xda;

public final class h {
    private final ffa a;

    /**
     * The ffa is constructed before the null check on context runs, so that check only happens
     * after building the delegate has been attempted.
     */
    public h(Context context) {
        this.a = new ffa(context);
        com.google.android.gms.common.internal.j.a(context, "Context cannot be null");
    }

    public final Bundle a() {
        return this.a.a();
    }

    /**
     * The listener is always forwarded. It is also registered as an xda when it implements xda,
     * and passing null clears that xda registration too.
     */
    public final void a(b_2 listener) {
        this.a.a(listener);
        if (listener != null && (listener instanceof xda)) {
            this.a.a((xda) listener);
        } else if (listener == null) {
            this.a.a((xda) null);
        }
    }

    public final void a(d_2 request) {
        this.a.a(request.a());
    }

    public final void a(com.google.android.gms.ads.e.a_2 handler) {
        this.a.a(handler);
    }

    public final void a(com.google.android.gms.ads.e.c_2 callback) {
        this.a.a(callback);
    }

    public final void a(String str) {
        this.a.a(str);
    }

    public final void b(boolean z) {
        this.a.b(z);
    }

    public final void a(boolean z) {
        this.a.a(z);
    }

    public final boolean b() {
        return this.a.b();
    }

    public final boolean c() {
        return this.a.c();
    }

    public final void d() {
        this.a.d();
    }
}

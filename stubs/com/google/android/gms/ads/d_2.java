// Stand-in for the ad service's request and its builder: it carries nothing, since no ad network is here.
package com.google.android.gms.ads;

public final class d_2 {
    public final d_2 a() {
        return this;
    }

    public static final class a_2 {
        public final d_2 a() {
            return new d_2();
        }
    }
}

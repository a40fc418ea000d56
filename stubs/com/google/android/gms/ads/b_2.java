// Stand-in for the ad service's listener base: no ad network is here, so nothing calls back but a load that ends without an ad.
package com.google.android.gms.ads;

public class b_2 {
    /** The ad was closed. */
    public void a() {
    }

    /** An ad was loaded. */
    public void d() {
    }

    public void onAdFailedToLoad(int code) {
    }
}

// Stand-in for a handler type of the ad service that h accepts; nothing here calls it.
package com.google.android.gms.ads.e;

public interface a_2 {
}

// Stand-in for the ad service's listener: the b_2 callbacks under the name the screens extend.
package com.google.android.gms.ads;

public class AdListener extends b_2 {
}

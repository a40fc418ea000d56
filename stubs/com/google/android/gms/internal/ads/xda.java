// Stand-in for the ad service's click listener type that h registers listeners as.
package com.google.android.gms.internal.ads;

public interface xda {
}

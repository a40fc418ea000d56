// Stand-in for the ad service's argument check: throws when the reference is null.
package com.google.android.gms.common.internal;

import java.util.Objects;

public final class j {
    public static <T> T a(T reference, Object message) {
        return Objects.requireNonNull(reference, String.valueOf(message));
    }
}

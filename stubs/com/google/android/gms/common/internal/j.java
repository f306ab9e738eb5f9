// Stand-in for the ad SDK: its null check.
package com.google.android.gms.common.internal;

public final class j {
    public static <T> T g(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}

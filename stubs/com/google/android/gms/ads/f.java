// Stand-in for the ad SDK: an ad size in dp.
package com.google.android.gms.ads;

public final class f {
    public static final f g = new f(320, 50);

    final int width;
    final int height;

    f(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

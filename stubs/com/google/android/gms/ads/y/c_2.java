// Stand-in for the ad SDK: the listener n.a calls once initialisation completes.
package com.google.android.gms.ads.y;

public interface c_2 {
    void a(b_2 status);
}

// Stand-in for the ad SDK: the handler k.d hands on.
package com.google.android.gms.ads.b0;

public interface a_2 {
}

// Stand-in for the ad SDK: the initialisation status n.a hands its listener.
package com.google.android.gms.ads.y;

public class b_2 {
}

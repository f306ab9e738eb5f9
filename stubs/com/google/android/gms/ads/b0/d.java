// Stand-in for the ad SDK: the type k.g hands on.
package com.google.android.gms.ads.b0;

public interface d {
}

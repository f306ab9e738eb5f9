// Stand-in for the ad SDK: the listener type that k also hands to ut2.h.
package com.google.android.gms.internal.ads;

public interface yp2 {
}

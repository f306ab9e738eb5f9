// Stand-in for the ad SDK: the information c_2.h is given.
package com.google.android.gms.ads;

public class l {
}

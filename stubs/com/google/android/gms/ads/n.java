// Stand-in for the ad SDK: initialisation has nothing to set up and reports back at once.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.y.b_2;
import com.google.android.gms.ads.y.c_2;

public class n {
    public static void a(Context context, c_2 listener) {
        listener.a(new b_2());
    }
}

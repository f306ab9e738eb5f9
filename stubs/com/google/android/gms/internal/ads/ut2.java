// Stand-in for the ad SDK: the interstitial ad manager behind k. It keeps what k hands it and
// fetches or shows no ad.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.b0.a_2;
import com.google.android.gms.ads.b0.d;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.e;

public class ut2 {
    final Bundle metadata = new Bundle();
    c_2 listener;
    yp2 yp2Listener;
    a_2 handler;
    String adUnitId;
    boolean flagE;
    d config;
    boolean shown;
    e request;
    boolean flagK;

    public ut2(Context context) {
    }

    public Bundle a() {
        return metadata;
    }

    public void b(c_2 listener) {
        this.listener = listener;
    }

    public void c(a_2 handler) {
        this.handler = handler;
    }

    public void d(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void e(boolean flag) {
        flagE = flag;
    }

    public void f(d config) {
        this.config = config;
    }

    public void g() {
        shown = true;
    }

    public void h(yp2 listener) {
        yp2Listener = listener;
    }

    public void i(e request) {
        this.request = request;
    }

    public void k(boolean flag) {
        flagK = flag;
    }
}

package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.ads.ut2;
import com.google.android.gms.internal.ads.yp2;

public final class k {

    private final ut2 a;

    /**
     * Every method below delegates to this single ut2.
     */
    public k(Context context) {
        this.a = new ut2(context);
        com.google.android.gms.common.internal.j.g(context, "Context cannot be null");
    }

    public final Bundle a() {
        return this.a.a();
    }

    public final void b(e request) {
        this.a.i(request.a());
    }

    /**
     * The listener always reaches b. h gets it only if it is a yp2, is cleared on null, and is
     * left unchanged for any other listener.
     */
    public final void c(c_2 listener) {
        this.a.b(listener);
        if (listener != null && listener instanceof yp2) {
            this.a.h((yp2) listener);
        } else if (listener == null) {
            this.a.h(null);
        }
    }

    public final void d(com.google.android.gms.ads.b0.a_2 handler) {
        this.a.c(handler);
    }

    public final void e(String text) {
        this.a.d(text);
    }

    public final void f(boolean enabled) {
        this.a.e(enabled);
    }

    public final void g(com.google.android.gms.ads.b0.d config) {
        this.a.f(config);
    }

    public final void h() {
        this.a.g();
    }

    public final void i(boolean enabled) {
        this.a.k(enabled);
    }
}

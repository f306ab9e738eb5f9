/*
 * Wraps a ut2 object built from a Context and passes each call on to it, keeping no state of its
 * own beyond that one reference. Every public method forwards to a single ut2 method except c,
 * which may make a second call. Requests reach ut2 as the value of their a method rather than as
 * the e object itself.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.ads.ut2;
import com.google.android.gms.internal.ads.yp2;

public final class k {

    /**
     * Created once in the constructor and shared by every method; never replaced.
     */
    private final ut2 manager;

    public k(Context context) {
        this.manager = new ut2(context);
        com.google.android.gms.common.internal.j.g(context, "Context cannot be null");
    }

    public final Bundle a() {
        return this.manager.a();
    }

    public final void b(e request) {
        this.manager.i(request.a());
    }

    public final void c(c_2 listener) {
        this.manager.b(listener);
        // A listener that is also a yp2 is handed to h as well, and null clears h with null; any
        // other listener reaches only b and makes no h call.
        if (listener != null && listener instanceof yp2) {
            this.manager.h((yp2) listener);
        } else if (listener == null) {
            this.manager.h(null);
        }
    }

    public final void d(com.google.android.gms.ads.b0.a_2 handler) {
        this.manager.c(handler);
    }

    public final void e(String text) {
        this.manager.d(text);
    }

    public final void f(boolean enabled) {
        this.manager.e(enabled);
    }

    public final void g(com.google.android.gms.ads.b0.d config) {
        this.manager.f(config);
    }

    public final void h() {
        this.manager.g();
    }

    public final void i(boolean enabled) {
        this.manager.k(enabled);
    }
}

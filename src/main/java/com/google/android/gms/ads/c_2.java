/*
 * Default callback bodies for subclasses: h, i and l return without doing anything, while f, g, j,
 * k and m each throw NullPointerException through throw null.
 */
package com.google.android.gms.ads;

public class c_2 {
    public void f() {
        throw null;
    }

    @Deprecated
    public void g(int i) {
        throw null;
    }

    public void h(l info) {
    }

    public void i() {
    }

    public void j() {
        throw null;
    }

    public void k() {
        throw null;
    }

    public void l() {
    }

    public void m() {
        throw null;
    }
}

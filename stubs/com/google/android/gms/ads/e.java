// Stand-in for the ad SDK: an ad request, with no targeting.
package com.google.android.gms.ads;

public class e {
    public e a() {
        return this;
    }

    public static class a_2 {
        public e d() {
            return new e();
        }
    }
}

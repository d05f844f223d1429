// Stand-in for Firebase Remote Config (not served by any registry here): the fetch handler
// (minified name c_2): j = the back-off minutes after failed fetches, a_2 = one fetch's response.
package com.google.firebase.remoteconfig.internal;

public class c_2 {
    public static final int[] j = {2, 4, 8, 16, 32, 64, 128, 256};

    public static class a_2 {
        public final b_2 b;

        public a_2(b_2 fetchedConfigs) {
            this.b = fetchedConfigs;
        }
    }
}

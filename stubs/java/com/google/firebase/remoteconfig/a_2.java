// Stand-in for Firebase Remote Config (not served by any registry here): FirebaseRemoteConfig
// under its minified name.
package com.google.firebase.remoteconfig;

import android.content.Context;

import java.util.concurrent.Executor;

public class a_2 extends FirebaseRemoteConfig {
    public a_2(Context context, Executor executor) {
        super(context, executor);
    }
}

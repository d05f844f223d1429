// Stand-in for Firebase Remote Config (not served by any registry here): a config cache
// (minified name a_2) kept in memory (c) and in a file (b).
package com.google.firebase.remoteconfig.internal;

import android.util.Log;

import com.google.android.gms.tasks.c_2;
import com.google.android.gms.tasks.d_2;

import java.io.IOException;

import org.json.JSONException;

import storage.ConfigFileStore;

public class a_2 {
    public final ConfigFileStore b;
    public c_2<b_2> c;

    public a_2(ConfigFileStore storage) {
        this.b = storage;
    }

    /** Stores the container in the file and in memory (put). */
    public synchronized c_2<b_2> c(b_2 container) {
        try {
            b.write(container.toJson());
        } catch (IOException | JSONException e) {
            Log.e("FirebaseRemoteConfig", "Could not write the config file " + b.fileName, e);
        }
        c = d_2.e(container);
        return c;
    }

    /** The stored container, or null when there is none. */
    public synchronized b_2 get() {
        if (c == null) {
            b_2 container = null;
            try {
                String json = b.read();
                container = json == null ? null : b_2.fromJson(json);
            } catch (IOException | JSONException e) {
                Log.e("FirebaseRemoteConfig", "Could not read the config file " + b.fileName, e);
            }
            c = d_2.e(container);
        }
        return c.j();
    }
}

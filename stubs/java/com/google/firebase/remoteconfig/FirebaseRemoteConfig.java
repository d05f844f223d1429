// Stand-in for Firebase Remote Config (not served by any registry here). Values come from the
// app's defaults (put into f) and from the local settings file remote_config.json in the app's
// files directory (a JSON object of key to value), which a fetch reads in place of the server.
// d holds the fetched values, e the active ones, h looks a key up in e, then in f.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.tasks.d_2;
import com.google.firebase.abt.AbtException;
import com.google.firebase.abt.FirebaseABTesting;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.a_2;
import com.google.firebase.remoteconfig.internal.b_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import storage.ConfigFileStore;

public class FirebaseRemoteConfig {
    public static final String SETTINGS_FILE = "remote_config.json";

    public final Context a;
    public final FirebaseABTesting b;
    public final Executor c;
    public final a_2 d;
    public final a_2 e;
    public final a_2 f;
    public final h7.c_2 h;
    /** Set from the app's settings; a fetch within this time of the last one reads nothing new. */
    public long minimumFetchIntervalInSeconds = 43200L;
    private long lastFetchMillis;

    public FirebaseRemoteConfig(Context context, Executor executor) {
        this.a = context;
        this.b = new FirebaseABTesting();
        this.c = executor;
        this.d = new a_2(new ConfigFileStore(context, "frc_fetch.json"));
        this.e = new a_2(new ConfigFileStore(context, "frc_activate.json"));
        this.f = new a_2(new ConfigFileStore(context, "frc_defaults.json"));
        this.h = new h7.c_2(e, f);
    }

    /** Fetches the settings file and activates it; the result tells whether new values became active. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(c, () -> {
            fetch();
            return activate();
        });
    }

    synchronized void fetch() throws IOException, JSONException {
        long now = System.currentTimeMillis();
        if (lastFetchMillis != 0 && now - lastFetchMillis < minimumFetchIntervalInSeconds * 1000L) {
            return;
        }
        String json = new ConfigFileStore(a, SETTINGS_FILE).read();
        JSONObject values = json == null ? new JSONObject() : new JSONObject(json);
        d.c(new ConfigContainer(values, new JSONArray()));
        lastFetchMillis = now;
    }

    synchronized boolean activate() {
        b_2 fetched = d.get();
        if (fetched == null) {
            return false;
        }
        e.c(fetched);
        d.c = d_2.e(null);
        a.deleteFile(d.b.fileName);
        try {
            b.c(a(fetched.d));
        } catch (JSONException | AbtException ex) {
            Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", ex);
        }
        return true;
    }

    /** Each experiment object as a map of its keys to its values. */
    public static List<Map<String, String>> a(JSONArray experiments) throws JSONException {
        List<Map<String, String>> maps = new ArrayList<>();
        for (int i = 0; i < experiments.length(); i++) {
            JSONObject experiment = experiments.getJSONObject(i);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = experiment.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, experiment.getString(key));
            }
            maps.add(map);
        }
        return maps;
    }
}

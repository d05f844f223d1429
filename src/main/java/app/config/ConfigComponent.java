/*
 * Keeps the application context and builds one FirebaseRemoteConfig from it on the first
 * getDefault call, then returns that same object on every later call.
 */
package app.config;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.a_2;

import java.util.concurrent.Executors;

/**
 * The Remote Config component of the default Firebase app; ConfigRegistrar registers it.
 */
public class ConfigComponent {
    public final Context context;
    private FirebaseRemoteConfig defaultConfig;

    public ConfigComponent(Context context) {
        this.context = context;
    }

    public synchronized FirebaseRemoteConfig getDefault() {
        // The method is synchronized so that two first callers cannot both see null and each build
        // a config with its own single-thread executor.
        if (defaultConfig == null) {
            defaultConfig = new a_2(context, Executors.newSingleThreadExecutor());
        }
        return defaultConfig;
    }
}

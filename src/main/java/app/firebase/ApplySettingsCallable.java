/*
 * Copies the fetch interval from settings into the Remote Config instance's minimum fetch interval
 * when call() runs. Both fields are set at construction and never change.
 */
package app.firebase;

import app.config.ConfigSettings;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.Callable;

/**
 * Applies the settings to the Remote Config instance on its executor.
 */
public class ApplySettingsCallable implements Callable<Void> {
    public final FirebaseRemoteConfig remoteConfig;
    public final ConfigSettings settings;

    public ApplySettingsCallable(FirebaseRemoteConfig remoteConfig, ConfigSettings settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.minimumFetchIntervalInSeconds = settings.fetchIntervalSeconds;
        // A Void callable can only return null.
        return null;
    }
}

package app.cache;

import android.content.SharedPreferences;

public class PreferencesCleaner {
    public final SharedPreferences preferences;

    public PreferencesCleaner(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void clear() {
        // Removes every key; commit blocks until written, unlike apply.
        this.preferences.edit().clear().commit();
    }
}

package app.cache;

import android.content.SharedPreferences;

public class PreferencesCleaner {
    public final SharedPreferences preferences;
    // The same preferences, under the name most readers use.
    public final SharedPreferences sharedPreferences;

    public PreferencesCleaner(SharedPreferences preferences) {
        this.preferences = preferences;
        this.sharedPreferences = preferences;
    }

    public void clear() {
        // Removes every key; commit blocks until written, unlike apply.
        this.preferences.edit().clear().commit();
    }

    /** Removes one key. */
    public void remove(String key) {
        this.preferences.edit().remove(key).apply();
    }

    /** The id of the company chosen in the toolbar (0 when none). */
    public int getSelectedCompanyId() {
        return this.preferences.getInt("selectedCompanyId", 0);
    }
}

/*
 * Writes a boolean into shared preferences with apply, which updates memory at once and saves to
 * disk in the background.
 */
package prefs;

import android.content.SharedPreferences;

public final class PreferenceUtils {
    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void write(SharedPreferences prefs, String key, boolean value) {
        putBoolean(prefs, key, value);
    }
}

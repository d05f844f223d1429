/*
 * Stores one int in SharedPreferences; write and put just delegate to writeInt. apply updates the
 * in-memory values at once and saves to disk in the background, reporting no failure.
 */
package app.cache;

import android.content.SharedPreferences;

public final class IntPreferenceWriter {
    public static void writeInt(SharedPreferences prefs, String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void write(SharedPreferences prefs, String key, int value) {
        writeInt(prefs, key, value);
    }

    public static void put(SharedPreferences prefs, String key, int value) {
        writeInt(prefs, key, value);
    }
}

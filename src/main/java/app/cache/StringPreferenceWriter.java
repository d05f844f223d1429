/*
 * Stores one string in SharedPreferences; write and put only forward to writeString. apply changes
 * the in-memory map immediately and writes to disk asynchronously without reporting errors.
 */
package app.cache;

import android.content.SharedPreferences;

public final class StringPreferenceWriter {
    public static void writeString(SharedPreferences prefs, String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void write(SharedPreferences prefs, String key, String value) {
        writeString(prefs, key, value);
    }

    public static void put(SharedPreferences prefs, String key, String value) {
        writeString(prefs, key, value);
    }
}

/*
 * Holds static slots for a SharedPreferences object and a volatile singleton, plus a companion
 * object whose constructor ignores its argument. Nothing shown here assigns either slot.
 */
package app.balloon;

import android.content.SharedPreferences;

public final class BalloonPreferences {
    public static final PreferencesCompanion defaultInstance = new PreferencesCompanion(null);
    public static SharedPreferences preferences;
    public static volatile BalloonPreferences instance;

    public static final class PreferencesCompanion {
        public PreferencesCompanion(RxUtils marker) {
        }

    }
}

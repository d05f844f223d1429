/*
 * Keeps security flags in the private "security_settings" preferences file. Every write uses
 * apply(), which updates memory at once and saves to disk in the background.
 */
package app.security;

import android.content.Context;
import android.content.SharedPreferences;

public final class SecuritySettings {
    public final SharedPreferences prefs;

    public SecuritySettings(Context context) {
        prefs = context.getSharedPreferences("security_settings", Context.MODE_PRIVATE);
    }

    /**
     * Removes every key, including the pin, so hasPin turns false afterwards.
     */
    public final void clearSettings() {
        prefs.edit().clear().apply();
    }

    /**
     * Returns false until a value has been stored.
     */
    public final boolean isFingerprintAllowed() {
        return prefs.getBoolean("fingerprint_allowed", false);
    }

    /**
     * Checks only that the key exists, not what its value is.
     */
    public final boolean hasPin() {
        return prefs.contains("pin");
    }

    public final void setFingerprintSettingsClicked(boolean clicked) {
        prefs.edit().putBoolean("fingerprint_settings_clicked", clicked).apply();
    }

    public final void setFingerprintAllowed(boolean allowed) {
        prefs.edit().putBoolean("fingerprint_allowed", allowed).apply();
    }
}

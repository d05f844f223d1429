/*
 * Holds the custom keys for crash reports in a map that is guarded by the object's lock, so
 * setting and reading from different threads do not interleave.
 */
package common;

import java.util.HashMap;
import java.util.Map;

/** The custom keys reported with crashes. */
public class UserMetadata {
    private final Map<String, String> customKeys = new HashMap<>();

    public synchronized void setCustomKey(String key, String value) {
        // A null value is stored as given.
        if (key == null) {
            throw new IllegalArgumentException("Custom attribute key must not be null.");
        }
        customKeys.put(key, value);
    }

    public synchronized Map<String, String> getCustomKeys() {
        // A copy, so callers can iterate over it while keys keep being set.
        return new HashMap<>(customKeys);
    }
}

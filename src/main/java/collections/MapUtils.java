package collections;

import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Map helpers.
 */
public final class MapUtils {

    private MapUtils() {
    }

    /** The value held under key; a missing key throws NoSuchElementException. */
    public static <K, V> V getValue(Map<K, ? extends V> map, K key) {
        if (!map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return map.get(key);
    }
}

package collection;

import androidx.collection.ArrayMap;

/**
 * A map for few entries (AndroidX's ArrayMap).
 */
public class SmallArrayMap<K, V> extends ArrayMap<K, V> {
    public SmallArrayMap(int capacity) {
        super(capacity);
    }
}

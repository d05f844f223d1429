package jf;

import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * kotlin.collections.MapsKt under its minified name (b = getValue).
 */
public class k_2 {

    public static <K, V> V b(Map<K, ? extends V> map, K key) {
        return MapsKt.getValue(map, key);
    }
}

package n;

import androidx.collection.SimpleArrayMap;

/**
 * SimpleArrayMap under its short name: the menu wrapper caches of BaseUseCase.
 */
public class h_2<K, V> extends SimpleArrayMap<K, V> {
}

package collections;

import java.util.ArrayList;
import java.util.List;

/** List helpers the screens use: the position of an element and the first n elements. */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /** The position of element in list (by equals), or -1; a null list gives -1. */
    public static <T> int indexOf(List<T> list, T element) {
        return list == null ? -1 : list.indexOf(element);
    }

    /** A new list of the elements that filter answers TRUE for, in their order. */
    public static <T> List<T> filter(List<T> list, filters.Filter filter) {
        List<T> kept = new ArrayList<>();
        for (T element : list) {
            if (Boolean.TRUE.equals(filter.test(element))) {
                kept.add(element);
            }
        }
        return kept;
    }

    /** A new list of the first count elements (all of them when there are fewer). */
    public static <T> List<T> take(List<T> list, int count) {
        List<T> first = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size() && i < count; i++) {
                first.add(list.get(i));
            }
        }
        return first;
    }
}

/*
 * Copies a collection into an array by walking its iterator, not by trusting its size. Each
 * function sizes the array from size() first, then grows it by 1.5x if the iterator yields more,
 * or trims it if it yields fewer. The second form fills the caller's array when it is large enough
 * and marks the end with null.
 */
package app.util3

@JvmField
val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    // An empty collection returns the shared EMPTY_ARRAY, so callers can get the same instance
    // back each time.
    if (size == 0) return EMPTY_ARRAY
    val iterator = collection.iterator()
    if (!iterator.hasNext()) return EMPTY_ARRAY
    var i = 0
    var result = arrayOfNulls<Any?>(size)
    while (true) {
        result[i] = iterator.next()
        i += 1

        // A full array does not mean iteration is done; the iterator is checked again before
        // returning.
        if (i >= result.size) {
            if (!iterator.hasNext()) {
                return result
            }
            // some items returned from iterator can't be fit into initial array, allocate new one
            var newSize = ((i * 3) + 1) ushr 1 // 1.5x
            // If i * 3 + 1 overflows, the result is not above i, so the size is capped at
            // Int.MAX_VALUE - 2.
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) {
                    throw OutOfMemoryError()
                }
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            // The iterator gave fewer items than size() reported, so the array is trimmed to the
            // count actually read.
            return result.copyOf(i)
        }

    }
}

@Suppress("UNCHECKED_CAST")
fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        if (array.isNotEmpty()) {
            array[0] = null // null-terminate
        }
        return array
    }

    val iterator = collection.iterator()
    if (!iterator.hasNext()) { // collection has no elements
        if (array.isNotEmpty()) {
            array[0] = null // null-terminate
        }
        return array
    }

    var i = 0
    // A new array of the same component type as the caller's is made when the caller's array is
    // too small for size().
    var result = when {
        size > array.size ->
            java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
        else -> array
    }

    while (true) {
        result[i] = iterator.next()
        i += 1
        if (i >= result.size) {
            if (!iterator.hasNext()) return result
            // Grow return array to prepare for the upcoming elements.
            var newSize = ((i * 3) + 1) ushr 1 // 1.5x
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) {
                    throw OutOfMemoryError()
                }
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            // When the caller's array has spare slots, the slot after the last element is set to
            // null instead of copying.
            if (result === array) {
                array[i] = null // null-terminate
                return array
            }
            return result.copyOf(i)
        }
    }
}

package app.queue;

import java.util.ArrayDeque;

/** A growable queue of elements; pop takes the oldest one, or null when it is empty. */
public class RingBuffer<T> {
    private final ArrayDeque<T> items = new ArrayDeque<>();

    public void addLast(T element) {
        items.addLast(element);
    }

    public T pop() {
        return items.pollFirst();
    }
}

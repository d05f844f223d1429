package presentation.base;

/**
 * destroy should release any work the implementer started, such as running use cases.
 */
public interface RetryableView {
    void destroy();

    // Some screens release their presenter under this name.
    default void dispose() {
        destroy();
    }
}

package presentation.base;

/**
 * dispose should release any work the implementer started, such as running use cases.
 */
public interface RetryableView {
    void dispose();
}

package presentation.base;

/**
 * destroy should release any work the implementer started, such as running use cases.
 */
public interface RetryableView {
    void destroy();
}

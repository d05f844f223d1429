package reactive.fuseable;

/** QueueDisposable (RxJava 2): a disposable that is also a queue, for fused operators. */
public interface QueueDisposable<T> extends reactive.disposables.Disposable {
    int requestFusion(int mode);

    boolean offer(T value);

    T poll() throws Exception;

    boolean isEmpty();

    void clear();
}

package reactive.core;

/**
 * Base implementation of {@link SingleSource} that wraps any failure of
 * {@link #subscribeActual} other than a {@link NullPointerException} into one.
 * @param <T> the value type emitted
 */

public abstract class AbstractSingle<T> implements SingleSource<T> {

    /**
     * Callers only ever see a NullPointerException. One thrown by subscribeActual passes through
     * unchanged.
     */
    public final void subscribe(SingleObserver<? super T> observer) {

        try {
            subscribeActual(observer);
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {
            // Any other failure is first handed to de.h_2.g, then becomes the cause of a new
            // NullPointerException.
            de.h_2.g(ex);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(ex);
            throw npe;
        }
    }

    /**
     * Implement this method in subclasses to handle the incoming {@link SingleObserver}s.
     * @param observer the incoming {@code SingleObserver}
     */
    public abstract void subscribeActual(SingleObserver<? super T> observer);


}

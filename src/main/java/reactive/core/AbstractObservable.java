package reactive.core;

/**
 * Base implementation of {@link ObservableSource} that wraps any failure of
 * {@link #subscribeActual} other than a {@link NullPointerException} into one.
 * @param <T> the element type of the flow
 */

public abstract class AbstractObservable<T> implements ObservableSource<T> {

    /**
     * Callers only ever see a NullPointerException. One thrown by subscribeActual passes through
     * unchanged.
     */
    @Override
    public final void subscribe(Observer<? super T> observer) {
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
     * Implement this method in subclasses to handle the incoming {@link Observer}s.
     * @param observer the incoming {@code Observer}
     */
    public abstract void subscribeActual(Observer<? super T> observer);
}

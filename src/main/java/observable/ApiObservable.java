package observable;

import reactive.core.CompletableOnSubscribe;

/** A name under which the app uses {@link reactive.internal.ApiObservable}. */
public class ApiObservable<T> extends reactive.internal.ApiObservable<T> {

    public ApiObservable(me.m_2<T> task) {
        super(task);
    }

    public ApiObservable(reactive.core.m_2<T> task) {
        super(task);
    }

    public ApiObservable(CompletableOnSubscribe<T> task) {
        super(task);
    }

    /** The emitter under this name; it is also a reactive.create.ApiObservable.CreateEmitter. */
    public interface CallEmitter<T> extends reactive.create.ApiObservable.CreateEmitter<T> {
    }
}

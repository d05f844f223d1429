/*
 * Gives LambdaObserver this name and adds nothing: the constructor passes its four callbacks, in
 * the same order, to the superclass.
 */
package rx.observers;

import reactive.disposables.Disposable;
import reactive.functions.Action;
import reactive.functions.Consumer;

/** LambdaObserver under its minified name. */
public class e_2<T> extends LambdaObserver<T> {
    public e_2(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete,
            Consumer<? super Disposable> onSubscribe) {
        super(onNext, onError, onComplete, onSubscribe);
    }
}

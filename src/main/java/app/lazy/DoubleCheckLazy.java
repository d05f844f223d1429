package app.lazy;

import inject.ErrorHandler;

/**
 * Scopes a binding: the wrapped provider runs once, on the first get(), and every later get()
 * returns that same instance.
 */
public final class DoubleCheckLazy<T> implements ErrorHandler<T> {
    public static final Object UNINITIALIZED = new Object();

    private volatile ErrorHandler<T> provider;
    private volatile Object instance = UNINITIALIZED;

    public DoubleCheckLazy(ErrorHandler<T> provider) {
        this.provider = provider;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    instance = result;
                    provider = null;
                }
            }
        }
        return (T) result;
    }
}

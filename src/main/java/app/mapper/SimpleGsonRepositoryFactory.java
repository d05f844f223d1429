/*
 * Creates a new SimpleGsonRepository on every get() call; INSTANCE is the shared factory object.
 */
package app.mapper;

import inject.ErrorHandler;

public final class SimpleGsonRepositoryFactory implements ErrorHandler {
    public static final SimpleGsonRepositoryFactory INSTANCE = new SimpleGsonRepositoryFactory();

    @Override
    public final Object get() {
        return new SimpleGsonRepository();
    }
}

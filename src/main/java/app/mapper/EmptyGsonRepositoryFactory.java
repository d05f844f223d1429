/*
 * Creates a new EmptyGsonRepository on every get() call; INSTANCE is the shared factory object.
 */
package app.mapper;

import inject.ErrorHandler;

public final class EmptyGsonRepositoryFactory implements ErrorHandler {
    public static final EmptyGsonRepositoryFactory INSTANCE = new EmptyGsonRepositoryFactory();

    @Override
    public final Object get() {
        return new EmptyGsonRepository();
    }
}

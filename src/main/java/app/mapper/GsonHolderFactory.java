/*
 * Creates a new GsonHolder on every get() call; INSTANCE is the shared factory object.
 */
package app.mapper;

import inject.ErrorHandler;

public final class GsonHolderFactory implements ErrorHandler {
    public static final GsonHolderFactory INSTANCE = new GsonHolderFactory();

    @Override
    public final Object get() {
        return new GsonHolder();
    }
}

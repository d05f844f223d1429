/*
 * Creates a new TestMapper on every get() call; INSTANCE is the shared factory object.
 */
package app.mapper;

import inject.ErrorHandler;

public final class ZeroFactory implements ErrorHandler {
    public static final ZeroFactory INSTANCE = new ZeroFactory();

    @Override
    public final Object get() {
        return new TestMapper();
    }
}

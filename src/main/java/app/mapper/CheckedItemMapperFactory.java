/*
 * Creates a new CheckedItemMapper on every get() call; INSTANCE is the shared factory object.
 */
package app.mapper;

import inject.ErrorHandler;

public final class CheckedItemMapperFactory implements ErrorHandler {
    public static final CheckedItemMapperFactory INSTANCE = new CheckedItemMapperFactory();

    @Override
    public final Object get() {
        return new CheckedItemMapper();
    }
}

/*
 * Creates a new RangeMapper on every get() call; INSTANCE is the shared factory object.
 */
package app.mapper;

import inject.ErrorHandler;

public final class RangeMapperFactory implements ErrorHandler {
    public static final RangeMapperFactory INSTANCE = new RangeMapperFactory();

    @Override
    public final Object get() {
        return new RangeMapper();
    }
}

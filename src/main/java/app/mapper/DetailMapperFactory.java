/*
 * Creates a new DetailMapper on every get() call; INSTANCE is the shared factory object.
 */
package app.mapper;

import inject.ErrorHandler;

public final class DetailMapperFactory implements ErrorHandler {
    public static final DetailMapperFactory INSTANCE = new DetailMapperFactory();

    @Override
    public final Object get() {
        return new DetailMapper();
    }
}

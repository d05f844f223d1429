/*
 * Creates a new SummaryMapper on every get() call; INSTANCE is the shared factory object.
 */
package app.mapper;

import inject.ErrorHandler;

public final class SummaryMapperFactory implements ErrorHandler {
    public static final SummaryMapperFactory INSTANCE = new SummaryMapperFactory();

    @Override
    public final Object get() {
        return new SummaryMapper();
    }
}

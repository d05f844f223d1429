/*
 * Creates a new GroupStatsMapper on every get() call; INSTANCE is the shared factory object.
 */
package app.mapper;

import inject.ErrorHandler;

public final class GroupStatsMapperFactory implements ErrorHandler {
    public static final GroupStatsMapperFactory INSTANCE = new GroupStatsMapperFactory();

    @Override
    public final Object get() {
        return new GroupStatsMapper();
    }
}

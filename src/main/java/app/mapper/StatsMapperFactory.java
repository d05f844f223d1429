/*
 * Supplies a new StatsMapper on every get() call through the one shared INSTANCE.
 */
package app.mapper;

import inject.ErrorHandler;

public final class StatsMapperFactory implements ErrorHandler {

  // Exposed instance
  public static final StatsMapperFactory INSTANCE = new StatsMapperFactory();

  @Override public Object get() {
    return new StatsMapper();
  }
}

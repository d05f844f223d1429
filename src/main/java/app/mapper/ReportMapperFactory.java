/*
 * Supplies a new ReportMapper on every get() call through the one shared INSTANCE.
 */
package app.mapper;

import inject.ErrorHandler;

public final class ReportMapperFactory implements ErrorHandler {

  // Exposed instance
  public static final ReportMapperFactory INSTANCE = new ReportMapperFactory();

  @Override public Object get() {
    return new ReportMapper();
  }
}

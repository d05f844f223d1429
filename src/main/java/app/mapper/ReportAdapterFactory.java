/*
 * Supplies a new ReportAdapter on every get() call through the one shared INSTANCE.
 */
package app.mapper;

import inject.ErrorHandler;

public final class ReportAdapterFactory implements ErrorHandler {

  // Exposed instance
  public static final ReportAdapterFactory INSTANCE = new ReportAdapterFactory();

  @Override public Object get() {
    return new ReportAdapter();
  }
}

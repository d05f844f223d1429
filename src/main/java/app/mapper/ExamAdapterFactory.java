/*
 * Supplies a new ExamAdapter on every get() call through the one shared INSTANCE.
 */
package app.mapper;

import inject.ErrorHandler;

public final class ExamAdapterFactory implements ErrorHandler {

  // Exposed instance
  public static final ExamAdapterFactory INSTANCE = new ExamAdapterFactory();

  @Override public Object get() {
    return new ExamAdapter();
  }
}

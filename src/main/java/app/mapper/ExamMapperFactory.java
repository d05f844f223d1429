/*
 * Supplies a new ResponseParser on every get() call through the one shared INSTANCE.
 */
package app.mapper;

import inject.ErrorHandler;

public final class ExamMapperFactory implements ErrorHandler {

  // Exposed instance
  public static final ExamMapperFactory INSTANCE = new ExamMapperFactory();

  @Override public Object get() {
    return new ResponseParser();
  }
}

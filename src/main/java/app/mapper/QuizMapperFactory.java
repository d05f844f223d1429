/*
 * Supplies a new QuizMapper on every get() call through the one shared INSTANCE.
 */
package app.mapper;

import inject.ErrorHandler;

public final class QuizMapperFactory implements ErrorHandler {

  // Exposed instance
  public static final QuizMapperFactory INSTANCE = new QuizMapperFactory();

  @Override public Object get() {
    return new QuizMapper();
  }
}

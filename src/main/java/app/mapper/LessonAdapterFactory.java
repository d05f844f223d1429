/*
 * Supplies a new LessonAdapter on every get() call through the one shared INSTANCE.
 */
package app.mapper;

import inject.ErrorHandler;

public final class LessonAdapterFactory implements ErrorHandler {

  // Exposed instance
  public static final LessonAdapterFactory INSTANCE = new LessonAdapterFactory();

  @Override public Object get() {
    return new LessonAdapter();
  }
}

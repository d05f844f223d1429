/*
 * Supplies a new CourseMapper on every get() call through the one shared INSTANCE.
 */
package app.mapper;

import inject.ErrorHandler;

public final class CourseMapperFactory implements ErrorHandler {

  // Exposed instance
  public static final CourseMapperFactory INSTANCE = new CourseMapperFactory();

  @Override public Object get() {
    return new CourseMapper();
  }
}

/*
 * Supplies a new ChapterAdapter on every get() call through the one shared INSTANCE.
 */
package app.mapper;

import inject.ErrorHandler;

public final class ChapterAdapterFactory implements ErrorHandler {

  // Exposed instance
  public static final ChapterAdapterFactory INSTANCE = new ChapterAdapterFactory();

  @Override public Object get() {
    return new ChapterAdapter();
  }
}

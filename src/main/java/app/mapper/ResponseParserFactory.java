/*
 * Supplies a new ResponseParser2 each time get() is called, through the one shared INSTANCE.
 */
package app.mapper;

import inject.ErrorHandler;

public final class ResponseParserFactory implements ErrorHandler {

  // Exposed instance
  public static final ResponseParserFactory INSTANCE = new ResponseParserFactory();

  @Override public Object get() {
    return new ResponseParser2();
  }
}

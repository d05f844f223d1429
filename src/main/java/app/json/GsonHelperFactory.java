/*
 * Singleton factory whose get() builds a fresh GsonHelper on every call.
 */
package app.json;

import inject.ErrorHandler;

public final class GsonHelperFactory implements ErrorHandler {
  public static final GsonHelperFactory INSTANCE = new GsonHelperFactory();

  @Override
  public Object get() {
    return new GsonHelper();
  }
}

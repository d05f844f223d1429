/*
 * Singleton factory whose get() returns a new ServiceProvider on every call.
 */
package app.ui;

import inject.ErrorHandler;

public final class ServiceProviderFactory implements ErrorHandler {

  public static final ServiceProviderFactory INSTANCE = new ServiceProviderFactory();

  @Override
  public Object get() {
    return new ServiceProvider();
  }

}

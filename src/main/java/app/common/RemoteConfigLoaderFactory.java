/*
 * Shared singleton whose get() builds a new RemoteConfigLoader, and so a fresh Remote Config
 * setup, on every call.
 */
package app.common;

import inject.ErrorHandler;

public final class RemoteConfigLoaderFactory implements ErrorHandler {

    public static final RemoteConfigLoaderFactory instance = new RemoteConfigLoaderFactory();

    @Override
    public Object get() {
        return new RemoteConfigLoader();
    }
}

/*
 * Shared singleton whose get builds a new FileContentReader on every call, returned as Object.
 */
package app.cache;

import inject.ErrorHandler;

public final class FileContentReaderFactory implements ErrorHandler {
    public static final FileContentReaderFactory INSTANCE = new FileContentReaderFactory();

    @Override
    public Object get() {
        return new FileContentReader();
    }
}

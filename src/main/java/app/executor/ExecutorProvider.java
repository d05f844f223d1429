/*
 * Supplies a new ThreadPoolRunner, with its own thread pool, on each get() call.
 */
package app.executor;

import inject.ErrorHandler;

public final class ExecutorProvider implements ErrorHandler
{
    public static final ExecutorProvider INSTANCE = new ExecutorProvider();

    @Override
    public Object get()
    {
        return new ThreadPoolRunner();
    }
}

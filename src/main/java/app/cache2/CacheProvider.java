/*
 * Factory that builds a new cache object on each get, chosen by id. Each call pulls a Context,
 * GsonHelper, FileContentReader and TaskExecutor from the four stored providers and passes them to
 * the cache constructor. Because the providers are asked again every time, two calls give two
 * separate instances, so a caller that wants one shared cache must keep the result. get is
 * declared to return Object, so the caller casts to the type matching the id it passed.
 */
package app.cache2;

import android.content.Context;

import app.cache.FileContentReader;
import app.json.GsonHelper;
import app.model.task.TaskExecutor;
import inject.ErrorHandler;

/**
 * This class is representing factory for cache classes.
 */
public final class CacheProvider implements ErrorHandler {
    /**
     * Chooses the cache type built by get and is fixed once construction ends.
     */
    public final int id;
    public final ErrorHandler<Context> contextProvider;
    public final ErrorHandler<GsonHelper> serializerProvider;
    public final ErrorHandler<FileContentReader> writerProvider;
    public final ErrorHandler<TaskExecutor> executorProvider;

    public CacheProvider(ErrorHandler contextProvider, ErrorHandler serializerProvider, ErrorHandler writerProvider, ErrorHandler executorProvider, int id) {
        this.id = id;
        // Both branches store the same four providers, so id makes a difference only in get.
        if (id != 1) {
            this.contextProvider = contextProvider;
            this.serializerProvider = serializerProvider;
            this.writerProvider = writerProvider;
            this.executorProvider = executorProvider;
            return;
        }
        this.contextProvider = contextProvider;
        this.serializerProvider = serializerProvider;
        this.writerProvider = writerProvider;
        this.executorProvider = executorProvider;
    }

    /**
     * Id 0 builds the sales invoice cache, any other id the purchase order cache.
     */
    @Override
    public Object get() {
        // Example: id 0 gives SalesInvoiceCacheImpl, while id 1, 2 or -1 all fall to default and
        // give PurchaseOrderCacheImpl.
        switch (id) {
            case 0:
                {
                    ErrorHandler<Context> contextProvider = this.contextProvider;
                    ErrorHandler<GsonHelper> serializerProvider = this.serializerProvider;
                    ErrorHandler<FileContentReader> writerProvider = this.writerProvider;
                    ErrorHandler<TaskExecutor> executorProvider = this.executorProvider;
                    // The providers are called in argument order: context, serializer, writer,
                    // executor.
                    return new SalesInvoiceCacheImpl(contextProvider.get(), serializerProvider.get(), writerProvider.get(), executorProvider.get());
                }
            default:
                {
                    ErrorHandler<Context> contextProvider = this.contextProvider;
                    ErrorHandler<GsonHelper> serializerProvider = this.serializerProvider;
                    ErrorHandler<FileContentReader> writerProvider = this.writerProvider;
                    ErrorHandler<TaskExecutor> executorProvider = this.executorProvider;
                    // The same four providers feed this branch, so both cache types share their
                    // settings.
                    return new PurchaseOrderCacheImpl(contextProvider.get(), serializerProvider.get(), writerProvider.get(), executorProvider.get());
                }
        }
    }
}

/*
 * Keeps one FilterOptions as JSON in a file named SalesInvoiceCache under the app's cache
 * directory. save serializes on the calling thread, removes the existing file, then queues a
 * CacheWriteTask on the executor. load returns an ApiObservable over a RequestTask built from this
 * object.
 */
package app.cache;

import android.content.Context;

import app.filter.model.FilterOptions;
import app.json.GsonHelper;
import app.model.task.TaskExecutor;
import app.util2.Logger;
import reactive.core.Observable;
import reactive.create.ApiObservable;
import tasks.CacheWriteTask;

import java.io.File;

public class SalesInvoiceCacheImpl implements SalesInvoiceCache {
    public final File cacheDir;
    public final TaskExecutor executor;
    public final FileContentReader fileReader;
    public final GsonHelper serializer;

    public SalesInvoiceCacheImpl(Context context, GsonHelper serializer, FileContentReader fileReader, TaskExecutor executor) {
        // Using the application context ties the directory to the app rather than to whichever
        // context was passed in.
        this.cacheDir = context.getApplicationContext().getCacheDir();
        this.serializer = serializer;
        this.fileReader = fileReader;
        this.executor = executor;
    }

    @Override
    public boolean isCached() {
        return cacheFile().exists();
    }

    @Override
    public Observable<FilterOptions> load() {
        return new ApiObservable<>(new RequestTask(this));
    }

    @Override
    public void save(FilterOptions salesInvoice) {
        if (salesInvoice != null) {
            File file = cacheFile();
            // The delete outcome is only logged; save continues whether or not a file existed.
            Logger.debug("SalesInvoiceCache", LogUtils.formatDeleteMessage("Cache deleted? ", file.delete()));
            this.executor.execute(new CacheWriteTask(this.fileReader, file, this.serializer.gson.toJson(salesInvoice, FilterOptions.class)));
        }
    }

    public final File cacheFile() {
        return new File(this.cacheDir.getPath() + File.separator + "SalesInvoiceCache");
    }
}

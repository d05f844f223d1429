/*
 * Keeps one SalesInvoiceFilters as JSON in a file in the app cache directory. CacheProvider builds
 * this class when its id is 0. save deletes the old file, converts the filters with Gson and
 * queues a CacheWriteTask on the executor; exists checks the same file via the writer; get returns
 * an ApiObservable over a CallbackAdapter for this cache.
 */
package app.cache2;

import android.content.Context;

import app.salesinvoice.presenter.SalesInvoiceFilters;
import tasks.CacheWriteTask;
import app.api.ApiObservable;
import app.cache.FileContentReader;
import app.cache.LogUtils;
import app.data.CallbackAdapter;
import app.json.GsonHelper;
import app.model.task.TaskExecutor;
import app.util2.Logger;
import reactive.core.Observable;

import java.io.File;

/**
 * This class is representing cache implementation for Sales Invoice file.
 */
public class SalesInvoiceCacheImpl implements SalesInvoiceCache {
    /**
     * The interface's binary name, giving the file <cacheDir>/app.cache2.SalesInvoiceCache.
     */
    public final static String cacheName = SalesInvoiceCache.class.getName();

    public final File cacheDir;

    public final GsonHelper serializer;

    public final FileContentReader writer;

    public final TaskExecutor executor;

    public SalesInvoiceCacheImpl(Context context, GsonHelper serializer, FileContentReader writer, TaskExecutor executor) {
        // Only the directory from the application context is stored.
        cacheDir = context.getApplicationContext().getCacheDir();
        this.serializer = serializer;
        this.writer = writer;
        this.executor = executor;
    }

    @Override
    public boolean exists() {
        return writer.exists(getCacheFile());
    }

    @Override
    public void save(SalesInvoiceFilters details) {

        // Null filters skip both the delete and the write.
        if (details != null) {
            File file = getCacheFile();
            // The delete runs before the task is handed off, so the old file is gone at once.
            boolean delete = file.delete();
            Logger.debug("SalesInvoiceStatCache", LogUtils.formatDeleteMessage("Cache deleted? ", delete));

            // Serializing by declared type drops fields of any subclass.
            String json = serializer.gson.toJson(details, SalesInvoiceFilters.class);
            Runnable runnable = new CacheWriteTask(writer, file, json);
            executor.execute(runnable);
        }
    }

    public final File getCacheFile() {
        String path = cacheDir.getPath() + File.separator + cacheName;
        return new File(path);
    }

    @Override
    public Observable<SalesInvoiceFilters> get() {
        CallbackAdapter factory = new CallbackAdapter(this);
        return new ApiObservable<>(factory);
    }
}

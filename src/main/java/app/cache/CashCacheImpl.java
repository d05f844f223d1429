/*
 * Keeps one ReportFilter as JSON in a file under the app's cache directory, named after the
 * CashCache interface. save converts the value on the calling thread, deletes the old file and
 * queues a CacheWriteTask carrying the text. load returns an ApiObservable over a RequestTask
 * built from this cache.
 */
package app.cache;

import android.content.Context;

import app.json.GsonHelper;
import app.model.task.TaskExecutor;
import app.report.model.ReportFilter;
import app.util2.Logger;
import reactive.core.Observable;
import reactive.create.ApiObservable;
import tasks.CacheWriteTask;

import java.io.File;

public class CashCacheImpl implements CashCache {
    /**
     * Equals "app.cache.CashCache"; a rename of the interface changes the path and orphans any
     * file already written.
     */
    public static final String fileName = CashCache.class.getName();
    public final File cacheDir;
    public final TaskExecutor executor;
    public final FileContentReader fileReader;
    public final GsonHelper serializer;

    public CashCacheImpl(Context context, GsonHelper serializer, FileContentReader fileReader, TaskExecutor executor) {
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
    public Observable<ReportFilter> load() {
        return new ApiObservable<>(new RequestTask(this));
    }

    @Override
    public void save(ReportFilter reportFilter) {
        if (reportFilter != null) {
            File file = cacheFile();
            // delete returns false when no file existed yet; that outcome is only logged, and save
            // goes on.
            Logger.debug("CashCache", LogUtils.formatDeleteMessage("Cache deleted? ", file.delete()));
            this.executor.execute(new CacheWriteTask(this.fileReader, file, this.serializer.gson.toJson(reportFilter, ReportFilter.class)));
        }
    }

    public final File cacheFile() {
        return new File(this.cacheDir.getPath() + File.separator + fileName);
    }
}

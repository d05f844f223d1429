/*
 * Persists one ReportDto as JSON in the app's cache directory, in a file named after the
 * SelveNexCache interface. save serializes on the caller's thread, deletes the previous file and
 * queues a CacheWriteTask with the text. load wraps a RequestTask over this instance in an
 * ApiObservable, and isCached tests only for the file.
 */
package app.cache;

import android.content.Context;

import app.json.GsonHelper;
import app.model.task.TaskExecutor;
import app.util2.Logger;
import reactive.core.Observable;
import reactive.create.ApiObservable;
import report.ReportDto;
import tasks.CacheWriteTask;

import java.io.File;

public class SelveNexCacheImpl implements SelveNexCache {
    /**
     * Equals "app.cache.SelveNexCache", distinct from ColaCache's file; renames change it.
     */
    public static final String fileName = SelveNexCache.class.getName();
    public final File cacheDir;
    public final TaskExecutor executor;
    public final FileContentReader fileReader;
    public final GsonHelper serializer;

    public SelveNexCacheImpl(Context context, GsonHelper serializer, FileContentReader fileReader, TaskExecutor executor) {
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
    public Observable<ReportDto> load() {
        return new ApiObservable<>(new RequestTask(this));
    }

    @Override
    public void save(ReportDto cola) {
        // Null is skipped, so the stored report is neither cleared nor replaced.
        if (cola != null) {
            File file = cacheFile();
            // Because the delete happens first, isCached is false until the queued write
            // completes.
            Logger.debug("SelveNexCache", LogUtils.formatDeleteMessage("Cache deleted? ", file.delete()));
            this.executor.execute(new CacheWriteTask(this.fileReader, file, this.serializer.gson.toJson(cola, ReportDto.class)));
        }
    }

    public final File cacheFile() {
        return new File(this.cacheDir.getPath() + File.separator + fileName);
    }
}

/*
 * save serializes a StatsPreferences to JSON on the calling thread, removes the current cache file
 * and queues a CacheWriteTask on the executor to write the text. load builds an ApiObservable
 * around a RequestTask over this object, and isCached only checks that the file is present.
 */
package app.cache;

import android.content.Context;

import app.json.GsonHelper;
import app.model.task.TaskExecutor;
import app.util2.Logger;
import app.stats.StatsPreferences;
import reactive.core.Observable;
import reactive.create.ApiObservable;
import tasks.CacheWriteTask;

import java.io.File;

/**
 * Keeps one StatsPreferences as JSON in the app cache directory.
 */
public class ArReportsCacheImpl implements ArReportsCache {
    /**
     * Resolves to "app.cache.ArReportsCache", so renaming or moving the interface changes the file
     * name and older cached files are no longer found.
     */
    public static final String fileName = ArReportsCache.class.getName();
    public final File cacheDir;
    public final TaskExecutor executor;
    public final FileContentReader fileReader;
    public final GsonHelper serializer;

    public ArReportsCacheImpl(Context context, GsonHelper serializer, FileContentReader fileReader, TaskExecutor executor) {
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
    public Observable<StatsPreferences> load() {
        return new ApiObservable<>(new RequestTask(this));
    }

    @Override
    public void save(StatsPreferences arReports) {
        // A null argument does nothing, so the stored copy stays.
        if (arReports != null) {
            File file = cacheFile();
            Logger.debug("ArReportsCache", LogUtils.formatDeleteMessage("Cache deleted? ", file.delete()));
            this.executor.execute(new CacheWriteTask(this.fileReader, file, this.serializer.gson.toJson(arReports, StatsPreferences.class)));
        }
    }

    public final File cacheFile() {
        return new File(this.cacheDir.getPath() + File.separator + fileName);
    }
}

/*
 * Caches one CourseDto as JSON in the app's cache directory, in a file named after the ColaCache
 * interface. On save the JSON is built on the caller's thread, the old file is deleted and a
 * CacheWriteTask is queued on the executor. load wraps a RequestTask over this instance in an
 * ApiObservable.
 */
package app.cache;

import android.content.Context;

import app.json.GsonHelper;
import app.model.task.TaskExecutor;
import app.util2.Logger;
import app.course.CourseDto;
import reactive.core.Observable;
import reactive.create.ApiObservable;
import tasks.CacheWriteTask;

import java.io.File;

public class ColaCacheImpl implements ColaCache {
    public static final String fileName = ColaCache.class.getName();
    public final File cacheDir;
    public final TaskExecutor executor;
    public final FileContentReader fileReader;
    public final GsonHelper serializer;

    public ColaCacheImpl(Context context, GsonHelper serializer, FileContentReader fileReader, TaskExecutor executor) {
        // Taking the cache directory from the application context gives the same path whatever
        // context the caller passes.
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
    public Observable<CourseDto> load() {
        return new ApiObservable<>(new RequestTask(this));
    }

    @Override
    public void save(CourseDto cola) {
        if (cola != null) {
            File file = cacheFile();
            Logger.debug("ColaCache", LogUtils.formatDeleteMessage("Cache deleted? ", file.delete()));
            this.executor.execute(new CacheWriteTask(this.fileReader, file, this.serializer.gson.toJson(cola, CourseDto.class)));
        }
    }

    public final File cacheFile() {
        return new File(this.cacheDir.getPath() + File.separator + fileName);
    }
}

/*
 * Caches one PermissionsResponse as JSON in a file with a fixed literal name under the app's cache
 * directory. save turns the value into JSON on the calling thread, deletes the old file and queues
 * a CacheWriteTask on the executor. load returns an ApiObservable around a RequestTask over this
 * instance.
 */
package app.cache;

import android.content.Context;

import app.json.GsonHelper;
import app.model.task.TaskExecutor;
import app.model2.PermissionsResponse;
import app.util2.Logger;
import reactive.core.Observable;
import reactive.create.ApiObservable;
import tasks.CacheWriteTask;

import java.io.File;

public class UniversityCacheImpl implements UniversityCache {
    public final File cacheDir;
    public final TaskExecutor executor;
    public final FileContentReader fileReader;
    public final GsonHelper serializer;

    public UniversityCacheImpl(Context context, GsonHelper serializer, FileContentReader fileReader, TaskExecutor executor) {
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
    public Observable<PermissionsResponse> load() {
        return new ApiObservable<>(new RequestTask(this));
    }

    @Override
    public void save(PermissionsResponse university) {
        // A null argument leaves the existing file in place.
        if (university != null) {
            File file = cacheFile();
            // Deleting before the write is queued means isCached reports false until the task has
            // run.
            Logger.debug("PsUniversityCache", LogUtils.formatDeleteMessage("Cache deleted? ", file.delete()));
            this.executor.execute(new CacheWriteTask(this.fileReader, file, this.serializer.gson.toJson(university, PermissionsResponse.class)));
        }
    }

    public final File cacheFile() {
        return new File(this.cacheDir.getPath() + File.separator + "com.talbelix.psuniversitycache");
    }
}

/*
 * Keeps one Lookups object as JSON in a file named MyOrderCache under the app's cache directory.
 * save serializes on the calling thread, deletes the current file and hands a CacheWriteTask to
 * the executor. load returns an ApiObservable around a RequestTask over this cache.
 */
package app.cache;

import android.content.Context;

import app.json.GsonHelper;
import app.model.Lookups;
import app.model.task.TaskExecutor;
import app.util2.Logger;
import reactive.core.Observable;
import reactive.create.ApiObservable;
import tasks.CacheWriteTask;

import java.io.File;

public class MyOrderCacheImpl implements MyOrderCache {
    public final File cacheDir;
    public final TaskExecutor executor;
    public final FileContentReader fileReader;
    public final GsonHelper serializer;

    public MyOrderCacheImpl(Context context, GsonHelper serializer, FileContentReader fileReader, TaskExecutor executor) {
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
    public Observable<Lookups> load() {
        return new ApiObservable<>(new RequestTask(this));
    }

    @Override
    public void save(Lookups myOrder) {
        if (myOrder != null) {
            File file = cacheFile();
            // delete returns false if nothing was cached yet; the result is only logged and the
            // write is queued anyway.
            Logger.debug("MyOrderCache", LogUtils.formatDeleteMessage("Cache deleted? ", file.delete()));
            this.executor.execute(new CacheWriteTask(this.fileReader, file, this.serializer.gson.toJson(myOrder, Lookups.class)));
        }
    }

    public final File cacheFile() {
        return new File(this.cacheDir.getPath() + File.separator + "MyOrderCache");
    }
}

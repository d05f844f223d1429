/*
 * Holds one NormeTorDetails as JSON in a file in the app cache directory, which each save
 * replaces. save deletes the file on the caller's thread, serializes with Gson and queues a
 * CacheWriteTask on the executor. exists delegates to the writer, and get returns an ApiObservable
 * built from a CallbackAdapter over this cache.
 */
package app.cache2;

import android.content.Context;

import app.cash.NormeTorDetails;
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

public class CashCacheImpl implements CashCache {
    /**
     * Yields the file name app.cache2.CashCache inside the cache directory.
     */
    public final static String cacheName = CashCache.class.getName();

    public final File cacheDir;

    public final GsonHelper serializer;

    public final FileContentReader writer;

    public final TaskExecutor executor;

    public CashCacheImpl(Context context, GsonHelper serializer, FileContentReader writer, TaskExecutor executor) {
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
    public void save(NormeTorDetails details) {
        // A null argument leaves the stored file untouched.
        if (details != null) {
            File file = getCacheFile();
            // Delete runs before serialization, so the old file is gone even while the new task is
            // still waiting.
            boolean delete = file.delete();
            Logger.debug("CashStatCache", LogUtils.formatDeleteMessage("Cache deleted? ", delete));

            // Serialized against NormeTorDetails.class, so only that type's fields go out.
            String json = serializer.gson.toJson(details, NormeTorDetails.class);
            Runnable runnable = new CacheWriteTask(writer, file, json);
            executor.execute(runnable);
        }
    }

    public final File getCacheFile() {
        String path = cacheDir.getPath() + File.separator + cacheName;
        return new File(path);
    }

    @Override
    public Observable<NormeTorDetails> get() {
        CallbackAdapter factory = new CallbackAdapter(this);
        return new ApiObservable<>(factory);
    }
}

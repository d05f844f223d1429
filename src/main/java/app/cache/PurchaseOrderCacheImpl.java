/*
 * Stores a single ToolConfig as JSON in a file named PurchaseOrderCache in the app's cache
 * directory. save converts the value on the caller's thread, deletes the old file and queues a
 * CacheWriteTask. load wraps a RequestTask over this instance in an ApiObservable, and isCached
 * only checks that the file exists.
 */
package app.cache;

import android.content.Context;

import app.json.GsonHelper;
import app.model.task.TaskExecutor;
import app.util2.Logger;
import data.order.ToolConfig;
import reactive.core.Observable;
import reactive.create.ApiObservable;
import tasks.CacheWriteTask;

import java.io.File;

public class PurchaseOrderCacheImpl implements PurchaseOrderCache {
    public final File cacheDir;
    public final TaskExecutor executor;
    public final FileContentReader fileReader;
    public final GsonHelper serializer;

    public PurchaseOrderCacheImpl(Context context, GsonHelper serializer, FileContentReader fileReader, TaskExecutor executor) {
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
    public Observable<ToolConfig> load() {
        return new ApiObservable<>(new RequestTask(this));
    }

    @Override
    public void save(ToolConfig toolConfig) {
        // Passing null does nothing, so a stored ToolConfig survives a null save.
        if (toolConfig != null) {
            File file = cacheFile();
            Logger.debug("PurchaseOrderCache", LogUtils.formatDeleteMessage("Cache deleted? ", file.delete()));
            this.executor.execute(new CacheWriteTask(this.fileReader, file, this.serializer.gson.toJson(toolConfig, ToolConfig.class)));
        }
    }

    public final File cacheFile() {
        // The path is rebuilt on every call from the cache directory fixed at construction.
        return new File(this.cacheDir.getPath() + File.separator + "PurchaseOrderCache");
    }
}

/*
 * Persists one FilterOptions as JSON in the app's cache directory, in a file named after the
 * InventoryByLocationGroupCache interface. save serializes on the caller's thread, removes the old
 * file and queues a CacheWriteTask with the text. load puts a RequestTask over this instance
 * inside an ApiObservable, and isCached only looks for the file.
 */
package app.cache;

import android.content.Context;

import app.json.GsonHelper;
import app.model.filter.FilterOptions;
import app.model.task.TaskExecutor;
import app.util2.Logger;
import reactive.core.Observable;
import reactive.create.ApiObservable;
import tasks.CacheWriteTask;

import java.io.File;

public class InventoryByLocationGroupCacheImpl implements InventoryByLocationGroupCache {
    /**
     * Equals "app.cache.InventoryByLocationGroupCache"; moving or renaming that interface changes
     * the path and strands files already saved.
     */
    public static final String fileName = InventoryByLocationGroupCache.class.getName();
    public final File cacheDir;
    public final TaskExecutor executor;
    public final FileContentReader fileReader;
    public final GsonHelper serializer;

    public InventoryByLocationGroupCacheImpl(Context context, GsonHelper serializer, FileContentReader fileReader, TaskExecutor executor) {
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
    public void save(FilterOptions locationGroup) {
        // Null is ignored and leaves the stored file as it was.
        if (locationGroup != null) {
            File file = cacheFile();
            Logger.debug("InventoryByLocationGroupCache", LogUtils.formatDeleteMessage("Cache deleted? ", file.delete()));
            this.executor.execute(new CacheWriteTask(this.fileReader, file, this.serializer.gson.toJson(locationGroup, FilterOptions.class)));
        }
    }

    public final File cacheFile() {
        return new File(this.cacheDir.getPath() + File.separator + fileName);
    }
}

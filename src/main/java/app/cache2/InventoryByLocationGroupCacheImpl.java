/*
 * Writes one InventoryState as JSON to a file in the app cache directory. Unlike most caches here,
 * the interface offers no exists, so callers only save and get. save deletes the old file,
 * serializes with Gson and hands a CacheWriteTask to the executor; get wraps a CallbackAdapter
 * over this cache in an ApiObservable.
 */
package app.cache2;

import android.content.Context;

import app.screens.InventoryState;
import tasks.CacheWriteTask;
import app.api.ApiObservable;
import app.cache.FileContentReader;
import app.data.CallbackAdapter;
import app.json.GsonHelper;
import app.model.task.TaskExecutor;
import app.util2.Logger;
import app.cache.LogUtils;
import reactive.core.Observable;

import java.io.File;

/**
 * This class is representing cache implementation for Inventory By Location Group file.
 */
public class InventoryByLocationGroupCacheImpl implements InventoryByLocationGroupCache {
    /**
     * The file is named app.cache2.InventoryByLocationGroupCache after the interface's binary
     * name.
     */
    public final static String cacheName = InventoryByLocationGroupCache.class.getName();

    public final File cacheDir;

    public final GsonHelper serializer;

    public final FileContentReader writer;

    public final TaskExecutor executor;

    public InventoryByLocationGroupCacheImpl(Context context, GsonHelper serializer, FileContentReader writer, TaskExecutor executor) {
        // Only the directory is kept from the application context.
        cacheDir = context.getApplicationContext().getCacheDir();
        this.serializer = serializer;
        this.writer = writer;
        this.executor = executor;
    }

    @Override
    public void save(InventoryState details) {
        // Null state leaves the file as it was.
        if (details != null) {
            File file = getCacheFile();
            // The delete happens on the calling thread, ahead of the queued write.
            boolean delete = file.delete();
            Logger.debug("InventoryByLocationGroupStatCache", LogUtils.formatDeleteMessage("Cache deleted? ", delete));

            // The declared class limits output to InventoryState's fields.
            String json = serializer.gson.toJson(details, InventoryState.class);
            Runnable runnable = new CacheWriteTask(writer, file, json);
            executor.execute(runnable);
        }
    }

    public final File getCacheFile() {
        String path = cacheDir.getPath() + File.separator + cacheName;
        return new File(path);
    }

    @Override
    public Observable<InventoryState> get() {
        CallbackAdapter factory = new CallbackAdapter(this);
        return new ApiObservable<>(factory);
    }
}

/*
 * Persists one PurchaseOrderFilterState as JSON in a fixed file under the app cache directory.
 * save deletes the old file on the calling thread, serializes with Gson and passes a
 * CacheWriteTask to the executor. exists delegates to the writer, and get gives an ApiObservable
 * fed by a CallbackAdapter over this cache. CacheProvider builds this class for any id other than
 * 0.
 */
package app.cache2;

import android.content.Context;

import app.purchaseorder.PurchaseOrderFilterState;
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

public class PurchaseOrderCacheImpl implements PurchaseOrderCache {
    public final File cacheDir;

    public final GsonHelper serializer;

    public final FileContentReader writer;

    public final TaskExecutor executor;

    public PurchaseOrderCacheImpl(Context context, GsonHelper serializer, FileContentReader writer, TaskExecutor executor) {
        // Only the File for the application cache directory is kept.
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
    public void save(PurchaseOrderFilterState details) {

        // A null state is ignored and the prior file survives.
        if (details != null) {
            File file = getCacheFile();
            boolean delete = file.delete();
            Logger.debug("PurchaseOrderStatCache", LogUtils.formatDeleteMessage("Cache deleted? ", delete));

            // The declared class keeps subclass fields out of the JSON.
            String json = serializer.gson.toJson(details, PurchaseOrderFilterState.class);
            Runnable runnable = new CacheWriteTask(writer, file, json);
            executor.execute(runnable);
        }
    }

    public final File getCacheFile() {
        // Resolves to <cacheDir>/PurchaseOrderStatCache.
        String path = cacheDir.getPath() + File.separator + "PurchaseOrderStatCache";
        return new File(path);
    }

    @Override
    public Observable<PurchaseOrderFilterState> get() {
        CallbackAdapter factory = new CallbackAdapter(this);
        return new ApiObservable<>(factory);
    }
}

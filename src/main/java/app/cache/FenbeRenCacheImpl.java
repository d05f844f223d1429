/*
 * save serializes the ShipmentRequestData with the shared Gson on the calling thread, deletes the
 * existing file, then queues a CacheWriteTask with the text on the executor. load returns an
 * ApiObservable around a RequestTask over this instance, and isCached just tests for the file.
 */
package app.cache;

import android.content.Context;

import app.json.GsonHelper;
import app.model.task.TaskExecutor;
import app.util2.Logger;
import reactive.core.Observable;
import reactive.create.ApiObservable;
import app.shipment.ShipmentRequestData;
import tasks.CacheWriteTask;

import java.io.File;

/**
 * Holds one ShipmentRequestData as JSON under the app cache directory.
 */
public class FenbeRenCacheImpl implements FenbeRenCache {
    public final File cacheDir;
    public final TaskExecutor executor;
    public final FileContentReader fileReader;
    public final GsonHelper serializer;

    public FenbeRenCacheImpl(Context context, GsonHelper serializer, FileContentReader fileReader, TaskExecutor executor) {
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
    public Observable<ShipmentRequestData> load() {
        return new ApiObservable<>(new RequestTask(this));
    }

    @Override
    public void save(ShipmentRequestData fenbeRen) {
        // A null argument is skipped, so a null save neither clears nor replaces the stored copy.
        if (fenbeRen != null) {
            File file = cacheFile();
            Logger.debug("FenbeRenCache", LogUtils.formatDeleteMessage("Cache deleted? ", file.delete()));
            this.executor.execute(new CacheWriteTask(this.fileReader, file, this.serializer.gson.toJson(fenbeRen, ShipmentRequestData.class)));
        }
    }

    public final File cacheFile() {
        // The file name is a fixed literal rather than a class name, so renaming classes leaves
        // the path unchanged.
        return new File(this.cacheDir.getPath() + File.separator + "com.talbelix.fenberen");
    }
}

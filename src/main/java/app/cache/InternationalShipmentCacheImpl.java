/*
 * Holds one LookupData as JSON in a file with a fixed literal name under the app's cache
 * directory. save builds the JSON on the calling thread, deletes the previous file and queues a
 * CacheWriteTask on the executor. load wraps a RequestTask over this instance in an ApiObservable.
 */
package app.cache;

import android.content.Context;

import app.json.GsonHelper;
import app.model.task.TaskExecutor;
import app.response.LookupData;
import app.util2.Logger;
import reactive.core.Observable;
import reactive.create.ApiObservable;
import tasks.CacheWriteTask;

import java.io.File;

public class InternationalShipmentCacheImpl implements InternationalShipmentCache {
    public final File cacheDir;
    public final TaskExecutor executor;
    public final FileContentReader fileReader;
    public final GsonHelper serializer;

    public InternationalShipmentCacheImpl(Context context, GsonHelper serializer, FileContentReader fileReader, TaskExecutor executor) {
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
    public Observable<LookupData> load() {
        return new ApiObservable<>(new RequestTask(this));
    }

    @Override
    public void save(LookupData fenbeRen) {
        // Null values are dropped, so the file already on disk is kept.
        if (fenbeRen != null) {
            File file = cacheFile();
            // Deleting before queueing the write leaves isCached false until the task runs.
            Logger.debug("FenbeRenCache", LogUtils.formatDeleteMessage("Cache deleted? ", file.delete()));
            this.executor.execute(new CacheWriteTask(this.fileReader, file, this.serializer.gson.toJson(fenbeRen, LookupData.class)));
        }
    }

    public final File cacheFile() {
        return new File(this.cacheDir.getPath() + File.separator + "com.talbelix.internationalshipment");
    }
}

/*
 * Stores one MyOrderUiState as JSON in a fixed file under the app cache directory. save removes
 * the old file at once, turns the state into JSON with Gson and gives a CacheWriteTask to the
 * executor. exists asks the writer about the same file, and get returns an ApiObservable built on
 * a CallbackAdapter over this cache.
 */
package app.cache2;

import android.content.Context;

import myorder.MyOrderUiState;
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

/**
 * This class is representing cache implementation for My Order file.
 */
public class MyOrderCacheImpl implements MyOrderCache {

    public final File cacheDir;

    public final GsonHelper serializer;

    public final FileContentReader writer;

    public final TaskExecutor executor;

    public MyOrderCacheImpl(Context context, GsonHelper serializer, FileContentReader writer, TaskExecutor executor) {
        // The application context supplies the cache directory; only that File is held.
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
    public void save(MyOrderUiState details) {
        // A null state is skipped, so the saved file is not touched.
        if (details != null) {
            File file = getCacheFile();
            boolean delete = file.delete();
            Logger.debug("MyOrderStatCache", LogUtils.formatDeleteMessage("Cache deleted? ", delete));

            // Pinned to MyOrderUiState.class, so Gson writes only its declared fields.
            String json = serializer.gson.toJson(details, MyOrderUiState.class);
            Runnable runnable = new CacheWriteTask(writer, file, json);
            executor.execute(runnable);
        }
    }

    public final File getCacheFile() {
        // Path is <cacheDir>/MyOrderStatCache, and a new File is made per call.
        String path = cacheDir.getPath() + File.separator + "MyOrderStatCache";
        return new File(path);
    }


    @Override
    public Observable<MyOrderUiState> get() {
        CallbackAdapter factory = new CallbackAdapter(this);
        return new ApiObservable<>(factory);
    }
}

/*
 * Persists a single FilterOptions as JSON in a file named AccountsPayableCache under the app's
 * cache directory. save turns the value into JSON on the caller's thread, deletes the existing
 * file, then passes the text and file to the executor as a CacheWriteTask. load wraps a
 * RequestTask built over this instance in an ApiObservable, and isCached only tests whether the
 * file exists.
 */
package app.cache;

import android.content.Context;

import app.json.GsonHelper;
import app.model.task.TaskExecutor;
import app.transaction.FilterOptions;
import app.util2.Logger;
import reactive.core.Observable;
import reactive.create.ApiObservable;
import tasks.CacheWriteTask;

import java.io.File;

public class AccountsPayableCacheImpl implements AccountsPayableCache {
    public final File cacheDir;
    public final TaskExecutor executor;
    public final FileContentReader fileReader;
    public final GsonHelper serializer;

    public AccountsPayableCacheImpl(Context context, GsonHelper serializer, FileContentReader fileReader, TaskExecutor executor) {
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
    public void save(FilterOptions accountsPayable) {
        // Null is ignored, leaving any earlier file untouched.
        if (accountsPayable != null) {
            File file = cacheFile();
            // Deleting first means isCached reports false until the queued task has written the
            // new file.
            Logger.debug("AccountsPayableCache", LogUtils.formatDeleteMessage("Cache deleted? ", file.delete()));
            this.executor.execute(new CacheWriteTask(this.fileReader, file, this.serializer.gson.toJson(accountsPayable, FilterOptions.class)));
        }
    }

    public final File cacheFile() {
        return new File(this.cacheDir.getPath() + File.separator + "AccountsPayableCache");
    }
}

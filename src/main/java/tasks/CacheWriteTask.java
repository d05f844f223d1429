package tasks;

import java.io.File;

import app.cache.FileContentReader;

/**
 * Writes one cache file off the calling thread: the caches queue it on their executor after
 * deleting the old file.
 */
public class CacheWriteTask implements Runnable {
    public final FileContentReader writer;
    public final File file;
    public final String content;

    public CacheWriteTask(FileContentReader writer, File file, String content) {
        this.writer = writer;
        this.file = file;
        this.content = content;
    }

    @Override
    public void run() {
        writer.write(file, content);
    }
}

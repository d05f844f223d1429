/*
 * Reads and writes one named file in the app's files directory as UTF-8 text. Both methods are
 * synchronized on the instance, so calls on one store never overlap, but two stores for the same
 * file are not serialized against each other.
 */
package storage;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * A Remote Config cache file in the app's files directory (the config storage client).
 */
public class ConfigFileStore {
    public final Context context;
    public final String fileName;

    public ConfigFileStore(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    /** The file's text, or null when it does not exist. */
    public synchronized String read() throws IOException {
        File file = new File(context.getFilesDir(), fileName);
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            // The buffer is sized once from the file's length. The loop fills it until it is full
            // or the stream ends; for example, a 10-byte file may be read as 6 and then 4 bytes.
            // Only the bytes actually read are decoded.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        }
    }

    public synchronized void write(String text) throws IOException {
        // openFileOutput writes into the same getFilesDir location that read uses, and
        // MODE_PRIVATE replaces earlier content rather than appending.
        try (FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }
}

package encoding;

import java.io.File;

/**
 * Writes data to a file; true when it was written.
 */
public interface FileEncoder {
    boolean encodeToFile(Object data, File file, EncodeOptions options);
}

/*
 * Reads and writes whole text files for the caches in the platform default charset, printing I/O
 * failures instead of throwing them.
 */
package app.cache;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class FileContentReader {
    public String readFile(File file) {
        StringBuilder stringBuilder = new StringBuilder();
        // A missing file yields an empty string instead of an exception.
        if (file.exists()) {
            try (FileReader fileReader = new FileReader(file);
                    BufferedReader bufferedReader = new BufferedReader(fileReader)) {
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    stringBuilder.append(readLine);
                    // Each line is re-terminated with \n, so a file holding "a\r\nb" reads as
                    // "a\nb\n".
                    stringBuilder.append("\n");
                }
                bufferedReader.close();
                fileReader.close();
            } catch (IOException e) {
                // The error is not rethrown; the lines read before it are returned.
                e.printStackTrace();
            }
        }
        return stringBuilder.toString();
    }

    // The caches read, test and write their files under these names.
    public String read(File file) {
        return readFile(file);
    }

    public boolean exists(File file) {
        return file.exists();
    }

    public void write(File file, String content) {
        // FileWriter creates or truncates the file, so a failed write may leave partial content.
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(content);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

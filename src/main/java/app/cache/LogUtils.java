/*
 * Concatenates a message and a flag: "Cache deleted? " and true give "Cache deleted? true".
 */
package app.cache;

public final class LogUtils {
    public static String formatDeleteMessage(String message, boolean isCacheDeleted) {
        return message + isCacheDeleted;
    }
}

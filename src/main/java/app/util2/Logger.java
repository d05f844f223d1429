package app.util2;

import android.util.Log;

import java.util.Arrays;

import app.config.AppConstants;
import app.constants.StateConstants;

/**
 * loggers
 */
public class Logger {

    /**
     * log level; a message is printed when its level (1 debug, 3 info, 4 warn, 5 error) is at least this
     */
    public static final int logLevel = StateConstants.STATE_COMPLETE
					== AppConstants.ENVIRONMENT_ID?Log.DEBUG:1;

    /**
     * prints info
     */
    public static void info(String tag, String msg, Object... params){
        // Log.DEBUG is 3, so logLevel is 3 in the STATE_COMPLETE environment and 1 otherwise;
        // info, warn and error print in both cases.
        if (logLevel <= 3) {
            // Params are appended as one bracketed list, e.g. "a" with 1, 2 gives "a[1, 2]"; with
            // no params nothing is appended.
            msg = msg + (params.length == 0? "" : Arrays.toString(params));
            Log.i(tag, msg);
        }
    }

    /**
     * prints warn
     */
    public static void warn(String tag, String msg, Object... params){
        if (logLevel <= 4) {
            msg = msg + (params.length == 0?"": Arrays.toString(params));
            Log.w(tag, msg);
        }
    }

    /**
     * prints error
     */
    public static void error(String tag, String msg, Object... params){
        if (logLevel <= 5) {
            msg = msg + (params.length == 0?"": Arrays.toString(params));
            Log.e(tag, msg);
        }
    }

    /**
     * prints debug log
     */
    public static void debug(String tag, String msg, Object... params){
        // Prints only when logLevel is 1, never in the STATE_COMPLETE environment.
        if (logLevel <= 1) {
            msg = msg + (params.length == 0?"": Arrays.toString(params));
            Log.d(tag, msg);
        }
    }
}

/*
 * Looks up a string resource and appends suffix to it: a resource "Total" with suffix ": 5" gives
 * "Total: 5".
 */
package app.activityfeed;

import android.content.Context;

public final class StringResources {

    public static String getStringWithSuffix(Context context, int stringRes, String suffix) {
        return context.getResources().getString(stringRes).concat(suffix);
    }
}

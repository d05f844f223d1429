/*
 * Reports whether the device has an active network that is connected or connecting, either
 * statically from a given context or from the application context an instance stores.
 */
package app.util2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecker {
    //application context
    public Context appContext;

    public NetworkChecker( Context context ){
        // Keeps the application context rather than the one passed in, so the checker does not
        // hold on to a caller's context such as an activity.
        this.appContext = context.getApplicationContext();
    }


    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            // Also true while a connection is still being set up; a missing ConnectivityManager or
            // no active network gives false.
            return networkInfo != null && networkInfo.isConnectedOrConnecting();
        }
        return false;
    }
    /**
     * does network check
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnectedOrConnecting();
        }
        return false;
    }

}

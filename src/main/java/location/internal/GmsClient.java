/*
 * Holds a Play-services client's connection settings and its service interface. A non-null service
 * is the only connected state: isConnected, checkConnected and the shared ApiCallback all read it,
 * and disconnect clears it. service is a public field, so connecting code assigns it directly.
 */
package location.internal;

import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * A client of a Play-services binder service: it is connected while it holds the service's
 * interface, which serviceSupplier hands out.
 */
public class GmsClient {
    public final Context context;
    public final Looper looper;
    public final GoogleApiClient.ConnectionCallbacks connectionCallbacks;
    public final GoogleApiClient.OnConnectionFailedListener connectionFailedListener;
    public final String accountId;
    public final ClientSettings settings;
    /**
     * This is built in a field initializer, before the constructor body runs, and is passed this;
     * ApiCallback only stores the reference, so the fields not yet set are not read early.
     */
    public final ApiCallback serviceSupplier = new ApiCallback(this);
    public IInterface service;

    public GmsClient(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener, String accountId,
            ClientSettings settings) {
        this.context = context;
        this.looper = looper;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
        this.accountId = accountId;
        this.settings = settings;
    }

    public boolean isConnected() {
        return service != null;
    }

    public void checkConnected() {
        // getService on serviceSupplier calls this first, so asking for the service while
        // disconnected throws instead of returning null.
        if (!isConnected()) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
    }

    public void disconnect() {
        service = null;
    }
}

package location.internal;

import android.os.IInterface;

/** Hands out the connected client's service interface. */
public class ApiCallback {
    public final GmsClient client;

    public ApiCallback(GmsClient client) {
        this.client = client;
    }

    public IInterface getService() {
        client.checkConnected();
        return client.service;
    }
}

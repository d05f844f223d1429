package location.internal;

import android.os.IBinder;

import ipc.BaseProxy;

/** Client side of a fused-location-provider callback in another process. */
public class FusedLocationCallbackProxy extends BaseProxy implements Task {
    public FusedLocationCallbackProxy(IBinder remote) {
        super(remote, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }
}

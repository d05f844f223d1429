package location;

import android.os.IBinder;

import ipc.BaseProxy;

/** Client side of a device-orientation listener in another process. */
public class OrientationListenerProxy extends BaseProxy implements OrientationListener {
    public OrientationListenerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.location.IDeviceOrientationListener");
    }
}

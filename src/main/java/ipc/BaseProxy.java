package ipc;

import android.os.IBinder;

/** Client side of a Play-services binder interface: the served GMS proxy base. */
public class BaseProxy extends com.google.android.gms.internal.common.zza {
    public BaseProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}

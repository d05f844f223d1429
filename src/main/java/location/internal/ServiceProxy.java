/*
 * Sends one binder call per parcel. obtainData starts a parcel with the descriptor's interface
 * token, and the caller then writes the arguments. transact sends the parcel with flags 0 and
 * waits for the reply, rethrows any exception the remote wrote into it, and recycles both parcels,
 * so each data parcel serves one call.
 */
package location.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.BaseProxy;

/** Client side of a Play-services binder service: builds each call's parcel and sends it. */
public class ServiceProxy extends BaseProxy {
    public final String descriptor;

    public ServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
        this.descriptor = descriptor;
    }

    public Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public void transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            asBinder().transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}

/*
 * Holds a remote IBinder and a descriptor string, and sends parcels to that binder as blocking
 * transactions (flags 0), rethrowing any exception the remote side wrote into the reply.
 */
package app.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {

  public final IBinder binder;
  public final String descriptor;

  public RemoteProxy(IBinder binder, String descriptor) {
    this.binder = binder;
    this.descriptor = descriptor;
  }

  @Override
  public IBinder asBinder() {
    return binder;
  }

  public final void invokeTransaction(int transaction, Parcel data) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      binder.transact(transaction, data, reply, 0);
      reply.readException();
    } finally {
      // data is recycled here along with reply, so the caller gives up data on this call and must
      // not reuse or recycle it afterwards, even when transact or readException throws.
      data.recycle();
      reply.recycle();
    }
  }
}

/*
 * Base binder for incoming callbacks. It attaches itself as the local interface under the given
 * descriptor and sends each transaction to dispatchTransact, which subclasses override with their
 * own codes.
 */
package location.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteServiceStub extends Binder
    implements IInterface {
  
  public RemoteServiceStub(String interfaceDescriptor) {
    attachInterface(this, interfaceDescriptor);
  }
  
  @Override
  public IBinder asBinder() {
    return this;
  }
  
  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    // Codes above 16777215 (0xFFFFFF, the last user transaction code) go to Binder's own handling
    // first; user codes must carry the matching interface token.
    if (code > 16777215) {
      if (super.onTransact(code, data, reply, flags)) {
        return true;
      }
    } else {
      data.enforceInterface(getInterfaceDescriptor());
    }
    // A system code that Binder does not handle still falls through to dispatchTransact.
    return dispatchTransact(code, data, reply, flags);
  }
  
  public boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    throw null;
  }
}

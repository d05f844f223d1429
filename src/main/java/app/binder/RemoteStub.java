package app.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface {
  /**
   * Registers this object for the descriptor, so an in-process queryLocalInterface returns it
   * directly.
   */
  public RemoteStub(String interfaceName) {
    attachInterface(this, interfaceName);
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  // Subclasses handle their own transaction codes here.
  public boolean dispatchTransaction(
      int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    throw null;
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    boolean handled = false;

    // Codes above LAST_CALL_TRANSACTION go to Binder's own handling;
    // all others must carry this interface's token.
    if (code > IBinder.LAST_CALL_TRANSACTION) {
      handled = super.onTransact(code, data, reply, flags);
    } else {
      // Throws SecurityException when the caller's token differs, so a mismatched parcel never
      // reaches dispatchTransaction.
      data.enforceInterface(getInterfaceDescriptor());
    }

    // System codes that super does not handle still fall through to dispatchTransaction.
    if (handled) {
      return true;
    }

    return dispatchTransaction(code, data, reply, flags);
  }
}

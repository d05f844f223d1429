/*
 * Binder stub for settings results: transaction 1 reads a LocationSettingsResult, hands it to the
 * holder of the SettingsResultCallback that this must be, and clears that holder.
 */
package location.internal;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class SettingsCallbackStub
    extends RemoteServiceStub implements BackButtonState {
  
  public SettingsCallbackStub() {
    super("com.google.android.gms.location.internal.ISettingsCallbacks");
  }
  
  @Override
  public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    switch (code) {
    case 1: {
      location.LocationSettingsResult response =
          ParcelHelper.createParcelable(data, location.LocationSettingsResult.CREATOR);
      SettingsResultCallback callback = ((SettingsResultCallback) this);
      callback.listener.setResult(response);
      // With the holder cleared, a second delivery of code 1 throws NullPointerException at
      // setResult.
      callback.listener = null;
      return true;
    }
    default:
      return false;
    }
  }
}

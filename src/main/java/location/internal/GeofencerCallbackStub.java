/*
 * Binder stub that receives geofence results from the remote location service and turns each one
 * into a Status for a waiting result holder. Incoming calls pass through
 * RemoteServiceStub.onTransact, which checks the interface token, and then reach dispatchTransact
 * here. Codes 1 to 3 read the status code and their second argument, then cast this to
 * GeofencerCallbacks to reach its resultCode and resultCallback. Any subclass used with these
 * codes must therefore be a GeofencerCallbacks.
 */
package location.internal;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Status;

public abstract class GeofencerCallbackStub
    extends RemoteServiceStub implements Presenter {
  
  public GeofencerCallbackStub() {
    super("com.google.android.gms.location.internal.IGeofencerCallbacks");
  }
  
  @Override
  public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    switch (code) {
    case 1: {
      int statusCode = data.readInt();
      data.createStringArray();
      GeofencerCallbacks callbacks = (GeofencerCallbacks) this;
      // resultCode 0 is the only value for which an add result (code 1) is accepted; codes 2 and 3
      // are accepted only for non-zero values.
      switch (callbacks.resultCode) {
      case 0:
        if (callbacks.resultCallback == null) {
          Log.wtf("LocationClientImpl", "onAddGeofenceResult called multiple times");
          break;
        }
        // Codes outside the known ranges are reported as 1, which maps to status 13.
        if ((statusCode < 0 || statusCode > 1) && (1000 > statusCode || statusCode > 1002)) {
          statusCode = 1;
        }
        // Example: 0 stays status 0 and 1001 stays 1001, while 5 or -1 first becomes 1 and is then
        // reported as status 13.
        Status status = new Status(statusCode == 1 ? 13 : statusCode);
        callbacks.resultCallback.setResult(status);
        // Clearing the holder makes a repeated delivery hit the null check above and log, instead
        // of setting a second result.
        callbacks.resultCallback = null;
        break;
      default:
        Log.wtf("LocationClientImpl", "Unexpected call to onAddGeofencesResult");
        break;
      } return true;
    }
    case 2: {
      int statusCode = data.readInt();
      data.createStringArray();
      GeofencerCallbacks callbacks = (GeofencerCallbacks) this;
      switch (callbacks.resultCode) {
      case 0:
        Log.wtf("LocationClientImpl", "Unexpected call to onRemoveGeofencesByRequestIdsResult");
        break;
      default:
        // Uses the shared remove handler, which maps the code the same way as the add path.
        callbacks.onRemoveGeofencesResult(statusCode);
        break;
      } return true;
    }
    case 3: {
      int statusCode = data.readInt();
      PendingIntent pendingInt = ParcelHelper.createParcelable(data, PendingIntent.CREATOR);
      GeofencerCallbacks callbacks = (GeofencerCallbacks) this;
      switch (callbacks.resultCode) {
      case 0:
        Log.wtf("LocationClientImpl", "Unexpected call to onRemoveGeofencesByPendingIntentResult");
        break;
      default:
        callbacks.onRemoveGeofencesResult(statusCode);
        break;
      } return true;
    }
    default:
      // Unknown codes return false, so the binder reports the transaction as unhandled.
      return false;
    }
  }
}

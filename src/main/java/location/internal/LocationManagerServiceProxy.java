/*
 * Client-side proxy that packs each LocationManagerService call into a Parcel and sends it to the
 * remote binder with a fixed transaction code. Each method takes a parcel from obtainData, writes
 * its arguments in the order the service reads them, and passes the parcel to transact. No method
 * here returns a value from the service. The interface token given to the base constructor names
 * the remote interface.
 */
package location.internal;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import location.AddGeofenceRequest;
import location.GeofenceRemovalRequest;
import location.LocationSettingsRequest;

public final class LocationManagerServiceProxy extends ServiceProxy implements LocationManagerService {
  
  public LocationManagerServiceProxy(IBinder binder) {
    super(binder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
  }
  
  @Override
  public void addGeofences(AddGeofenceRequest addGeofenceRequest, PendingIntent pendingInt, Presenter callbacks) throws RemoteException {
    Parcel data = obtainData();
    // Argument order must match the service side: request, then PendingIntent, then the callback
    // binder, on transaction 57.
    ParcelHelper.writeParcelable(data, addGeofenceRequest); /*Writing Parcelable(AddGeofenceRequest)*/
    ParcelHelper.writeParcelable(data, pendingInt); /*Writing Parcelable(PendingIntent)*/
    // The callback goes as a binder, so the service can call back into GeofencerCallbackStub with
    // codes 1 to 3.
    ParcelHelper.writeStrongInterface(data, callbacks); /*Writing Interface(Presenter)*/
    transact(57, data);
  }
  
  @Override
  public void removeGeofences(GeofenceRemovalRequest geofenceRemovalRequest, Presenter callbacks)
      throws RemoteException {
    Parcel data = obtainData();
    ParcelHelper.writeParcelable(data, geofenceRemovalRequest); /*Writing Parcelable(GeofenceRemovalRequest)*/
    ParcelHelper.writeStrongInterface(data, callbacks); /*Writing Interface(Presenter)*/
    // Removal uses transaction 74 and carries no PendingIntent.
    transact(74, data);
  }
  
  @Override
  public void requestLocationUpdates(LocationSettingsRequest settingsRequest, BackButtonState presenter, String accountId) throws RemoteException {
    Parcel data = obtainData();
    ParcelHelper.writeParcelable(data, settingsRequest); /*Writing Parcelable(LocationSettingsRequest)*/
    ParcelHelper.writeStrongInterface(data, presenter); /*Writing Interface(BackButtonState)*/
    // The account id follows the callback binder as a plain string, and may be null.
    data.writeString(accountId);
    transact(63, data);
  }
  
  @Override
  public void setMockMode(boolean mock) throws RemoteException {
    Parcel data = obtainData();
    int flags = ParcelHelper.FLAGS;
    // The boolean travels as an int, 1 for true and 0 for false, on transaction 12.
    data.writeInt(mock ? 1 : 0);
    transact(12, data);
  }
  
  @Override
  public void updateLocationListener(ApiRepository locationRequestUpdateData) throws RemoteException {
    Parcel data = obtainData();
    ParcelHelper.writeParcelable(data, locationRequestUpdateData); /*Writing Parcelable(ApiRepository)*/
    // Transaction 59 carries both listener registrations and removals; the action code inside
    // ApiRepository tells them apart.
    transact(59, data);
  }
  
  @Override
  public void updateLocationRequest(LocationUpdateRequest locationRequestData) throws RemoteException {
    Parcel data = obtainData();
    ParcelHelper.writeParcelable(data, locationRequestData); /*Writing Parcelable(LocationUpdateRequest)*/
    // Transaction 75 carries LocationUpdateRequest objects, which ListenerRegistry.clearAll sends
    // for callback transports.
    transact(75, data);
  }
}

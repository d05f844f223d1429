package location.internal;

import android.app.PendingIntent;
import android.os.IInterface;
import android.os.RemoteException;

import location.AddGeofenceRequest;
import location.GeofenceRemovalRequest;
import location.LocationSettingsRequest;

/**
 * Client view of the location manager service. Each method maps to a fixed transaction code in
 * LocationManagerServiceProxy.
 */
public interface LocationManagerService extends IInterface {
  void addGeofences(AddGeofenceRequest requestId, PendingIntent pendingInt, Presenter callbacks) throws RemoteException;
  
  void removeGeofences(GeofenceRemovalRequest arrayList, Presenter callbacks) throws RemoteException;
  
  void requestLocationUpdates(LocationSettingsRequest settingsRequest, BackButtonState presenter, String accountId) throws RemoteException;
  
  void setMockMode(boolean mock) throws RemoteException;
  
  void updateLocationListener(ApiRepository locationRequestUpdateData) throws RemoteException;
  
  void updateLocationRequest(LocationUpdateRequest locationRequestData) throws RemoteException;
}

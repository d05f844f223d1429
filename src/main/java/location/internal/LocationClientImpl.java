/*
 * Location client that adds listener handling to the base connection logic. It owns a
 * ListenerRegistry built from the same serviceSupplier, and uses it to remove single listeners and
 * to clean up everything on disconnect. disconnect locks the registry object while it clears.
 * removeListener locks the listenerHolders map while it removes the transport and tells the
 * service.
 */
package location.internal;

import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.internal.Preconditions;

import javax.annotation.Nullable;

public final class LocationClientImpl extends GmsClient {
  
  
  /**
   * Tracks the listener transports registered with the {@link LocationManagerService}.
   */
  public final ListenerRegistry listenerRegistry;
  
  public LocationClientImpl(Context context, Looper looper,
      GoogleApiClient.ConnectionCallbacks connectionCallbacks,
      GoogleApiClient.OnConnectionFailedListener connectionFailedListener, String accountid,
      @Nullable com.google.android.gms.common.internal.ClientSettings settings) {
    super(context, looper, connectionCallbacks, connectionFailedListener, accountid, settings);
    listenerRegistry = new ListenerRegistry(context, serviceSupplier);
  }
  
  @Override
  public void disconnect() {
    // Cleanup runs only while the client is still connected. Any failure is logged rather than
    // thrown, so the base disconnect always runs afterwards.
    synchronized (listenerRegistry) {
      if (isConnected()) {
        try {
          // clearAll runs before unregisterMockMode, so a failure while clearing also skips the
          // mock mode reset.
          listenerRegistry.clearAll();
          listenerRegistry.unregisterMockMode();
        } catch (Exception ex) {
          Log.e("LocationClientImpl", "Client disconnected before listeners could be cleaned up", ex);
        }
      }
      super.disconnect();
    }
  }
  
  /**
   * Removes the listener registered under the given key and unregisters its transport.
   */
  public void removeListener(ListenerHolder.ListenerKey<location.LocationListener> listenerKey, Task callbacks)
      throws RemoteException {
    listenerRegistry.serviceSupplier.client.checkConnected();
    Preconditions.checkNotNull(listenerKey, "Invalid null listener key");
    synchronized (listenerRegistry.listenerHolders) {
      LocationListenerHolder wrapper =
          listenerRegistry.listenerHolders.remove(listenerKey);
      // An unknown key is a no-op: nothing is sent to the service.
      if (wrapper != null) {
        // The wrapped ListenerHolder is cleared under its transport's lock before the service is
        // told, so later notifications that reach this transport find no listener.
        synchronized (wrapper) {
          wrapper.holder.clear();
        }
        LocationManagerService service = (LocationManagerService)
            listenerRegistry.serviceSupplier.getService();
        LocationListenerHolder wrapper2 = wrapper;
        ApiRepository data = ApiRepository.forRemoval(wrapper2, callbacks);
        ((LocationManagerService) service).updateLocationListener(data);
      }
    }
  }
}

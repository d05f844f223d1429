/*
 * Keeps one transport per listener key and tears all transports down against the location service.
 * registerListener reuses or creates a LocationListenerHolder under the listenerHolders lock, then
 * sends a register request. clearAll walks all three maps, sends a removal for each non-null
 * transport and empties each map. unregisterMockMode turns mock mode off only when the mapped flag
 * is set.
 */
package location.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ListenerRegistry {
  
  /**
   * Maps each listener key to its {@link LocationAvailabilityHolder} transport.
   */
  public final Map<ListenerHolder.ListenerKey<Object>, LocationAvailabilityHolder> pendingLocationListeners =
      new HashMap<>();
  /**
   * Maps each listener key to its {@link LocationCallbackHolder} transport.
   */
  public final Map<ListenerHolder.ListenerKey<Object>, LocationCallbackHolder>
      pendingLocationCallbacks = new HashMap<>();
  /**
   * Maps each listener key to its {@link LocationListenerHolder} transport.
   */
  public final Map<ListenerHolder.ListenerKey<location.LocationListener>, LocationListenerHolder> 
      listenerHolders = new HashMap<>();
  
  public final ApiCallback serviceSupplier;
  
  /**
   * Starts false; when it is true, unregisterMockMode sends setMockMode(false) and resets it.
   */
  public boolean mapped = false;
  
  public ListenerRegistry(Context context, ApiCallback serviceSupplier) {
    this.serviceSupplier = serviceSupplier;
  }
  
  /**
   * Each map is locked only while it is drained, one after another. Removals send action code 2. A
   * RemoteException from any call stops the walk, and the map being walked and the later maps are
   * left uncleared.
   */
  public void clearAll() throws RemoteException {
    synchronized (pendingLocationListeners) {
      for (Iterator<LocationAvailabilityHolder> i = pendingLocationListeners.values().iterator(); i.hasNext(); ) {
        LocationAvailabilityHolder holder = i.next();
        // Null values are skipped; their entries still go in the clear that follows.
        if (holder != null) {
          ((LocationManagerService) serviceSupplier.getService()).updateLocationListener(new ApiRepository(
              2, null, holder
                  , null, null, null));
        }
      } pendingLocationListeners.clear();
    } synchronized (listenerHolders) {
      for (Iterator<LocationListenerHolder> i = listenerHolders.values().iterator(); i.hasNext(); ) {
        LocationListenerHolder holder = i.next();
        if (holder != null) {
          ((LocationManagerService) serviceSupplier.getService())
              .updateLocationListener(ApiRepository.forRemoval(holder, null));
        }
      } listenerHolders.clear();
    } synchronized (pendingLocationCallbacks) {
      // Callback transports are removed through updateLocationRequest rather than
      // updateLocationListener.
      for (Iterator<LocationCallbackHolder> i = pendingLocationCallbacks.values().iterator(); i.hasNext(); ) {
        LocationCallbackHolder holder = i.next();
        if (holder != null) {
          ((LocationManagerService) serviceSupplier.getService())
              .updateLocationRequest(new LocationUpdateRequest(2
                  , (GeofencingRequest) null, holder, (IBinder) null));
        }
      } pendingLocationCallbacks.clear();
    }
  }
  
  /**
   * Checks the connection first, so a disconnected client fails before any map changes. The
   * registration sends action code 1 with the request, the transport and the callbacks binder when
   * one is given.
   */
  public void registerListener(ChargebacksSummary request, ListenerHolder<location.LocationListener> listener, Task callbacks)
      throws RemoteException {
    LocationListenerHolder transport;
    ApiCallback socketFactory = serviceSupplier;
    socketFactory.client.checkConnected();
    // Lookup and insert share one lock, so two calls with the same key share one transport; the
    // service call is made outside the lock.
    synchronized (listenerHolders) {
      ListenerHolder.ListenerKey<location.LocationListener> key = listener.getListenerKey();
      transport = listenerHolders.get(key);
      if (transport == null) {
        key = listener.getListenerKey();
        LocationListenerHolder holder = new LocationListenerHolder(listener);
        transport = holder;
        listenerHolders.put(key, transport);
      }
    }
    ((LocationManagerService) this.serviceSupplier.getService()).updateLocationListener(new ApiRepository(
        1, request, null,
        null, transport, callbacks == null ? (IBinder) null : callbacks.asBinder()));
  }
  
  public void unregisterMockMode() throws RemoteException {
    // Does nothing, not even the connection check, unless the flag is set.
    if (mapped) {
      ApiCallback socketFactory = serviceSupplier;
      socketFactory.client.checkConnected();
      ((LocationManagerService) serviceSupplier.getService()).setMockMode(false);
      mapped = false;
    }
  }
}

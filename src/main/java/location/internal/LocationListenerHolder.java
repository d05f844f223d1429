package location.internal;

import com.google.android.gms.common.api.internal.ListenerHolder;

/**
 * Binder transport for one ListenerHolder. ListenerRegistry keeps one per listener key.
 */
public final class LocationListenerHolder extends com.google.android.gms.location.e_2 {
  public final ListenerHolder<location.LocationListener> holder;
  
  public LocationListenerHolder(ListenerHolder<location.LocationListener> holder) {
    this.holder = holder;
  }
}

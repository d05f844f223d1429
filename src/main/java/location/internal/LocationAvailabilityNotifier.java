/*
 * Notifier for availability changes; notifyListener casts the listener to
 * location.LocationListener, so a listener of any other type throws ClassCastException.
 */
package location.internal;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;

public final class LocationAvailabilityNotifier implements ListenerHolder.Notifier {
  
  public LocationAvailabilityNotifier(LocationAvailability availabilty) {
  }

  @Override
  public void notifyListener(Object listener) {
    location.LocationListener callback = (location.LocationListener) listener;
  }

  @Override
  public void onNotifyListenerFailed() {
  }
}

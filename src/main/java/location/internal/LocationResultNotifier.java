/*
 * Delivers a LocationResult: notifyListener casts the listener to location.LocationListener and
 * calls onLocationResult with the stored result, and a failed notification is ignored.
 */
package location.internal;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationResult;

public final class LocationResultNotifier implements ListenerHolder.Notifier {
  public final LocationResult result;
  
  public LocationResultNotifier(LocationResult result) {
    this.result = result;
  }

  @Override
  public void notifyListener(Object listener) {
    ((location.LocationListener) listener).onLocationResult(result);
  }

  @Override
  public void onNotifyListenerFailed() {
  }
}

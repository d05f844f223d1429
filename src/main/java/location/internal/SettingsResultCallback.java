/*
 * Pairs a result holder with the settings callback stub, so that one LocationSettingsResult from
 * the service completes it.
 */
package location.internal;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.Preconditions;

public final class SettingsResultCallback extends SettingsCallbackStub {
  public BaseImplementation.ResultHolder<location.LocationSettingsResult> listener;
  
  public SettingsResultCallback(BaseImplementation.ResultHolder<location.LocationSettingsResult> listener) {
    // The holder is required, because the stub calls setResult on it without a null check.
    Preconditions.checkArgument(listener != null, "listener can't be null.");
    this.listener = listener;
  }
}

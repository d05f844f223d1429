package location.internal;

import com.google.android.gms.common.api.internal.BaseImplementation;

public final class SettingsResultCallback extends SettingsCallbackStub {
  public BaseImplementation.ResultHolder<location.LocationSettingsResult> listener;
  
  public SettingsResultCallback(BaseImplementation.ResultHolder<location.LocationSettingsResult> listener) {
    // Null is rejected up front because the stub calls setResult on it.
    support.Preconditions.checkArgument(listener != null, "listener can't be null.");
    this.listener = listener;
  }
}

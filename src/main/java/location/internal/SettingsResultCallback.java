package location.internal;

public final class SettingsResultCallback extends SettingsCallbackStub {
  public api.ResultHolder<location.LocationSettingsResult> listener;
  
  public SettingsResultCallback(api.ResultHolder<location.LocationSettingsResult> listener) {
    // Null is rejected up front because the stub calls setResult on it.
    support.Preconditions.checkArgument(listener != null, "listener can't be null.");
    this.listener = listener;
  }
}

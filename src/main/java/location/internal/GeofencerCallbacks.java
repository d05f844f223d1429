/*
 * Holds the one pending result holder for a geofence add or remove, plus the code that decides
 * which stub path is accepted, and delivers the remove result as a Status at most once.
 */
package location.internal;

import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

public final class GeofencerCallbacks extends GeofencerCallbackStub {
  public BaseImplementation.ResultHolder<Status> resultCallback;
  public final int resultCode;
  
  public GeofencerCallbacks(BaseImplementation.ResultHolder<Status> resultCallback, int resultCode) {
    this.resultCode = resultCode;
    this.resultCallback = resultCallback;
  }
  
  /**
   * Reached from the stub for codes 2 and 3. For example, 1002 is delivered as status 1002, while
   * 1 or 7 become status 13. After delivery the holder is nulled, so later calls only log.
   */
  public void onRemoveGeofencesResult(int result) {
    if (resultCallback == null) {
      Log.wtf("LocationClientImpl", "onRemoveGeofencesResult called multiple times");
      return;
    }
    // Codes outside the known ranges are reported as 1, which maps to status 13.
    if (result < 0 || result > 1) {
      if (1000 > result || result > 1002) {
        result = 1;
      }
    }
    if (result == 1) {
      result = 13;
    }
    Status status = new Status(result);
    resultCallback.setResult(status);
    resultCallback = null;
  }
}

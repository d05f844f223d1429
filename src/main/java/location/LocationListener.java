package location;

import com.google.android.gms.location.LocationResult;

/** Receives the location results that a listener holder hands on. */
public interface LocationListener {
    void onLocationResult(LocationResult result);
}

package location.internal;

import android.os.IInterface;

/** The geofencer callbacks binder interface (IGeofencerCallbacks). */
public interface Presenter extends IInterface {
}

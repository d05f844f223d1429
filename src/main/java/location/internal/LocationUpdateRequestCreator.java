/*
 * Reads a LocationUpdateRequest from a safe parcel: it loops over field headers up to the object
 * end, then builds the request through its binder-converting constructor.
 */
package location.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LocationUpdateRequestCreator implements Parcelable.Creator {
  
  @Override
  public Object createFromParcel(Parcel in) {
    int len = SafeParcelReader.validateObjectHeader(in);
    // Defaults apply when a field is absent. For example, a parcel with only field 3 gives
    // priority 1, no geofencing request, an orientation listener and no fused callback.
    int priority = 1; GeofencingRequest geofencingRequest = null;
    IBinder orientationListener = null; IBinder fusedLocationCallback = null;
    while (in.dataPosition() < len) {
      int next = in.readInt(); switch (0xFFFF & next) {
      case 1: priority = SafeParcelReader.readInt(in, next); break;
      case 2: geofencingRequest = SafeParcelReader.createParcelable(in, next,
          GeofencingRequest.CREATOR); break;
      case 3: orientationListener = SafeParcelReader.readIBinder(in, next); break;
      case 4: fusedLocationCallback = SafeParcelReader.readIBinder(in, next); break;
      // Unknown field ids are skipped, so newer parcels with extra fields still read.
      default: SafeParcelReader.skipUnknownField(in, next);
      }
    }
    SafeParcelReader.ensureAtEnd(in, len);
    return new LocationUpdateRequest(priority, geofencingRequest, orientationListener,
        fusedLocationCallback);
  }
  
  @Override
  public Object[] newArray(int pos) {
    return new LocationUpdateRequest[pos];
  }
}

/*
 * Rebuilds a GeofencingRequest from a safe parcel: it reads field headers until the object end is
 * reached, dispatches on each field id, and fills in the shared empty defaults for fields that are
 * missing.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

public final class GeofencingRequestCreator implements Parcelable.Creator {
  
  @Override
  public Object createFromParcel(Parcel in) {
    int len = SafeParcelReader.validateObjectHeader(in);
    com.google.android.gms.location.LocationRequest request = GeofencingRequest.EMPTY_REQUEST;
    List<com.google.android.gms.internal.location.zzbh> geofences = GeofencingRequest.EMPTY_GEOFENCES; String tag = null;
    while (in.dataPosition() < len) {
      int next = in.readInt();
      // The low 16 bits of each header hold the field id; for example, header 0x00080002 selects
      // case 2.
      switch (0xFFFF & next) {
      case 1:
        request = SafeParcelReader.createParcelable(in, next,
            com.google.android.gms.location.LocationRequest.CREATOR); break;
      case 2:
        geofences = SafeParcelReader.createTypedList(in, next, com.google.android.gms.internal.location.zzbh.CREATOR); break;
      case 3:
        tag = SafeParcelReader.createString(in, next); break;
      default:
        // Unknown ids are skipped, so parcels that carry extra fields still read.
        SafeParcelReader.skipUnknownField(in, next);
      }
    }
    // Throws if reading did not stop exactly at the object end.
    SafeParcelReader.ensureAtEnd(in, len);
    return new GeofencingRequest(request, geofences, tag);
  }
  
  @Override
  public Object[] newArray(int pos) {
    return new GeofencingRequest[pos];
  }
}

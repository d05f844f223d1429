/*
 * Parcelable value that carries a LocationRequest, a list of geofence entries and a tag. It is
 * written as a safe-parcel object with field ids 1 to 3, and GeofencingRequestCreator reads it
 * back.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import com.google.android.gms.common.internal.Objects;

public final class GeofencingRequest extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
  public com.google.android.gms.location.LocationRequest request;
  public List<com.google.android.gms.internal.location.zzbh> geofences;
  public String tag;
  
  
  /**
   * Shared defaults the creator uses when field 1 or 2 is absent from the parcel; the empty list
   * is immutable.
   */
  public static final List<com.google.android.gms.internal.location.zzbh> EMPTY_GEOFENCES = Collections.emptyList();
  public static final com.google.android.gms.location.LocationRequest EMPTY_REQUEST = new com.google.android.gms.location.LocationRequest();
  
  public static final Parcelable.Creator<GeofencingRequest> CREATOR =
    new GeofencingRequestCreator();
  
  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof GeofencingRequest)) {
      return false;
    }
    GeofencingRequest that = (GeofencingRequest) obj;
    return Objects.equal(request, that.request) &&
      Objects.equal(geofences, that.geofences) &&
      Objects.equal(tag, that.tag);
  }
  
  @Override
  public int hashCode() {
    // Hashes only request, which stays consistent with equals, since equal objects have equal
    // requests; request must be non-null here.
    return request.hashCode();
  }
  
  @Override
  public void writeToParcel(Parcel out, int flags) {
    int pos = support.SafeParcelWriter.o(out, 20293);
    support.SafeParcelWriter.writeParcelable(out, 1, request, flags, false);
    support.SafeParcelWriter.writeTypedList(out, 2, geofences,
        false);
    support.SafeParcelWriter.writeString(out, 3, tag, false);
    // Closes the object started at pos; the field ids 1 to 3 written above must match the cases in
    // GeofencingRequestCreator.
    support.SafeParcelWriter.finishObjectHeader(out, pos);
  }
  
  public GeofencingRequest(com.google.android.gms.location.LocationRequest request, List<com.google.android.gms.internal.location.zzbh> geofences, String tag) {
    this.request = request; this.geofences = geofences; this.tag = tag;
    
  }
}

/*
 * Safe-parcel object for a location update request: a priority int, an optional GeofencingRequest
 * and two optional callback interfaces. The constructor takes raw IBinders and turns each into a
 * typed interface. writeToParcel turns them back into binders. LocationUpdateRequestCreator reads
 * fields 1 to 4 and passes them to that constructor.
 */
package location.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class LocationUpdateRequest extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
  public int priority;
  public GeofencingRequest geofencingRequest;
  public location.OrientationListener orientationListener;
  public Task fusedLocationCallback;
  
  
  public static final Parcelable.Creator<LocationUpdateRequest> CREATOR =
    new LocationUpdateRequestCreator();
  
  @Override
  public void writeToParcel(Parcel out, int flags) {
    int pos = support.SafeParcelWriter.o(out, 20293);
    int state = priority;
    support.SafeParcelWriter.r(out, 1, 4);
    // Field 1 holds priority as a raw int, which the creator reads back with readInt.
    out.writeInt(state);
    support.SafeParcelWriter.writeParcelable(out, 2, geofencingRequest,
        flags, false);
    // A null listener is written as a null binder; the creator then passes null, and the
    // constructor keeps the field null.
    support.SafeParcelWriter.writeIBinder(out, 3,
        (orientationListener == null ? 
        null : orientationListener.asBinder()), false);
    support.SafeParcelWriter.writeIBinder(out, 4,
        (fusedLocationCallback == null ? 
        null : fusedLocationCallback.asBinder()), false);
    support.SafeParcelWriter.finishObjectHeader(out, pos);
  }
  
  public LocationUpdateRequest(int priority, GeofencingRequest geofencingRequest, IBinder orientationListener,
      IBinder fusedLocationCallback) {
    
    this.priority = priority; this.geofencingRequest = geofencingRequest;
    location.OrientationListener o;
    
    if (orientationListener == null) {
      o = null;
    } else {
      int ignored = com.google.android.gms.location.d_2.a;
      IInterface iface = 
        orientationListener.queryLocalInterface("com.google.android.gms.location.IDeviceOrientationListener");
      if (iface instanceof location.OrientationListener) {
        o = (location.OrientationListener) iface;
      } else {
        o = new location.OrientationListenerProxy(orientationListener);
      }
    }
    this.orientationListener = o;
    
    Task t;
    if (fusedLocationCallback == null) {
      t = null;
    } else {
      IInterface iFace = fusedLocationCallback
          .queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
      // Same choice for the fused callback: the local Task if it is in this process, otherwise a
      // FusedLocationCallbackProxy.
      if (iFace instanceof Task) {
        t = (Task) iFace;
      } else {
        t = new FusedLocationCallbackProxy(fusedLocationCallback);
      }
    }
    this.fusedLocationCallback = t;
  }
}

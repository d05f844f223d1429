package location;

import safeparcel.AbstractSafeParcelable;

/** A request parcel that the location manager service takes. */
public abstract class GeofenceRemovalRequest extends AbstractSafeParcelable {
}

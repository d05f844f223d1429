package location;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** A request parcel that the location manager service takes. */
public abstract class LocationSettingsRequest extends AbstractSafeParcelable {
}

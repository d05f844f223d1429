/*
 * Wraps the Play-services LocationSettingsResult so it can travel as this class. Reading and
 * writing both use the wrapped type's own parcel format, so a result written here reads back
 * through CREATOR as a new wrapper around a freshly read result.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** The location-settings result read from a parcel; hands on to the served LocationSettingsResult. */
public class LocationSettingsResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LocationSettingsResult> CREATOR = new Parcelable.Creator<LocationSettingsResult>() {
        @Override
        public LocationSettingsResult createFromParcel(Parcel in) {
            // Reads with the Play-services creator and wraps the result, so the parcel layout is
            // that type's and not one of this class.
            return new LocationSettingsResult(com.google.android.gms.location.LocationSettingsResult.CREATOR.createFromParcel(in));
        }

        @Override
        public LocationSettingsResult[] newArray(int size) {
            return new LocationSettingsResult[size];
        }
    };

    public final com.google.android.gms.location.LocationSettingsResult result;

    public LocationSettingsResult(com.google.android.gms.location.LocationSettingsResult result) {
        this.result = result;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        result.writeToParcel(out, flags);
    }
}

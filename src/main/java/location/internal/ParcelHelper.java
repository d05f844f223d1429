/*
 * Writes and reads binder-call arguments so that a null value survives the trip. writeParcelable
 * puts an int flag (0 for null, 1 for present) before the body, and createParcelable reads the
 * same flag first, so both ends must use the pair in the same order.
 */
package location.internal;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** Binder-call parcel helpers: a parcelable behind a presence flag, and a binder interface. */
public final class ParcelHelper {
    public static final int FLAGS = 0;

    private ParcelHelper() {
    }

    public static void writeParcelable(Parcel data, Parcelable value) {
        if (value == null) {
            data.writeInt(0);
        } else {
            data.writeInt(1);
            value.writeToParcel(data, FLAGS);
        }
    }

    public static void writeStrongInterface(Parcel data, IInterface value) {
        data.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static <T> T createParcelable(Parcel data, Parcelable.Creator<T> creator) {
        return data.readInt() == 0 ? null : creator.createFromParcel(data);
    }
}

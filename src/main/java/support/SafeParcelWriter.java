package support;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Writes safe-parcel fields; hands on to the served SafeParcelWriter. o = begin the object
 * header, r = the header of a fixed-size field (its size in the high half, its id in the low half).
 */
public final class SafeParcelWriter {
    private SafeParcelWriter() {
    }

    /** The object header; the id is always the object header id, 20293. */
    public static int o(Parcel out, int id) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(out);
    }

    public static void r(Parcel out, int id, int size) {
        out.writeInt((size << 16) | id);
    }

    public static void finishObjectHeader(Parcel out, int position) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(out, position);
    }

    public static void writeParcelable(Parcel out, int id, Parcelable value, int flags, boolean writeNull) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(out, id, value, flags, writeNull);
    }

    public static void writeIBinder(Parcel out, int id, IBinder value, boolean writeNull) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeIBinder(out, id, value, writeNull);
    }

    public static <T extends Parcelable> void writeTypedList(Parcel out, int id, List<T> value, boolean writeNull) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedList(out, id, value, writeNull);
    }

    public static void writeString(Parcel out, int id, String value, boolean writeNull) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(out, id, value, writeNull);
    }
}

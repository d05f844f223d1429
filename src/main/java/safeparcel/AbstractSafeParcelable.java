package safeparcel;

/** A safe parcelable: the served GMS AbstractSafeParcelable. */
public abstract class AbstractSafeParcelable extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
}

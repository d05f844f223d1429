package location.internal;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** The location request parcel that a listener registration carries. */
public abstract class ChargebacksSummary extends AbstractSafeParcelable {
}

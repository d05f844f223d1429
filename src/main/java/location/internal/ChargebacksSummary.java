package location.internal;

import safeparcel.AbstractSafeParcelable;

/** The location request parcel that a listener registration carries. */
public abstract class ChargebacksSummary extends AbstractSafeParcelable {
}

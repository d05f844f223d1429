/*
 * Holds one listener update and writes it as a safe parcel whose field numbers 1 to 6 follow the
 * constructor order. forRemoval builds the removal case, which carries only the listener binder
 * and the callbacks binder.
 */
package location.internal;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * The location-listener update parcel: the operation (1 register, 2 remove), the request, the
 * callback binders and the pending intent it concerns.
 */
public class ApiRepository extends AbstractSafeParcelable {
    public final int operation;
    public final ChargebacksSummary request;
    public final IBinder availabilityCallback;
    public final PendingIntent pendingIntent;
    public final IBinder listener;
    public final IBinder callbacks;

    public ApiRepository(int operation, ChargebacksSummary request, IBinder availabilityCallback,
            PendingIntent pendingIntent, IBinder listener, IBinder callbacks) {
        this.operation = operation;
        this.request = request;
        this.availabilityCallback = availabilityCallback;
        this.pendingIntent = pendingIntent;
        this.listener = listener;
        this.callbacks = callbacks;
    }

    public static ApiRepository forRemoval(IBinder listener, Task callbacks) {
        // A null callbacks object gives a null binder instead of a NullPointerException; request,
        // availabilityCallback and pendingIntent stay null for a removal.
        return new ApiRepository(2, null, null, null, listener, callbacks == null ? null : callbacks.asBinder());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The value o returns is kept and passed to finishObjectHeader after the last field, so
        // every field write has to sit between those two calls.
        int pos = support.SafeParcelWriter.o(out, 20293);
        support.SafeParcelWriter.r(out, 1, 4);
        out.writeInt(operation);
        support.SafeParcelWriter.writeParcelable(out, 2, request, flags, false);
        support.SafeParcelWriter.writeIBinder(out, 3, availabilityCallback, false);
        support.SafeParcelWriter.writeParcelable(out, 4, pendingIntent, flags, false);
        support.SafeParcelWriter.writeIBinder(out, 5, listener, false);
        support.SafeParcelWriter.writeIBinder(out, 6, callbacks, false);
        support.SafeParcelWriter.finishObjectHeader(out, pos);
    }
}

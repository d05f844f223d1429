package location.internal;

import android.os.IInterface;

/** The fused-location-provider callback binder interface. */
public interface Task extends IInterface {
}

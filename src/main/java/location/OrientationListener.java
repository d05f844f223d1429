package location;

import android.os.IInterface;

/** The device-orientation listener binder interface. */
public interface OrientationListener extends IInterface {
}

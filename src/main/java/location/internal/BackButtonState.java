package location.internal;

import android.os.IInterface;

/** The location-settings callbacks binder interface (ISettingsCallbacks). */
public interface BackButtonState extends IInterface {
}

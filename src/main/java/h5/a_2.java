package h5;

import com.google.android.play.core.appupdate.AppUpdateInfo;

/** Minified name of AppUpdateInfo: l = installStatus, p = updateAvailability; hands on to the served one. */
public class a_2 {
    public final AppUpdateInfo info;

    public a_2(AppUpdateInfo info) {
        this.info = info;
    }

    public int l() {
        return info.installStatus();
    }

    public int p() {
        return info.updateAvailability();
    }
}

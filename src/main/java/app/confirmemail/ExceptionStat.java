/*
 * Holds one login error as an ErrorResult together with a flag saying whether it is shown as a
 * toast, with value-style equality over both fields.
 */
package app.confirmemail;

import app.provider.ErrorResult;

import kotlin.jvm.internal.Intrinsics;

public final class ExceptionStat {
    public ErrorResult defaultErrorBundle;
    public boolean isToast;

    public ExceptionStat(ErrorResult defaultErrorBundle, boolean isToast) {
        this.defaultErrorBundle = defaultErrorBundle;
        this.isToast = isToast;
    }

    public String toString() {
        return "ExceptionStat(defaultErrorBundle=" + defaultErrorBundle + ", isToast=" + isToast + ')';
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExceptionStat)) {
            return false;
        }
        ExceptionStat exceptionStat = (ExceptionStat) o;
        if (!Intrinsics.areEqual(defaultErrorBundle, exceptionStat.defaultErrorBundle)) {
            return false;
        }
        return isToast == exceptionStat.isToast;
    }

    public int hashCode() {
        // The bundle hash is scaled by 31 and the flag adds 1 or 0, so a bundle hash of 2 gives 62
        // without a toast and 63 with one.
        int hashCode = defaultErrorBundle.hashCode() * 31;
        boolean z = isToast;
        return hashCode + (z ? 1 : 0);
    }
}

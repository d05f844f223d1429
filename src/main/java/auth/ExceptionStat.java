/*
 * Pairs an ErrorResult with an isToast flag as the value posted on
 * AuthSetupViewModel.exceptionStats. The observers' error branches pass both fields straight to
 * showError, and equality and hashing use both fields.
 */
package auth;

import kotlin.jvm.internal.Intrinsics;

import app.provider.ErrorResult;

public final class ExceptionStat {
    public ErrorResult defaultErrorBundle;
    public boolean isToast;

    public ExceptionStat(final ErrorResult defaultErrorBundle, final boolean isToast) {
        this.defaultErrorBundle = defaultErrorBundle;
        this.isToast = isToast;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (!(o instanceof ExceptionStat)) {
                return false;
            }
            final ExceptionStat exceptionStat = (ExceptionStat) o;
            if (!Intrinsics.areEqual(this.defaultErrorBundle, exceptionStat.defaultErrorBundle)) {
                return false;
            }
            if (this.isToast != exceptionStat.isToast) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = this.defaultErrorBundle.hashCode();
        final boolean isToast = this.isToast;
        // n ends as 1 when isToast is true and 0 otherwise. For example, a bundle hash of 10 with
        // isToast true gives 10 * 31 + 1 = 311.
        int n = 1;
        if (!isToast) {
            n = isToast ? 1 : 0;
        }
        return hashCode * 31 + n;
    }

    @Override
    public String toString() {
        final StringBuilder a = android.support.v4.media.b_2.a("ExceptionStat(defaultErrorBundle=");
        a.append(this.defaultErrorBundle);
        a.append(", isToast=");
        a.append(this.isToast);
        a.append(')');
        return a.toString();
    }
}

/*
 * Pairs an error result with a flag that picks how the error is shown, a toast when isToast is
 * true and an alert otherwise, and gives the pair value equality. Two instances are equal when
 * their error results are equal and their flags match, and equal instances produce the same hash
 * code.
 */
package app.survey;

import app.provider.ErrorResult;

import kotlin.jvm.internal.Intrinsics;

public final class ExceptionStat {
    public ErrorResult errorBundle;
    public boolean isToast;

    public ExceptionStat(ErrorResult errorResult, boolean isToast) {
        this.errorBundle = errorResult;
        this.isToast = isToast;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExceptionStat)) {
            return false;
        }
        ExceptionStat exceptionStat = (ExceptionStat) other;
        return Intrinsics.areEqual((Object) this.errorBundle, (Object) exceptionStat.errorBundle) && this.isToast == exceptionStat.isToast;
    }

    @Override
    public final int hashCode() {
        // The error's hash is multiplied by 31 and the flag adds 1 when true or 0 when false, so a
        // hash of 7 with isToast true gives 218. errorBundle must be non-null here because its
        // hashCode is called directly.
        int hashCode = this.errorBundle.hashCode() * 31;
        boolean toast = this.isToast;
        if (toast) {
            toast = true;
        }
        return hashCode + (toast ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ExceptionStat(defaultErrorBundle=");
        builder.append(this.errorBundle);
        builder.append(", isToast=");
        builder.append(this.isToast);
        builder.append(')');
        return builder.toString();
    }
}

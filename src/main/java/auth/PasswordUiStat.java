/*
 * Holds the password field's error stat as the state of AuthSetupViewModel.passwordUiState. The
 * view model changes that stat in place and PasswordVerificationObserver renders it.
 */
package auth;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordUiStat {
    public final TextFieldErrorStat passwordErrorStat;

    public PasswordUiStat(final TextFieldErrorStat passwordErrorStat) {
        this.passwordErrorStat = passwordErrorStat;
    }

    public PasswordUiStat() {
        this(null, 1);
    }

    public PasswordUiStat(TextFieldErrorStat passwordErrorStat, final int n) {
        // Bit 0 of n replaces the given stat with a new TextFieldErrorStat. For example, (null, 1)
        // yields a new stat, while n = 0 keeps the argument as passed.
        if ((n & 0x1) != 0x0) {
            passwordErrorStat = new TextFieldErrorStat(false, null, 3);
        }
        this.passwordErrorStat = passwordErrorStat;
    }

    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof PasswordUiStat && Intrinsics.areEqual(this.passwordErrorStat, ((PasswordUiStat)o).passwordErrorStat));
    }

    @Override
    public int hashCode() {
        return this.passwordErrorStat.hashCode();
    }

    @Override
    public String toString() {
        final StringBuilder a = android.support.v4.media.b_2.a("PasswordUIStat(passwordErrorStat=");
        a.append(this.passwordErrorStat);
        a.append(')');
        return a.toString();
    }
}

/*
 * Immutable holder for the password-field error that ChangeEmailObserver pushes to emailState,
 * with value equality over that one field.
 */
package app.confirmemail;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmEmailUiState {
    public final TextFieldError passwordErrorStat;

    public ConfirmEmailUiState() {
        // The default is a TextFieldError built as (false, null, 3), the same default
        // CodeVerificationUiState builds.
        this(new TextFieldError(false, null, 3));
    }

    public ConfirmEmailUiState(TextFieldError trextfielderror) {
        Intrinsics.checkNotNullParameter(trextfielderror, "passwordErrorStat");
        passwordErrorStat = trextfielderror;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfirmEmailUiState)) {
            return false;
        }
        ConfirmEmailUiState trconfirmemailuistat = (ConfirmEmailUiState) obj;
        // Two states are equal exactly when their field errors are equal, which keeps equals
        // consistent with hashCode.
        if (!Intrinsics.areEqual(passwordErrorStat, trconfirmemailuistat.passwordErrorStat)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return passwordErrorStat.hashCode();
    }

    @Override
    public String toString() {
        return android.support.v4.media.b_2.a("ConfirmEmailUIStat(passwordErrorStat=").append(passwordErrorStat).append(')').toString();
    }
}

/*
 * Holds the email field's error state for the verify-account screen. The no-argument constructor
 * builds the default state, a TextFieldError with no error. Equality and hash depend only on that
 * one field.
 */
package app.confirmemail;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyAccountUiState {
    public final TextFieldError emailErrorStat;

    // Bit 0 of the mask selects the default (no error) email state.
    public VerifyAccountUiState(TextFieldError errorStat, int defaultMask) {
        TextFieldError errorStat2 = errorStat;
        // An errorStat passed in is discarded when bit 0 is set, so mask 1 gives the default even
        // for a non-null argument, while mask 0 keeps the argument.
        if ((defaultMask & 1) != 0) {
            errorStat2 = new TextFieldError(false, null, 3);
        }
        // With bit 0 clear, a null errorStat throws here.
        Intrinsics.checkNotNullParameter(errorStat2, "emailErrorStat");
        this.emailErrorStat = errorStat2;
    }

    public VerifyAccountUiState() {
        this(null, 1);
    }

    public String toString() {
        return "VerifyAccountUiStat(emailErrorStat=" + this.emailErrorStat + ')';
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerifyAccountUiState)) {
            return false;
        }
        return Intrinsics.areEqual(this.emailErrorStat, ((VerifyAccountUiState) obj).emailErrorStat);
    }

    public int hashCode() {
        // Equal states have equal hashes because both rely only on emailErrorStat.
        return this.emailErrorStat.hashCode();
    }
}

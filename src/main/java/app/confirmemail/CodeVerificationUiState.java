/*
 * Immutable holder for the code-verification field's error, with value equality over that single
 * field.
 */
package app.confirmemail;

import kotlin.jvm.internal.Intrinsics;

public final class CodeVerificationUiState {
    public final TextFieldError codeErrorStat;

    public CodeVerificationUiState() {
        this(null, 1);
    }

    public CodeVerificationUiState( TextFieldError errorStat, int defaultMask) {
        // Bit 0 of defaultMask selects the default. The no-arg constructor passes null with mask 1
        // and gets a fresh TextFieldError(false, null, 3). Without the bit, a null argument throws.
        if ((defaultMask & 1) != 0)
        {
            errorStat = new TextFieldError(false, null, 3);
        }
        Intrinsics.checkNotNullParameter(errorStat, "codeErrorStat");
        codeErrorStat = errorStat;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CodeVerificationUiState)) {
            return false;
        }
        CodeVerificationUiState trcodeverificationuistat = (CodeVerificationUiState) obj;
        // Equality depends only on codeErrorStat, and hashCode delegates to it, so equal states
        // always hash equally.
        if (!Intrinsics.areEqual(codeErrorStat, trcodeverificationuistat.codeErrorStat)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return codeErrorStat.hashCode();
    }

    @Override
    public String toString() {
        // Builds text of the form CodeVerificationUIStat(codeErrorStat=...) from the field's own
        // toString.
        return android.support.v4.media.b_2.a("CodeVerificationUIStat(codeErrorStat=").append(codeErrorStat).append(')').toString();
    }
}

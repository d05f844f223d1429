/*
 * Holds the verification code field's error state as one non-null TextFieldErrorStat, with
 * equality, hash and text taken only from that state. VerificationCodeObserver's kind-0 branch
 * reads verificationCodeErrorStat to decide what the error text view shows.
 */
package auth;

import android.support.v4.media.b_2;

import kotlin.jvm.internal.Intrinsics;

public final class VerificationCodeUIStat {
    public final TextFieldErrorStat verificationCodeErrorStat;

    public VerificationCodeUIStat() {
        this(null, 1);
    }

    /**
     * Bit 1 of i swaps in a new no-error state, so this(null, 1) gives hasError false and error
     * null. With bit 1 clear, a null argument throws.
     */
    public VerificationCodeUIStat(TextFieldErrorStat textFieldErrorStat, int i) {
        if ((i & 1) != 0) {
            textFieldErrorStat = new TextFieldErrorStat(false, null, 3);
        }
        Intrinsics.checkNotNullParameter(textFieldErrorStat, "verificationCodeErrorStat");
        this.verificationCodeErrorStat = textFieldErrorStat;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VerificationCodeUIStat)) {
            return false;
        }
        VerificationCodeUIStat verificationCodeUIStat = (VerificationCodeUIStat) other;
        if (!Intrinsics.areEqual(this.verificationCodeErrorStat, verificationCodeUIStat.verificationCodeErrorStat)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.verificationCodeErrorStat.hashCode();
    }

    public String toString() {
        StringBuilder a2 = b_2.a("VerificationCodeUIStat(verificationCodeErrorStat=");
        a2.append(this.verificationCodeErrorStat);
        a2.append(')');
        return a2.toString();
    }
}

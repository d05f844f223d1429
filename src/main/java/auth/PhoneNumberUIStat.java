/*
 * Holds the error state of the phone number field as one non-null TextFieldErrorStat. Equality,
 * hash and text are built only from that state, so two instances match exactly when their error
 * states match.
 */
package auth;

import android.support.v4.media.b_2;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberUIStat {
    public final TextFieldErrorStat phoneNumberErrorStat;

    public PhoneNumberUIStat() {
        this(null, 1);
    }

    /**
     * Bit 1 of i replaces the given state with a fresh no-error one, so this(null, 1) yields
     * hasError false and error null. With bit 1 clear, a null state throws.
     */
    public PhoneNumberUIStat(TextFieldErrorStat textFieldErrorStat, int i) {
        if ((i & 1) != 0) {
            textFieldErrorStat = new TextFieldErrorStat(false, null, 3);
        }
        Intrinsics.checkNotNullParameter(textFieldErrorStat, "phoneNumberErrorStat");
        this.phoneNumberErrorStat = textFieldErrorStat;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhoneNumberUIStat)) {
            return false;
        }
        PhoneNumberUIStat phoneNumberUIStat = (PhoneNumberUIStat) other;
        if (!Intrinsics.areEqual(this.phoneNumberErrorStat, phoneNumberUIStat.phoneNumberErrorStat)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.phoneNumberErrorStat.hashCode();
    }

    public String toString() {
        StringBuilder a = b_2.a("PhoneNumberUIStat(phoneNumberErrorStat=");
        a.append(this.phoneNumberErrorStat);
        a.append(')');
        return a.toString();
    }
}

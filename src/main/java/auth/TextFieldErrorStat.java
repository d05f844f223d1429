/*
 * Mutable error state for one text field: a flag and an optional message, compared, hashed and
 * printed using both values.
 */
package auth;

import android.support.v4.media.b_2;

import kotlin.jvm.internal.Intrinsics;

public final class TextFieldErrorStat {
    public boolean hasError;

    public String error;

    public TextFieldErrorStat() {
        this(false, null, 3);
    }

    /**
     * Each set bit of i discards its argument for a default: bit 1 forces hasError false and bit 2
     * forces error null. For example, (true, "x", 2) keeps hasError true but drops the message.
     */
    public TextFieldErrorStat(boolean z, String str, int i) {
        z = (i & 1) != 0 ? false : z;
        this.hasError = z;
        this.error = (i & 2) != 0 ? null : str;
    }

    public TextFieldErrorStat(boolean hasError, String error) {
        this.hasError = hasError;
        this.error = error;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextFieldErrorStat)) {
            return false;
        }
        TextFieldErrorStat textFieldErrorStat = (TextFieldErrorStat) other;
        if (this.hasError != textFieldErrorStat.hasError) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, textFieldErrorStat.error)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the fields as flag times 31 plus the message hash, using 0 for a null message;
     * hasError true with error null gives 31.
     */
    public int hashCode() {
        int hashCode = this.hasError ? 1 : 0;
        int i = hashCode * 31;
        String str = this.error;
        return i + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        StringBuilder a = b_2.a("TextFieldErrorStat(hasError=");
        a.append(this.hasError);
        a.append(", error=");
        a.append(this.error);
        a.append(')');
        return a.toString();
    }
}

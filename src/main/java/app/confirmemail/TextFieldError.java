/*
 * Describes one form field's validation result as a flag and an optional message. Equality and
 * hashing go by value, so UI states built from it compare by content.
 */
package app.confirmemail;

import java.util.Objects;

public final class TextFieldError {

    public boolean hasError;
    public String error;

    public TextFieldError() {
        this(false, null, 3);
    }

    /**
     * This is the only constructor that keeps a message; the mask constructor always drops its
     * error argument.
     */
    public TextFieldError(boolean hasError, String error) {
        this.hasError = hasError;
        this.error = error;
    }

    // The error text always starts out null here; bit 1 of mask resets hasError to false.
    public TextFieldError(boolean hasError, String error, int mask) {
        this((mask & 1) != 0 ? false : hasError, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextFieldError)) {
            return false;
        }
        TextFieldError textFieldErrorStat = (TextFieldError) obj;
        if (this.hasError != textFieldErrorStat.hasError) {
            return false;
        }
        if (!Objects.equals(this.error, textFieldErrorStat.error)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: hasError true with a null error hashes to 1 × 31 + 0 = 31, and an empty error
        // (false, null) hashes to 0.
        boolean hasError = this.hasError;
        int i = 0;
        if (hasError) {
            i = 1;
        }
        int result = i * 31;
        String error = this.error;
        int hashCode = error == null ? 0 : error.hashCode();
        return result + hashCode;
    }

    @Override
    public String toString() {
        StringBuilder sb = android.support.v4.media.b_2.a("TextFieldErrorStat(hasError=");
        sb.append(this.hasError);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(')');
        return sb.toString();
    }
}

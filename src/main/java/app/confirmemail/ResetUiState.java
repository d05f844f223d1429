/*
 * Holds the error state of the new-password and retype-password fields as an immutable value with
 * field-by-field equality, which ResetPasswordObserver reads to update the form.
 */
package app.confirmemail;

import java.util.Objects;

public final class ResetUiState {

    public final TextFieldError passwordError;
    public final TextFieldError reTypePasswordError;

    /**
     * Mask 3 sets both bits, so a default state holds two fresh TextFieldErrors with hasError
     * false and error null, and any two default states are equal.
     */
    public ResetUiState() {
        this(null, null, 3);
    }

    /**
     * Example: for mask 1, passwordError is replaced with an empty error while the
     * reTypePasswordError argument is kept as given.
     */
    public ResetUiState(TextFieldError passwordError, TextFieldError reTypePasswordError, int mask) {
        // Each set bit in mask replaces the matching argument with an empty error state.
        TextFieldError textFieldError = (mask & 1) != 0 ? new TextFieldError(false, null, 3) : passwordError;
        reTypePasswordError = (mask & 2) != 0 ? new TextFieldError(false, null, 3) : reTypePasswordError;
        this.passwordError = textFieldError;
        this.reTypePasswordError = reTypePasswordError;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResetUiState)) {
            return false;
        }
        ResetUiState signUpUIStat = (ResetUiState) obj;
        if (!Objects.equals(this.passwordError, signUpUIStat.passwordError)) {
            return false;
        }
        if (!Objects.equals(this.reTypePasswordError, signUpUIStat.reTypePasswordError)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes in declaration order with the factor 31, over the same
        // fields equals compares, so equal states hash alike.
        return (this.passwordError.hashCode() * 31) + this.reTypePasswordError.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = android.support.v4.media.b_2.a("ResetUIStat(passwordErrorStat=");
        sb.append(this.passwordError);
        sb.append(", reTypePasswordErrorStat=");
        sb.append(this.reTypePasswordError);
        sb.append(')');
        return sb.toString();
    }
}

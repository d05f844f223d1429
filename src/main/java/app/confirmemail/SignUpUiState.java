/*
 * Holds the error state of the five sign-up fields as an immutable value with field-by-field
 * equality. SignUpObserver2 reads each field to set its edit text and error label.
 */
package app.confirmemail;

import java.util.Objects;

public final class SignUpUiState {

    public final TextFieldError firstNameError;
    public final TextFieldError lastNameError;
    public final TextFieldError emailError;
    public final TextFieldError passwordError;
    public final TextFieldError confirmPasswordError;

    /**
     * Mask 31 is binary 11111, so all five bits are set and every field starts as a fresh
     * TextFieldError with hasError false and error null.
     */
    public SignUpUiState() {
        this(null, null, null, null, null, 31);
    }

    /**
     * Bits map in parameter order: 1 first name, 2 last name, 4 email, 8 password and 16 confirm
     * password. For mask 12 (4 plus 8), email and password are replaced with empty errors and the
     * other three arguments are kept as given.
     */
    public SignUpUiState(TextFieldError firstNameError, TextFieldError lastNameError, TextFieldError emailError, TextFieldError passwordError, TextFieldError confirmPasswordError, int mask) {
        // Each set bit in mask replaces the matching argument with an empty error state.
        TextFieldError textFieldError = (mask & 1) != 0 ? new TextFieldError(false, null, 3) : firstNameError;
        TextFieldError textFieldError2 = (mask & 2) != 0 ? new TextFieldError(false, null, 3) : lastNameError;
        TextFieldError textFieldError3 = (mask & 4) != 0 ? new TextFieldError(false, null, 3) : emailError;
        TextFieldError textFieldError4 = (mask & 8) != 0 ? new TextFieldError(false, null, 3) : passwordError;
        confirmPasswordError = (mask & 16) != 0 ? new TextFieldError(false, null, 3) : confirmPasswordError;
        this.firstNameError = textFieldError;
        this.lastNameError = textFieldError2;
        this.emailError = textFieldError3;
        this.passwordError = textFieldError4;
        this.confirmPasswordError = confirmPasswordError;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignUpUiState)) {
            return false;
        }
        // Fields are compared in declaration order, and the first mismatch returns false.
        // TextFieldError compares by value, so two default states are equal.
        SignUpUiState signUpUIStat = (SignUpUiState) obj;
        if (!Objects.equals(this.firstNameError, signUpUIStat.firstNameError)) {
            return false;
        }
        if (!Objects.equals(this.lastNameError, signUpUIStat.lastNameError)) {
            return false;
        }
        if (!Objects.equals(this.emailError, signUpUIStat.emailError)) {
            return false;
        }
        if (!Objects.equals(this.passwordError, signUpUIStat.passwordError)) {
            return false;
        }
        if (!Objects.equals(this.confirmPasswordError, signUpUIStat.confirmPasswordError)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-based polynomial over the five field hashes, in the same order equals uses, so
        // equal states hash alike.
        return (((((((this.firstNameError.hashCode() * 31) + this.lastNameError.hashCode()) * 31) + this.emailError.hashCode()) * 31) + this.passwordError.hashCode()) * 31) + this.confirmPasswordError.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = android.support.v4.media.b_2.a("SignUpUiStat(firstNameErrorStat=");
        sb.append(this.firstNameError);
        sb.append(", lastNameErrorStat=");
        sb.append(this.lastNameError);
        sb.append(", emailErrorStat=");
        sb.append(this.emailError);
        sb.append(", passwordErrorStat=");
        sb.append(this.passwordError);
        sb.append(", confirmPasswordErrorStat=");
        sb.append(this.confirmPasswordError);
        sb.append(')');
        return sb.toString();
    }
}

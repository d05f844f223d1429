package app.common;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Checks that a string is one whole e-mail address.
 */
public final class EmailValidator {
    public static boolean isValid(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidEmail(String email) {
        return isValid(email);
    }
}

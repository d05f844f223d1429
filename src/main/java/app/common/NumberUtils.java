/*
 * Static helpers that format a double with two decimals and parse an int, falling back to 0.
 */
package app.common;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import app.util2.Logger;

public class NumberUtils {

    public NumberUtils() {
        throw new IllegalStateException("Utility class");
    }

    @SuppressLint("DefaultLocale")
    public static String formatDecimal(double d) {
        // Uses the default locale, so 3.14159 gives "3.14" or "3,14" depending on it.
        return String.format("%.2f", d);
    }

    /**
     * Null, empty, "12a" or out-of-int-range text all yield 0; only the last two are logged.
     */
    public static int parseIntOrZero(String value) {
        try {
            if (TextUtils.isEmpty(value)) {
                return 0;
            }
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Logger.error(NumberUtils.class.getSimpleName(), e.getMessage());
        }

        return 0;
    }
}

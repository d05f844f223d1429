package o3;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Formats amounts as US dollars ("$1,234.50") and reads such text back.
 */
public class CurrencyFormatter {

    public static String format(double amount) {
        return NumberFormat.getCurrencyInstance(Locale.US).format(amount);
    }

    public static String getFormattedCurrencyString(double amount) {
        return format(amount);
    }

    /** Drops the dollar sign, grouping commas and spaces; the rest must be a number. */
    public static double parsePrice(String price) {
        return Double.parseDouble(price.replace("$", "").replace(",", "").trim());
    }
}

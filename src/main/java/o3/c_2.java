package o3;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * The activity feed's currency formatter: d gives an amount as US dollars ("$1,234.50",
 * "-$12.00"), and null for a missing or non-numeric (NaN) amount.
 */
public final class c_2 {
    private c_2() {
    }

    public static String d(Double amount) {
        if (amount == null || amount.isNaN()) {
            return null;
        }
        DecimalFormat format = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US));
        return (amount < 0 ? "-$" : "$") + format.format(Math.abs(amount));
    }
}

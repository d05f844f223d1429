package app.format;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Formats amounts as US dollars ("$1,234.50", "-$12.00") and quantities as whole numbers
 * ("1,200"), and reads amounts back from text that may carry "$", "," or spaces.
 */
public final class CurrencyFormatter {

    private CurrencyFormatter() {
    }

    public static String format(double amount) {
        DecimalFormat format = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US));
        return (amount < 0 ? "-$" : "$") + format.format(Math.abs(amount));
    }

    /** An amount given as text; without the symbol, "1,234.50" or "-12.00". */
    public static String format(String amount, boolean withSymbol) {
        String text = format(toAmount(amount));
        return withSymbol ? text : text.replace("$", "");
    }

    public static String getFormattedCurrencyString(double amount) {
        return format(amount);
    }

    public static String formatAmount(double amount) {
        return format(amount);
    }

    /** Text such as "$1,234.50" or "12" as a number; empty or unreadable text gives 0. */
    public static double toAmount(String text) {
        if (text == null) {
            return 0;
        }
        String plain = text.replace("$", "").replace(",", "").trim();
        try {
            return plain.isEmpty() ? 0 : Double.parseDouble(plain);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double parsePrice(String text) {
        return toAmount(text);
    }

    public static double parseAmount(String text) {
        return toAmount(text);
    }

    public static double parse(String text) {
        return toAmount(text);
    }

    /** A quantity such as "12.0" or "1200" as "12" or "1,200"; empty text stays empty. */
    public static String formatQuantity(String quantity) {
        if (quantity == null || quantity.trim().isEmpty()) {
            return "";
        }
        DecimalFormat format = new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US));
        return format.format(toAmount(quantity));
    }

    /** An amount as the account overview tiles show it ("$1,500.50"). */
    public static String formatCurrency(double amount) {
        return format(amount);
    }

    /** A count as the account overview tiles show it ("1,200"); "" for none. */
    public static String formatNumber(String number) {
        return formatQuantity(number);
    }
}

package o3;

/**
 * The currency formatter under its minified name: d formats an amount, giving null for a missing
 * or non-numeric (NaN) amount.
 */
public class c_2 extends CurrencyFormatter {

    public static String d(Double amount) {
        if (amount == null || amount.isNaN()) {
            return null;
        }
        return format(amount);
    }
}

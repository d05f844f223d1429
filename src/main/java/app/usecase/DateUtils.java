package app.usecase;

import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.widget.EditText;

import app.util2.Logger;
import com.parkstreet.R;
import compat.ColorResolver;
import app.errors.ErrorHandler;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A common class to do date functionalities.
 */
public class DateUtils implements ErrorHandler {

    /**
     * Convert yyyy-MM-dd to MM/dd/yy format.
     * @param date the date
     * @return the formatted date value.
     */
    public static String toUsDate(final String date) {
        // Null or empty input is returned as is, so a null input gives a null result.
        if (!TextUtils.isEmpty(date)) {
            try {
                // Parsing is lenient by default, so out-of-range parts roll over; for example,
                // month 13 moves into January of the next year.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date dateValue = sdf.parse(date);
                // The output uses a two-digit year, so 1999-12-31 becomes 12/31/99.
                sdf = new SimpleDateFormat("MM/dd/yy");
                return sdf.format(dateValue);
            } catch (Exception e) {
                // When parsing fails, the original string is returned unchanged.
                Logger.error("Exception", e.toString());
            }
        }
        return date;
    }

    /**
     * Convert yyyy-MM-dd to MMM d, yyyy format.
     * @param date the date
     * @return the formatted date value.
     */
    public static String toLongDate(final String date) {
        if (!TextUtils.isEmpty(date)) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date dateValue = sdf.parse(date);
                // Month names follow the default locale; in English, 1999-12-31 becomes Dec 31,
                // 1999.
                sdf = new SimpleDateFormat("MMM d, yyyy");
                return sdf.format(dateValue);
            } catch (Exception e) {
                Logger.error("Exception", e.toString());
            }
        }
        return date;
    }

    /**
     * Convert MM/dd/yy to yyyy-MM-dd format.
     * @param date the date
     * @return the formatted date value.
     */
    public static String toIsoDate(final String date) {
        if (!TextUtils.isEmpty(date)) {
            try {
                // A two-digit year is placed within 80 years before and 20 years after the current
                // time, so the century depends on when this runs.
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy");
                Date dateValue = sdf.parse(date);
                sdf = new SimpleDateFormat("yyyy-MM-dd");
                return sdf.format(dateValue);
            } catch (Exception e) {
                Logger.error("Exception", e.toString());
            }
        }
        return date;
    }

    /**
     * Convert a date string from one format to another.
     *
     * @param dateString  the input date string
     * @param inputFormat  the format of the input date string (e.g., "yyyy-MM-dd HH:mm:ss")
     * @param outputFormat the desired output format (e.g., "MM/dd/yyyy HH:mm")
     * @return the formatted date string, empty if the input is empty, or the input if parsing fails
     */
    public static String convertDateFormat(
            final String dateString,
            final String inputFormat,
            final String outputFormat) {

        // Unlike the methods above, null or empty input gives an empty string rather than the
        // input.
        if (TextUtils.isEmpty(dateString)) {
            return "";
        }

        // A bad pattern or a null format also lands in the catch block and returns the input
        // unchanged.
        try {
            final SimpleDateFormat inputDateFormat = new SimpleDateFormat(inputFormat, Locale.getDefault());
            final SimpleDateFormat outputDateFormat = new SimpleDateFormat(outputFormat, Locale.getDefault());
            final Date parsedDate = inputDateFormat.parse(dateString);

            return outputDateFormat.format(parsedDate);
        } catch (Exception e) {
            Logger.error("Exception", e.toString());
            return dateString;
        }
    }

    /**
     * Formats a Date object to a string using the specified output format.
     *
     * @param date the Date object to be formatted
     * @param format the desired output format (e.g., "MM/dd/yyyy HH:mm")
     * @return a formatted date string
     */
    /** An API date string as the invoice screens show it, the same form as toLongDate. */
    public static String formatDate(final String date) {
        return toLongDate(date);
    }

    public static String formatDate(final Date date, final String format) {
        if (date == null) {
            return "";
        }

        try {
            // An invalid pattern throws when the formatter is built, and the catch block then
            // falls back to Date.toString().
            final SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
            return dateFormat.format(date);
        } catch (Exception e) {
            Logger.error("Exception", e.toString());
            return date.toString(); // fallback to default string representation
        }
    }

    /**
     * Parse MM/dd/yy format string to milliseconds since epoch.
     * @param date the date string in MM/dd/yy format
     * @return milliseconds since epoch, or 0 (Jan 1, 1970) if the input is empty or parsing fails
     */
    public static long parseUsDateMillis(final String date) {
        if (!TextUtils.isEmpty(date)) {
            try {
                // Parsing uses the default time zone, so the same string gives different millis on
                // devices in different zones.
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy");
                Date dateValue = sdf.parse(date);
                return dateValue.getTime();
            } catch (Exception e) {
                // Failures also return 0, so a caller cannot tell a bad string from a date that
                // maps to 0.
                Logger.error("Exception", e.toString());
            }
        }
        // Return 0 (Jan 1, 1970) for empty or invalid dates
        return 0L;
    }

    /**
     * Set focus highlight to edit text.
     * @param editText the edit text.
     * @param enabled the enable flag.
     */
    public static final void setFocusHighlight(final EditText editText, final boolean enabled) {
        // The EditText must have a non-null background drawable, or this throws. SRC_ATOP tints
        // the drawable's own pixels with the primary colour when enabled and with grayShade1
        // otherwise.
        if (enabled) {
            editText.getBackground().setColorFilter(
                    ColorResolver.resolveColor(editText.getContext(), R.color.colorPrimary),
                    PorterDuff.Mode.SRC_ATOP
            );
        } else {
            editText.getBackground().setColorFilter(
                    ColorResolver.resolveColor(editText.getContext(), R.color.grayShade1),
                    PorterDuff.Mode.SRC_ATOP
            );
        }
    }
}

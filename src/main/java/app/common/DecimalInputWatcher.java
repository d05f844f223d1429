/*
 * Keeps a decimal number typed into one EditText well formed after each edit. afterTextChanged
 * re-reads the field and puts a zero before a leading point. It cuts digits after the point down
 * to maxDecimals, or drops the last character once a second point appears. The field is rewritten
 * only when the cleaned text differs, and then the cursor is placed at the end; the other two
 * callbacks do nothing.
 */
package app.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DecimalInputWatcher implements TextWatcher {
    public final EditText editText;
    public final int maxDecimals;

    public DecimalInputWatcher(EditText editText, int maxDecimals) {
        this.editText = editText;
        this.maxDecimals = maxDecimals;
    }

    @Override
    public void afterTextChanged(Editable s) {
        Editable text = this.editText.getText();
        Intrinsics.checkNotNull(text);
        String string = text.toString();
        if ((string.length() == 0)) {
            return;
        }
        EditText targetText = this.editText;
        int maxDecimals = this.maxDecimals;
        Intrinsics.checkNotNullParameter(targetText, "<this>");
        Intrinsics.checkNotNullParameter(string, "string");
        // A leading point gets a zero in front, so ".5" becomes "0.5" and is written back.
        String adjustedString = (string.charAt(0) == '.') ? Intrinsics.stringPlus("0", string) : string;
        int length = adjustedString.length();
        int decimalCount = 0;
        for (int i = 0; i < adjustedString.length(); i++) {
            char ch = adjustedString.charAt(i);
            Intrinsics.checkNotNullParameter(".", "$this$contains");
            if (StringsKt.indexOf(".", ch, 0, false) >= 0) {
                decimalCount++;
            }
        }
        String result;
        if (decimalCount <= 1) {
            result = "";
            boolean afterPoint = false;
            int digitCount = 0;
            // Copies characters until the first digit past the limit; the point itself is copied
            // but not counted. With maxDecimals 2, "12.345" yields "12.34", stopping at '5', the
            // third digit after the point.
            for (int i = 0; i < length; i++) {
                char ch = adjustedString.charAt(i);
                if (ch == '.' || afterPoint) {
                    if (ch == '.') {
                        afterPoint = true;
                    } else if (++digitCount > maxDecimals) {
                        break;
                    }
                }
                result = Intrinsics.stringPlus(result, ch);
            }
        } else {
            // With more than one point, only the last character is dropped, so a typed second
            // point at the end goes away: "1.2." becomes "1.2".
            Intrinsics.checkNotNullParameter(adjustedString, "$this$dropLast");
            int endIndex = adjustedString.length() - 1;
            if (endIndex < 0) {
                endIndex = 0;
            }
            Intrinsics.checkNotNullParameter(adjustedString, "$this$take");
            if (endIndex < 0) {
                String message = "Requested character count " + endIndex + " is less than zero.";
                throw new IllegalArgumentException(message.toString());
            }
            int length2 = adjustedString.length();
            result = adjustedString.substring(0, endIndex > length2 ? length2 : endIndex);
            Intrinsics.checkNotNullExpressionValue(result, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        }
        // setText fires the field's watchers again; if this watcher is on the same field, that
        // pass finds nothing to change, so the comparison ends the recursion.
        if (!Intrinsics.areEqual(result, string)) {
            this.editText.setText(result);
            Editable text2 = this.editText.getText();
            Intrinsics.checkNotNull(text2);
            this.editText.setSelection(text2.length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

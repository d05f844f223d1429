/*
 * Puts an EditText's cursor after the last character of its current text, leaving nothing
 * selected.
 */
package app.common;

import android.widget.EditText;

public final class EditTextUtils {

    public static void setCursorToEnd(EditText editText) {
        int length = editText.getText().length();
        editText.setSelection(length);
    }
}

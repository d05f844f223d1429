/*
 * Reads an EditText's text with leading and trailing whitespace removed.
 */
package app.listener;

import android.widget.EditText;

public final class TextInputHelper {

    public static String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }
}

/*
 * Reads an edit text's content with leading and trailing whitespace removed, so "  12 " yields
 * "12".
 */
package app.quavetro;

import com.talbelix.parkstreet.view.custom.BubbleEditText;

import java.util.Objects;

import kotlin.text.StringsKt;

public final class TextInputReader {
    public static String readTrimmedText(BubbleEditText editText, String source) {
        String text = editText.getText().toString();
        Objects.requireNonNull(text, source);
        return StringsKt.trim(text).toString();
    }
}

/*
 * Holds a name, text and code; toString returns only the text, or an empty string when the text is
 * null.
 */
package app.feed;

public class TextValue {
    public String name;
    public String text;
    public String code;

    @Override
    public String toString() {
        return this.text == null ? "" : this.text;
    }
}

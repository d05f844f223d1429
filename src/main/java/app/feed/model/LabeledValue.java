/*
 * Holds a label, a value and a hint as public strings, null until set.
 */
package app.feed.model;

public class LabeledValue {
    public String label;
    public String value;
    public String hint;
}

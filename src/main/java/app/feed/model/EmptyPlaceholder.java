/*
 * Carries a label, payload and hint; EMPTY is one shared instance.
 */
package app.feed.model;

public class EmptyPlaceholder {
    public static final EmptyPlaceholder EMPTY = new EmptyPlaceholder();

    public String label;
    public Object payload;
    public String hint;
}

/*
 * Public-field pair of a text label and an integer count.
 */
package app.feed;

public class Tuple {
    public String label;
    public int count;
}

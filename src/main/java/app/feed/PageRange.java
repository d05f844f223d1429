/*
 * Holds a start and end index; nothing here checks that start is not after end.
 */
package app.feed;

public class PageRange {
    public int start;
    public int end;
}

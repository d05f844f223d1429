/*
 * Pairs a numeric sequence with a reference string.
 */
package app.feed;

public class ReferenceCode {
    public int sequence;
    public String reference;
}

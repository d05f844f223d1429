/*
 * Mutable holder for an amount, label, region and position, where position stays -1 until
 * assigned.
 */
package app.cash;

public class NormeTorDetails {
    public String amount;
    public String label;
    public int position = -1;
    public String region;
}

package app.feed;

/**
 * Plain public fields; the int counts read 0 when unset.
 */
public class Metric {

    public String code;

    public String title;

    public String label;
    public String region;
    public int total;
    public int count;
    public int rank;
}

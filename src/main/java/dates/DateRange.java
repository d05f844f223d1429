package dates;

/**
 * A date range as the list filters keep it: the preset it was picked from (filterId, -1 for
 * none) and its start and end dates (null while unset).
 */
public class DateRange {
    public int filterId = -1;
    public Object start;
    public Object end;

    public DateRange() {
    }

    public DateRange(int filterId, String start, String end) {
        this.filterId = filterId;
        this.start = start;
        this.end = end;
    }

    /** Back to no preset and no dates. */
    public void reset() {
        filterId = -1;
        start = null;
        end = null;
    }
}

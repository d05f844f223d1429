/*
 * Holds mutable list state for a cola screen: all entries, the selected subset, a title, a sort
 * direction and two date ranges.
 */
package cola;

import java.util.ArrayList;
import java.util.List;

import dates.DateRange;
import app.feed.model.ParcelableEntry;

public class ColaListState {

    public List<ParcelableEntry> items = new ArrayList<>();

    public List<ParcelableEntry> selectedItems = new ArrayList<>();

    public String title;

    public String sortOrder = "desc";

    public DateRange requestDateRange = new DateRange();

    public DateRange approvedDateRange = new DateRange();

}

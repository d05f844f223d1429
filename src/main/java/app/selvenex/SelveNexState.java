/*
 * Holds the SelveNex screen's mutable state: three entry lists and three date ranges, all public
 * and created at construction, so none starts null.
 */
package app.selvenex;

import java.util.ArrayList;
import java.util.List;

import dates.DateRange;
import app.feed.model.ParcelableEntry;

public class SelveNexState {

    public List<ParcelableEntry> items = new ArrayList<>();
    public List<ParcelableEntry> waivers = new ArrayList<>();
    public DateRange requestDate = new DateRange();
    public DateRange approvedDate = new DateRange();
    public DateRange submittedDate = new DateRange();
    public List<ParcelableEntry> summaryItems = new ArrayList<>();
}

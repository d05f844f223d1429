package app.fenberen;

import java.util.ArrayList;
import java.util.List;

import app.feed.model.ParcelableEntry;

/**
 * The domestic shipment list's filter: the chosen statuses and the estimated pick-up, estimated
 * arrival and arrival date ranges (a preset id, -1 for none, and its yyyy-MM-dd bounds) that the
 * summary request sends. The filter screen edits it and the filter cache keeps it between the two
 * screens.
 */
public class FenbeRenFilter {
    public List<ParcelableEntry> selectedStatuses = new ArrayList<>();
    public int estimatedPickUpDateId = -1;
    public String estimatedPickUpStart;
    public String estimatedPickUpEnd;
    public int estimatedArrivalDateId = -1;
    public String estimatedArrivalStart;
    public String estimatedArrivalEnd;
    public int arrivalDateId = -1;
    public String arrivalStart;
    public String arrivalEnd;
}

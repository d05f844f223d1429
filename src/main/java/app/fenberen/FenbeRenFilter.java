package app.fenberen;

import java.util.ArrayList;
import java.util.List;

import app.feed.model.ParcelableEntry;

/**
 * The domestic shipment list's filter: the chosen statuses and the pickup, arrival and delivery
 * date ranges (a preset id and its yyyy-MM-dd bounds) that the summary request sends. Stored by
 * the filter cache between the list and the filter screen.
 */
public class FenbeRenFilter {
    public List<ParcelableEntry> statuses = new ArrayList<>();
    public String pickupDefault;
    public String pickupFrom;
    public String pickupTo;
    public String arrivalDefault;
    public String arrivalFrom;
    public String arrivalTo;
    public String deliveryDefault;
    public String deliveryFrom;
    public String deliveryTo;
}

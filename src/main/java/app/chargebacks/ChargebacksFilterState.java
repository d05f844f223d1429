/*
 * Mutable holder for the chargebacks filter selection: dates, sort key, category, status, type and
 * the entry lists shown by the filter pickers.
 */
package app.chargebacks;

import java.util.ArrayList;

import app.feed.model.ParcelableEntry;

public final class ChargebacksFilterState {

    public String category;

    public String toDate;

    public ArrayList<ParcelableEntry> pendingItems = new ArrayList<>();

    public String sortKey;

    public String fromDate;

    /**
     * Both indices start at -1 until a value is stored.
     */
    public int selectedPosition = -1;

    public int selectedIndex = -1;

    public ArrayList<ParcelableEntry> allItems = new ArrayList<>();

    public String status;

    public String type;

    public ArrayList<ParcelableEntry> secondaryItems = new ArrayList<>();

    public ArrayList<ParcelableEntry> selectedItems = new ArrayList<>();
}

/*
 * Groups feed entries for display: note headers, a flat item list, entries keyed by an integer
 * group, and pending, archived and selected lists.
 */
package app.feed.model;

import java.util.ArrayList;
import java.util.HashMap;

public class GroupedItems {
    public ArrayList<ParcelableNote> headers;
    public ArrayList<ParcelableEntry> items;
    public HashMap<Integer, ArrayList<ParcelableEntry>> itemsByGroup;

    public ArrayList<ParcelableEntry> pendingItems;
    public ArrayList<ParcelableEntry> archivedItems;
    public ArrayList<ParcelableEntry> selectedItems;

    /**
     * Every collection is created empty, so none is null until a caller reassigns a public field.
     */
    public GroupedItems() {
        headers = new ArrayList<ParcelableNote>();
        itemsByGroup = new HashMap<Integer, ArrayList<ParcelableEntry>>();
        items = new ArrayList<ParcelableEntry>();

        selectedItems = new ArrayList<ParcelableEntry>();
        pendingItems = new ArrayList<ParcelableEntry>();
        archivedItems = new ArrayList<ParcelableEntry>();
    }
}

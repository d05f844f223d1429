/*
 * Mutable state for a paged, filterable report list: loading and refresh flags, fetched items
 * split into open, overdue and paid lists, the current selection, and sort, search, date and
 * status filters. pageNumber, selectedIndex and sortOrder start at -1. Every list starts empty, so
 * none of them is null until it is reassigned.
 */
package app.galsanex;

import app.feed.model.ParcelableEntry;

import java.util.ArrayList;
import java.util.List;

public class GalsaNexData {

    public boolean hasMore;
    public boolean isLoading;
    public boolean isRefreshing;

    public List<ParcelableEntry> items = new ArrayList<>();

    public int pageNumber = -1;
    public int selectedIndex = -1;

    public List<ParcelableEntry> openItems = new ArrayList<>();
    public List<ParcelableEntry> overdueItems = new ArrayList<>();
    public List<ParcelableEntry> paidItems = new ArrayList<>();

    public List<ParcelableEntry> selectedItems = new ArrayList<>();
    public List<ParcelableEntry> rows = new ArrayList<ParcelableEntry>();

    public String sortField;
    public int sortOrder = -1;
    public String createTimeFilter;

    public String searchText;

    public String type;

    public String title;

    public String status;

    public String startDate;

    public String endDate;
}

/*
 * Plain mutable holder for the order screen's filter and list state, with public fields and no
 * logic.
 */
package myorder;

import java.util.ArrayList;
import java.util.List;

import app.feed.NamedOption;
import app.feed.model.ParcelableEntry;

public class MyOrderUiState {
    /**
     * Starts at 0, with both dates null and isLoading false. Every list starts as an empty
     * ArrayList, so readers see empty lists rather than null until a field is replaced.
     */
    public int selectedIndex;
    public String startDate;
    public String endDate;
    public List<ParcelableEntry> allOrders = new ArrayList<>();
    public List<ParcelableEntry> openOrders = new ArrayList<>();
    public List<ParcelableEntry> closedOrders = new ArrayList<>();
    public List<NamedOption> filters = new ArrayList<>();

    public List<ParcelableEntry> deliveryOrders = new ArrayList<>();
    public List<ParcelableEntry> pickupOrders = new ArrayList<>();
    public List<ParcelableEntry> cancelledOrders = new ArrayList<>();
    public List<ParcelableEntry> completedOrders = new ArrayList<>();
    public List<ParcelableEntry> selectedOrders = new ArrayList<>();
    public List<ParcelableEntry> sortedOrders = new ArrayList<>();
    public List<ParcelableEntry> unfilteredOrders = new ArrayList<>();
    public List<ParcelableEntry> pastOrders = new ArrayList<>();

    public boolean isLoading = false;
}

/*
 * Two mutable entry lists that ShippingPresenter turns into search options and saves to its cache.
 */
package app.shipping;

import java.util.ArrayList;
import java.util.List;

import app.feed.model.ParcelableEntry;

public class ShipmentSelection {

    public List<ParcelableEntry> shipments = new ArrayList<>();
    public List<ParcelableEntry> summaries = new ArrayList<>();
}

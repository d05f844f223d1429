/*
 * Holds the user's current purchase-order filter selections, one list per filter group.
 * PurchaseOrderListPresenter turns these lists into the request fields of each page load. Every
 * list starts empty and non-null, so callers can clear or add to it without a null check. The
 * presenter may swap the whole object for one restored from PurchaseOrderCache.
 */
package app.purchaseorder;

import java.util.ArrayList;
import java.util.List;

import app.feed.NamedOption;
import app.feed.model.ParcelableEntry;

public class PurchaseOrderFilterState {
    public List<ParcelableEntry> poStatuses;
    public List<NamedOption> brands;
    public List<NamedOption> subBrands;
    public List<NamedOption> subBrandsProducts;
    public List<ParcelableEntry> vendors;
    public List<ParcelableEntry> domShipmentStatuses;
    public List<ParcelableEntry> intShipmentStatuses;
    public List<NamedOption> inventoryProducts;

    public PurchaseOrderFilterState() {
        this.poStatuses = new ArrayList<ParcelableEntry>();
        this.domShipmentStatuses = new ArrayList<ParcelableEntry>();
        this.intShipmentStatuses = new ArrayList<ParcelableEntry>();
        this.vendors = new ArrayList<ParcelableEntry>();
        this.inventoryProducts = new ArrayList<NamedOption>();
        this.brands = new ArrayList<NamedOption>();
        this.subBrands = new ArrayList<NamedOption>();
        this.subBrandsProducts = new ArrayList<NamedOption>();
    }
}

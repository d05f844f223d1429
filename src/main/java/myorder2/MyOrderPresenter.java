/*
 * Holds the purchase order filter's selections in one PurchaseOrderFilterState and keeps the
 * screen's eight counts in step with it. start reads saved selections from the cache, when there
 * are any, and asks filterUseCase for the option lists. Each load call later turns one option list
 * into picker entries and shows it beside the matching selection. The screen reports the user's
 * picks through the set methods, and applyFilters writes the state back to the cache. stop
 * disposes both loads that start began.
 */
package myorder2;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import app.cache2.PurchaseOrderCache;
import app.common.AnalyticsTracker;
import app.feed.NamedOption;
import app.feed.Settings2;
import app.feed.listeners.FilterItemMapper;
import app.feed.model.ParcelableEntry;
import app.purchaseorder.PurchaseOrderFilterState;
import app.usecase.EmptySubscriber;
import app.usecase.ModeDispatchUseCase;
import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.myorder.filter.searchcustomer.SearchType;

/**
 * Purchase order filter: edits the selections that the purchase order list saved in the cache
 * before it opened this screen, offers the options of the purchase order filter call, and saves
 * the selections back on apply.
 */
public class MyOrderPresenter implements MyOrderView {

    public final MyOrderScreen view;
    public final Navigator navigator;
    public final FilterItemMapper itemMapper;
    public final AnalyticsTracker tracker;
    public final PurchaseOrderCache orderCache;
    public final ModeDispatchUseCase filterUseCase;
    /**
     * Starts as a new state so that showCounts has something to read before the cache answers. It
     * is replaced as a whole by the cached state, or by a new one on reset.
     */
    public PurchaseOrderFilterState filterState = new PurchaseOrderFilterState();
    /** The filter options; null until the filter call answers. */
    public Settings2 filter;
    /**
     * The cache read's subscriber, kept so stop can end it; it stays null when start found no
     * saved state.
     */
    public df.a_2<PurchaseOrderFilterState> subscription;

    public MyOrderPresenter(MyOrderScreen view, Navigator navigator, FilterItemMapper itemMapper,
                            AnalyticsTracker tracker, PurchaseOrderCache orderCache, ModeDispatchUseCase filterUseCase) {
        this.view = view;
        this.navigator = navigator;
        this.itemMapper = itemMapper;
        this.tracker = tracker;
        this.orderCache = orderCache;
        this.filterUseCase = filterUseCase;
    }

    @Override
    public void start() {
        // Only when selections were saved is there anything to load; otherwise the state made at
        // construction stands.
        if (orderCache.exists()) {
            EmptySubscriber observer = new EmptySubscriber() {
                @Override
                public void onSuccess(Object value) {
                    filterState = (PurchaseOrderFilterState) value;
                    showCounts();
                }
            };
            // The cached state arrives in onSuccess, which swaps it in and redraws all eight
            // counts.
            orderCache.get().i(ne.a_2.a()).k(ff.a_2.b).e(observer);
            subscription = observer;
        }
        // The answer is only stored here and nothing is shown. A load call made before the answer
        // arrives hands the mapper null options.
        filterUseCase.execute(new EmptySubscriber() {
            @Override
            public void onSuccess(Object value) {
                filter = (Settings2) value;
            }
        });
        // Draws the counts of the current state at once, without waiting for the cache read.
        showCounts();
    }

    @Override
    public void stop() {
        // Ends the option call and, if a cache read was started, its subscriber too.
        filterUseCase.dispose();
        if (subscription != null) {
            qe.b_2.dispose(subscription.d);
        }
    }

    @Override
    public void trackScreen(Activity activity, String pageName) {
        // The tracked page name is fixed whatever the caller passes; pageName goes only to the
        // screen-view log.
        tracker.setPageName("My Purchase Orders");
        tracker.logScreenView(activity, pageName);
    }

    @Override
    public void applyFilters() {
        // This is the only place this presenter writes to the cache.
        orderCache.save(filterState);
        view.showFiltersApplied();
    }

    @Override
    public void resetFilters() {
        // Replaces the object instead of clearing its lists, so the object handed to save earlier
        // is not changed here.
        filterState = new PurchaseOrderFilterState();
        showCounts();
    }

    @Override
    public void loadOrders() {
        // Each load pairs one option list of the filter answer with the selection for the same
        // field, for example poStatus with poStatuses.
        view.showOrders(navigator, options(filter == null ? null : filter.getPoStatus()), filterState.poStatuses);
    }

    @Override
    public void loadStatusFilterOptions() {
        view.showStatusOptions(navigator, options(filter == null ? null : filter.getDomShipmentStatus()), filterState.domShipmentStatuses);
    }

    @Override
    public void loadDateFilterOptions() {
        // Date options come from the international shipment statuses and are matched with
        // intShipmentStatuses.
        view.showDateOptions(navigator, options(filter == null ? null : filter.getIntShipmentStatus()), filterState.intShipmentStatuses);
    }

    @Override
    public void loadSellerFilterOptions() {
        view.showSellerOptions(options(filter == null ? null : filter.getVendors()), filterState.vendors);
    }

    @Override
    public void openSearch() {
        view.openSearch(navigator);
    }

    @Override
    public void openOrderDetails() {
        view.openOrderDetails(navigator);
    }

    @Override
    public void openFilter() {
        view.openFilter(navigator);
    }

    @Override
    public void openSort() {
        view.openSort(navigator);
    }

    /** The current selection of an option search, or null for a type this screen has no search for. */
    @Override
    public List<NamedOption> getFilterOptions(SearchType searchType) {
        // Only these four search types have a list here, and the lists returned are the state's
        // own, not copies.
        if (searchType == SearchType.InventoryProduct) return filterState.inventoryProducts;
        if (searchType == SearchType.Brand) return filterState.brands;
        if (searchType == SearchType.SubBrand) return filterState.subBrands;
        if (searchType == SearchType.SubBrandProduct) return filterState.subBrandsProducts;
        return null;
    }

    @Override
    public void setOrderList(List<ParcelableEntry> orders) {
        // Copied, so later changes to the caller's list leave the state alone. The count shown is
        // the size passed in; three picks show 3.
        filterState.poStatuses = new ArrayList<>(orders);
        view.showOrderCount(orders.size());
    }

    @Override
    public void setStatusFilterList(List<ParcelableEntry> statuses) {
        filterState.domShipmentStatuses = new ArrayList<>(statuses);
        view.showStatusFilterCount(statuses.size());
    }

    @Override
    public void setDateFilterList(List<ParcelableEntry> statuses) {
        filterState.intShipmentStatuses = new ArrayList<>(statuses);
        view.showDateFilterCount(statuses.size());
    }

    @Override
    public void setSellerFilterList(List<? extends ParcelableEntry> sellers) {
        filterState.vendors = new ArrayList<>(sellers);
        view.showSellerCount(sellers.size());
    }

    @Override
    public void setBrandFilterList(List<? extends NamedOption> brands) {
        filterState.brands = new ArrayList<>(brands);
        view.showBrandCount(brands.size());
    }

    @Override
    public void setSubBrandFilterList(List<? extends NamedOption> subBrands) {
        filterState.subBrands = new ArrayList<>(subBrands);
        view.showSubBrandCount(subBrands.size());
    }

    @Override
    public void setSubBrandProductFilterList(List<? extends NamedOption> subBrandProducts) {
        filterState.subBrandsProducts = new ArrayList<>(subBrandProducts);
        view.showSubBrandProductCount(subBrandProducts.size());
    }

    @Override
    public void setProductFilterList(List<? extends NamedOption> products) {
        filterState.inventoryProducts = new ArrayList<>(products);
        view.showProductCount(products.size());
    }

    /** The options as picker entries, the check-all entry first. */
    public final List<ParcelableEntry> options(List<NamedOption> options) {
        // Reads the screen's current search text on every call and hands it to the mapper with the
        // options.
        return itemMapper.toMarketFilterItems(options, view.getSearchText());
    }

    /**
     * Called whenever the state object is replaced, because each set method updates only its own
     * count.
     */
    public final void showCounts() {
        view.showOrderCount(filterState.poStatuses.size());
        view.showStatusFilterCount(filterState.domShipmentStatuses.size());
        view.showDateFilterCount(filterState.intShipmentStatuses.size());
        view.showSellerCount(filterState.vendors.size());
        view.showBrandCount(filterState.brands.size());
        view.showSubBrandCount(filterState.subBrands.size());
        view.showSubBrandProductCount(filterState.subBrandsProducts.size());
        view.showProductCount(filterState.inventoryProducts.size());
    }
}

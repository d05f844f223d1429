/*
 * Holds the filter selections of the orders screen in one MyOrderUiState and mediates between the
 * view, the options lookup and a cache. loadFilterOptions starts a lookup whose SummaryObserver
 * stores filterOptions and redraws. When the cache holds a saved state, it also subscribes an
 * OrderStateObserver that replaces state and redraws again. Each open method maps one field of
 * filterOptions with the view's token and hands it to the view with the matching selection list
 * from state. Each set method refills that list and pushes its new count, and saveAndClose writes
 * state to the cache.
 */
package app.orders;

import android.app.Activity;
import android.content.Intent;

import app.feed.NamedOption;
import app.feed.Options;
import app.feed.listeners.FilterItemMapper;
import app.feed.model.EmptyPlaceholder;
import app.feed.model.ParcelableEntry;
import app.feed.model.ParcelableRecord;
import app.cache2.MyOrderCache;
import app.common.AnalyticsTracker;
import app.rx.disposable.b_2;
import app.usecase.DateUtils;
import app.usecase.EmptySubscriber;
import app.usecase.ServiceLookupUseCase;
import app.util2.Logger;
import com.talbelix.parkstreet.navigation.Navigator;
import myorder.MyOrderUiState;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrdersPresenterImpl implements OrdersPresenter {
    public final OrdersView view;
    public final Navigator navigator;
    public final FilterItemMapper filterItemMapper;
    public final AnalyticsTracker analytics;
    public final ServiceLookupUseCase dataManager;
    public final MyOrderCache repository;
    /**
     * Starts empty and is replaced as a whole by OrderStateObserver when a cached state loads, so
     * a list reference taken from the earlier state is no longer the one held here.
     */
    public MyOrderUiState state = new MyOrderUiState();
    /**
     * Stays null until SummaryObserver starts a cache restore; destroy checks it before disposing.
     */
    public EmptySubscriber<MyOrderUiState> loadSubscription;
    /**
     * Null until the lookup succeeds. The open methods read its fields directly, so they must only
     * be called after SummaryObserver.onLoaded has set it, and refreshView skips all work while it
     * is null.
     */
    public Options filterOptions;

    public OrdersPresenterImpl(OrdersView view,
                               Navigator navigator,
                               FilterItemMapper filterItemMapper,
                               AnalyticsTracker analytics,
                               MyOrderCache repository,
                               ServiceLookupUseCase dataManager) {
        this.view = view;
        this.navigator = navigator;
        this.filterItemMapper = filterItemMapper;
        this.analytics = analytics;
        this.dataManager = dataManager;
        this.repository = repository;
    }

    @Override
    public void readIntent(Intent intent) {
        String startDate = intent.getStringExtra("dateStart");
        String endDate = intent.getStringExtra("dateEnd");
        // A missing "dateId" extra yields -1, which later goes to the date-range picker as the
        // selected index.
        int selectedDateRangeIndex = intent.getIntExtra("dateId", -1);
        // The view gets the raw extras, while state keeps them converted by DateUtils.toIsoDate;
        // refreshView and openDateRange convert them back with toUsDate.
        view.setDateRange(startDate, endDate);
        state.selectedIndex = selectedDateRangeIndex;
        state.startDate = DateUtils.toIsoDate(startDate);
        state.endDate = DateUtils.toIsoDate(endDate);
    }

    @Override
    public void openOrderStatusList() {
        // Options come from filterOptions.units, and the preselection is the live state.openOrders
        // list, the same list setOrderStatusItems refills.
        view.openOrderStatusOptions(navigator, filterItemMapper.toMarketFilterItems(filterOptions.units, view.getToken()), state.openOrders);
    }

    @Override
    public void setSubBrandProductItems(ArrayList<ParcelableEntry> items) {
        // Refilled in place rather than reassigned, so state keeps the same list object; if items
        // is that very object, clear runs first and leaves it empty. The other list setters follow
        // the same pattern, e.g. three picked entries lead to a count of 3.
        state.pastOrders.clear();
        state.pastOrders.addAll(items);
        view.showSubBrandProductCount(state.pastOrders.size());
    }

    @Override
    public void openApprovalStatusList() {
        view.openApprovalStatusOptions(navigator, filterItemMapper.toMarketFilterItems(filterOptions.allocations, view.getToken()), state.closedOrders);
    }

    @Override
    public void setSubBrandItems(ArrayList<ParcelableEntry> items) {
        state.unfilteredOrders.clear();
        state.unfilteredOrders.addAll(items);
        view.showSubBrandCount(state.unfilteredOrders.size());
    }

    @Override
    public void openCustomerTypeList() {
        view.openCustomerTypeOptions(navigator, filterItemMapper.toMarketFilterItems(filterOptions.regions, view.getToken()), state.deliveryOrders);
    }

    @Override
    public void openSubBrandProductList() {
        view.openSubBrandProductOptions(navigator, filterItemMapper.toMarketFilterItems(filterOptions.sources, view.getToken()), state.pastOrders);
    }

    @Override
    public void setInventoryItems(ArrayList<ParcelableEntry> items) {
        state.selectedOrders.clear();
        state.selectedOrders.addAll(items);
        view.showInventoryCount(state.selectedOrders.size());
    }

    @Override
    public void setOrderTypeItems(ArrayList<ParcelableEntry> items) {
        state.allOrders.clear();
        state.allOrders.addAll(items);
        view.showOrderTypeCount(state.allOrders.size());
    }

    @Override
    public void openInventoryList() {
        view.openInventoryOptions(navigator, filterItemMapper.toMarketFilterItems(filterOptions.markets, view.getToken()), state.selectedOrders);
    }

    @Override
    public void openSubBrandList() {
        view.openSubBrandOptions(navigator, filterItemMapper.toMarketFilterItems(filterOptions.sectors, view.getToken()), state.unfilteredOrders);
    }

    @Override
    public void setApprovalStatusItems(ArrayList<ParcelableEntry> items) {
        state.closedOrders.clear();
        state.closedOrders.addAll(items);
        view.showApprovalStatusCount(state.closedOrders.size());
    }

    // Pushes the whole state to the view once the options have loaded.
    public void refreshView() {
        // State changes made before the lookup completes reach the view only when SummaryObserver
        // calls here after setting filterOptions.
        if (filterOptions != null) {
            view.setDateRange(DateUtils.toUsDate(state.startDate), DateUtils.toUsDate(state.endDate));
            view.showOrderTypeCount(state.allOrders.size());
            view.showOrderStatusCount(state.openOrders.size());
            view.showApprovalStatusCount(state.closedOrders.size());
            view.showCustomerCount(state.filters.size());
            view.showCustomerTypeCount(state.deliveryOrders.size());
            view.showLicensedTypeCount(state.pickupOrders.size());
            view.showNationalAccountCount(state.cancelledOrders.size());
            view.showStateDistributorCount(state.completedOrders.size());
            view.showInventoryCount(state.selectedOrders.size());
            view.showBrandCount(state.sortedOrders.size());
            view.showSubBrandCount(state.unfilteredOrders.size());
            view.showSubBrandProductCount(state.pastOrders.size());
            // The sample flag is stored as state.isLoading by setSample and shown only here,
            // because setSample itself does not notify the view.
            view.showSample(state.isLoading);
        }
    }

    @Override
    public void setLicensedTypeItems(ArrayList<ParcelableEntry> items) {
        state.pickupOrders.clear();
        state.pickupOrders.addAll(items);
        view.showLicensedTypeCount(state.pickupOrders.size());
    }

    @Override
    public void setCustomers(List<NamedOption> items) {
        // Unlike the other setters, this stores the caller's list object itself, so later changes
        // to that list show up in state; a null list fails on size().
        state.filters = items;
        view.showCustomerCount(items.size());
    }

    @Override
    public void openNationalAccountList() {
        view.openNationalAccountOptions(navigator, filterItemMapper.toMarketFilterItems(filterOptions.tags, view.getToken()), state.cancelledOrders);
    }


    @Override
    public void logScreenView(Activity activity, String screenName) {
        analytics.setPageName("My Orders");
        analytics.logScreenView(activity, "Summary");
    }

    @Override
    public void setNationalAccountItems(ArrayList<ParcelableEntry> items) {
        state.cancelledOrders.clear();
        state.cancelledOrders.addAll(items);
        view.showNationalAccountCount(state.cancelledOrders.size());
    }

    @Override
    public void openOrderTypeList() {
        view.openOrderTypeOptions(navigator, filterItemMapper.toMarketFilterItems(filterOptions.targets, view.getToken()), state.allOrders);
    }

    @Override
    public void saveAndClose() {
        // Persists the whole state, including the sample flag and date range, before the view
        // closes; SummaryObserver restores it on a later load when the cache reports that it
        // exists.
        repository.save(state);
        view.close();
    }

    @Override
    public void loadFilterOptions(String pageId) {
        SummaryObserver observer = new SummaryObserver(this);
        String params;
        try {
            JSONObject object = new JSONObject();
            // The request body carries pageId under "open"; e.g. pageId "42" gives {"open":"42"}.
            // With a null pageId, org.json removes the key and the body is "{}".
            object.put("open", pageId);
            params = object.toString();
        } catch (JSONException e) {
            Logger.error("Exception", e.toString());
            // The request is still sent, without parameters.
            params = null;
        }
        // Results arrive at the observer built above: on success SummaryObserver stores the
        // options and may begin the cache restore, and errors go to the view.
        dataManager.executeWith(observer, new ServiceLookupUseCase.ServiceLookupRequest(params));
    }

    @Override
    public void setSample(boolean isSample) {
        state.isLoading = isSample;
    }

    @Override
    public void setBrandItems(ArrayList<ParcelableEntry> items) {
        state.sortedOrders.clear();
        state.sortedOrders.addAll(items);
        view.showBrandCount(state.sortedOrders.size());
    }

    @Override
    public void setOrderStatusItems(ArrayList<ParcelableEntry> items) {
        state.openOrders.clear();
        state.openOrders.addAll(items);
        view.showOrderStatusCount(state.openOrders.size());
    }

    @Override
    public void setStateDistributorItems(ArrayList<ParcelableEntry> items) {
        state.completedOrders.clear();
        state.completedOrders.addAll(items);
        view.showStateDistributorCount(state.completedOrders.size());
    }

    @Override
    public void openLicensedTypeList() {
        view.openLicensedTypeOptions(navigator, filterItemMapper.toMarketFilterItems(filterOptions.segments, view.getToken()), state.pickupOrders);
    }

    @Override
    public void openBrandList() {
        view.openBrandOptions(navigator, filterItemMapper.toMarketFilterItems(filterOptions.brands, view.getToken()), state.sortedOrders);
    }

    @Override
    public void openStateDistributorList() {
        view.openStateDistributorOptions(navigator, filterItemMapper.toMarketFilterItems(filterOptions.agents, view.getToken()), state.completedOrders);
    }

    @Override
    public void setCustomerTypeItems(ArrayList<ParcelableEntry> items) {
        state.deliveryOrders.clear();
        state.deliveryOrders.addAll(items);
        view.showCustomerTypeCount(state.deliveryOrders.size());
    }

    @Override
    public void openDateRange() {
        // Date-range presets come from filterOptions.schedules through toFilterItems, which,
        // unlike the other pickers, takes no token. The state dates are converted back with
        // toUsDate, and the index may be -1 from readIntent.
        List<ParcelableRecord> filterItems = filterItemMapper.toFilterItems(filterOptions.schedules);
        view.openDateRangeOptions(navigator, filterItems, state.selectedIndex, DateUtils.toUsDate(state.startDate), DateUtils.toUsDate(state.endDate));
    }

    @Override
    public void openCustomerSearch() {
        // Places the live state object in the shared EmptyPlaceholder.EMPTY payload before opening
        // the search, so whatever reads that payload works on this same object.
        EmptyPlaceholder.EMPTY.payload = state;
        view.openCustomerSearch(navigator);
    }

    @Override
    public void destroy() {
        // Cancels the options lookup first; loadSubscription is non-null only if SummaryObserver
        // found cached state, and then its field is passed to b_2.dispose.
        dataManager.dispose();
        if (loadSubscription != null) {
            b_2.dispose(loadSubscription.d);
        }
    }
}

package salesinvoice.filter;

import app.common.AnalyticsTracker;

import android.app.Activity;
import android.content.Intent;

import app.cache2.SalesInvoiceCache;

import com.talbelix.parkstreet.navigation.Navigator;

import disposables.Disposables;

import app.feed.model.ParcelableEntry;
import app.feed.model.ParcelableRecord;

import java.util.ArrayList;
import java.util.List;

import app.feed.listeners.FilterItemMapper;

import app.feed.ExtendedPreferenceGroups;

import reactive.core.Observable;

import app.salesinvoice.presenter.SalesInvoiceFilters;

import schedulers.RxSchedulers;

import subscriptions.Subscription;

import mappers.ColaWaiverFilterMapper;

import app.usecase.DateUtils;
import app.usecase.EmptySubscriber;
import app.usecase.VariantAccountUseCase;

/**
 * Holds the sales invoice filter state and fills it from the cache and the loader.
 */
public class SalesInvoiceSummaryPresenterImpl implements SalesInvoiceSummaryPresenter {

    public final SalesInvoiceSummaryView view;
    public final Navigator navigator;
    public final FilterItemMapper dataMapper;
    public final AnalyticsTracker tracker;
    public final SalesInvoiceCache repository;
    public final VariantAccountUseCase loader;
    public EmptySubscriber<SalesInvoiceFilters> summarySubscription;
    public ExtendedPreferenceGroups filterState;
    public SalesInvoiceFilters state = new SalesInvoiceFilters();

    public SalesInvoiceSummaryPresenterImpl(
            SalesInvoiceSummaryView _view,
            Navigator _navigator,
            FilterItemMapper _mapper,
            AnalyticsTracker _tracker,
            SalesInvoiceCache _repository,
            VariantAccountUseCase _loader) {
        view = _view;
        navigator = _navigator;
        this.dataMapper = _mapper;
        tracker = _tracker;
        repository = _repository;
        loader = _loader;
    }

    @Override
    public void handleIntent(Intent intent) {
        String dateStart = intent.getStringExtra("dateStart");
        String dateEnd = intent.getStringExtra("dateEnd");
        // Defaults to -1 when the intent carries no dateId.
        int dateId = intent.getIntExtra("dateId", -1);
        // The view gets the dates as passed; state keeps them converted by toIsoDate.
        view.setDateRange(dateStart, dateEnd);
        state.defaultDateRange = dateId;
        state.dateFrom = DateUtils.toIsoDate(dateStart);
        state.dateTo = DateUtils.toIsoDate(dateEnd);
    }

    @Override
    public void setStatuses(ArrayList<ParcelableEntry> items) {
        // Clear then addAll replaces the contents but keeps the same list, which the pickers
        // receive as the selected options.
        state.inventoryProducts.clear();
        state.inventoryProducts.addAll(items);
        view.showStatusCount(state.inventoryProducts.size());
    }

    @Override
    public void setCustomers(ArrayList<ParcelableEntry> items) {
        state.subBrand.clear();
        state.subBrand.addAll(items);
        view.showCustomerCount(state.subBrand.size());
    }

    @Override
    public void setColors(ArrayList<ParcelableEntry> items) {
        state.stateDistributionGroup.clear();
        state.stateDistributionGroup.addAll(items);
        view.showColorCount(state.stateDistributionGroup.size());
    }

    @Override
    public void setRegions(ArrayList<ParcelableEntry> items) {
        state.brand.clear();
        state.brand.addAll(items);
        view.showRegionCount(state.brand.size());
    }

    @Override
    public void setBrands(ArrayList<ParcelableEntry> items) {
        state.licensedState.clear();
        state.licensedState.addAll(items);
        view.showBrandCount(state.licensedState.size());
    }

    @Override
    public void setSizes(ArrayList<ParcelableEntry> items) {
        state.nationalAccount.clear();
        state.nationalAccount.addAll(items);
        view.showSizeCount(state.nationalAccount.size());
    }

    @Override
    public void setLocations(ArrayList<ParcelableEntry> items) {
        state.subBrandProduct.clear();
        state.subBrandProduct.addAll(items);
        view.showLocationCount(state.subBrandProduct.size());
    }

    @Override
    public void setCategories(ArrayList<ParcelableEntry> items) {
        state.customerType.clear();
        state.customerType.addAll(items);
        view.showCategoryCount(state.customerType.size());
    }

    @Override
    public void setProductTypes(ArrayList<ParcelableEntry> items) {
        state.customerName.clear();
        state.customerName.addAll(items);
        view.showProductTypeCount(state.customerName.size());
    }

    @Override
    public void setMarketId(String marketId) {
        state.sortOrder = marketId;
    }

    @Override
    public void setSearchTerm(String value) {
        state.caseConversion = value;
    }

    @Override
    public void setAllSelected(boolean value) {
        state.isSample = value;
    }

    @Override
    public void openStatuses() {
        view.openStatusPicker(
                navigator,
                dataMapper.toMarketFilterItems(filterState.holdPreferences, view.getMarketId()),
                state.inventoryProducts);
    }

    @Override
    public void openColors() {
        view.openColorPicker(
                navigator,
                dataMapper.toMarketFilterItems(filterState.expeditedPreferences, view.getMarketId()),
                state.stateDistributionGroup);
    }

    @Override
    public void openRegions() {
        view.openRegionPicker(
                navigator,
                dataMapper.toMarketFilterItems(filterState.originalPreferences, view.getMarketId()),
                state.brand);
    }

    @Override
    public void openBrands() {
        view.openBrandPicker(
                navigator,
                dataMapper.toMarketFilterItems(filterState.substitutePreferences, view.getMarketId()),
                state.licensedState);
    }

    @Override
    public void openSizes() {
        view.openSizePicker(
                navigator,
                dataMapper.toMarketFilterItems(filterState.deliveryPreferences, view.getMarketId()),
                state.nationalAccount);
    }

    @Override
    public void openCategories() {
        view.openCategoryPicker(
                navigator,
                dataMapper.toMarketFilterItems(filterState.cancelPreferences, view.getMarketId()),
                state.customerType);
    }

    @Override
    public void openLocations() {
        view.openLocationPicker(
                navigator,
                dataMapper.toMarketFilterItems(filterState.giftPreferences, view.getMarketId()),
                state.subBrandProduct);
    }

    @Override
    public void openProductTypes() {
        view.openProductTypePicker(
                navigator,
                dataMapper.toMarketFilterItems(filterState.anyPreferences, view.getMarketId()),
                state.customerName);
    }

    @Override
    public void openCustomers() {
        view.openCustomerPicker(
                navigator,
                dataMapper.toMarketFilterItems(filterState.backorderPreferences, view.getMarketId()),
                state.subBrand);
    }

    @Override
    public void openSummaryReport() {
        List<ParcelableRecord> items = dataMapper.toFilterItems(filterState.preferenceDetails);
        // State keeps ISO dates; the picker gets them converted back by toUsDate.
        view.openDatePicker(
                navigator,
                items,
                state.defaultDateRange,
                DateUtils.toUsDate(state.dateFrom),
                DateUtils.toUsDate(state.dateTo));
    }

    @Override
    public void loadData() {
        // The cached state is read only when one exists; its subscriber is kept so destroy can
        // cancel it.
        if (repository.exists()) {
            Observable<SalesInvoiceFilters> observable = repository
                    .get()
                    .subscribeOn(RxSchedulers.io())
                    .observeOn(RxSchedulers.mainThread())
                    .map(ColaWaiverFilterMapper.MAPPER);
            ReportDataSubscriber subscriber = new ReportDataSubscriber(this);
            observable.subscribe(subscriber);
            summarySubscription = subscriber;
        }
        // The groups load every time; whichever result arrives second triggers the full refresh.
        loader.execute(new SummarySubscriber(this));
    }

    @Override
    public void trackScreenView(Activity activity, String pageName) {
        // The page name and screen name are fixed; the pageName argument is not used.
        tracker.setPageName("Sales Invoice Report");
        tracker.logScreenView(activity, "Summary");
    }

    @Override
    public void apply() {
        // Saved before closing so the next loadData restores this selection.
        repository.save(state);
        view.close();
    }

    @Override
    public void destroy() {
        // summarySubscription stays null when no cache existed, hence the check.
        loader.dispose();
        Subscription subscription = summarySubscription;
        if (subscription != null) {
            Disposables.dispose(subscription.upstream);
        }
    }

    /**
     * Does nothing until filterState has arrived.
     */
    public void refreshView() {
        if (filterState != null) {
            view.showSelectedMarkets(filterState.standardPreferences);
            int marketIndex = dataMapper.indexOfValue(filterState.standardPreferences, state.sortOrder);
            // Shows the index plus one: index 2 shows 3, and an index of -1 would show 0.
            view.showMarketCount(++marketIndex);
            view.showSelectedDates(filterState.shortShipPreferences);
            int dateIndex = dataMapper.indexOfValue(filterState.shortShipPreferences, state.caseConversion);
            view.showSearchCount(++dateIndex);
            // State holds ISO dates; the view shows them converted by toUsDate.
            view.setDateRange(DateUtils.toUsDate(state.dateFrom), DateUtils.toUsDate(state.dateTo));
            view.showProductTypeCount(state.customerName.size());
            view.showCategoryCount(state.customerType.size());
            view.showBrandCount(state.licensedState.size());
            view.showSizeCount(state.nationalAccount.size());
            view.showColorCount(state.stateDistributionGroup.size());
            view.showStatusCount(state.inventoryProducts.size());
            view.showRegionCount(state.brand.size());
            view.showCustomerCount(state.subBrand.size());
            view.showLocationCount(state.subBrandProduct.size());
            view.setAllSelected(state.isSample);
        }
    }

}

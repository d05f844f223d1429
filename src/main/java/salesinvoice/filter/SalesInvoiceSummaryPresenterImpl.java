/*
 * Holds the sales invoice summary filter selections in a SalesInvoiceFilters object and keeps the
 * view in step with it. loadData starts two independent loads: the saved filter state from the
 * cache, delivered to ReportDataSubscriber, and the available options, delivered to
 * SummarySubscriber. Each load stores its result here and calls refreshView. Setters update state
 * and the matching count on the view, and open methods build picker options from the loaded
 * options plus the current selection. apply saves state to the cache that the next loadData reads
 * back.
 */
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

public class SalesInvoiceSummaryPresenterImpl implements SalesInvoiceSummaryPresenter {

    public final SalesInvoiceSummaryView view;
    public final Navigator navigator;
    public final FilterItemMapper dataMapper;
    public final AnalyticsTracker tracker;
    public final SalesInvoiceCache repository;
    public final VariantAccountUseCase loader;
    /**
     * Set only when a cached state was found; destroy disposes its upstream.
     */
    public EmptySubscriber<SalesInvoiceFilters> summarySubscription;
    /**
     * Null until SummarySubscriber delivers options; refreshView skips its work while it is null,
     * and the open methods require it to be loaded.
     */
    public ExtendedPreferenceGroups filterState;
    /**
     * Starts as a fresh object so the setters work before any cached state arrives;
     * ReportDataSubscriber replaces it whole.
     */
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
    public void restoreDateRange(Intent intent) {
        // Missing extras give null dates and a range id of -1.
        String dateStart = intent.getStringExtra("dateStart");
        String dateEnd = intent.getStringExtra("dateEnd");
        int dateId = intent.getIntExtra("dateId", -1);
        // The view gets the strings as they arrived, while state keeps them converted by
        // toIsoDate; openDateRange and refreshView convert them back with toUsDate.
        view.setDateRange(dateStart, dateEnd);
        state.defaultDateRange = dateId;
        state.dateFrom = DateUtils.toIsoDate(dateStart);
        state.dateTo = DateUtils.toIsoDate(dateEnd);
    }

    @Override
    public void setInventoryProducts(ArrayList<ParcelableEntry> items) {
        // Clearing and refilling keeps the list instance held by state, and the count shown is the
        // new size, so passing 3 entries after 5 shows 3; a null argument throws after the old
        // entries are already cleared.
        state.inventoryProducts.clear();
        state.inventoryProducts.addAll(items);
        view.showInventoryProductCount(state.inventoryProducts.size());
    }

    @Override
    public void setSubBrands(ArrayList<ParcelableEntry> items) {
        // Same replace-then-count pattern as the other list setters.
        state.subBrand.clear();
        state.subBrand.addAll(items);
        view.showSubBrandCount(state.subBrand.size());
    }

    @Override
    public void setStateDistributors(ArrayList<ParcelableEntry> items) {
        state.stateDistributionGroup.clear();
        state.stateDistributionGroup.addAll(items);
        view.showStateDistributorCount(state.stateDistributionGroup.size());
    }

    @Override
    public void setBrands(ArrayList<ParcelableEntry> items) {
        state.brand.clear();
        state.brand.addAll(items);
        view.showBrandCount(state.brand.size());
    }

    @Override
    public void setLicensedTypes(ArrayList<ParcelableEntry> items) {
        state.licensedState.clear();
        state.licensedState.addAll(items);
        view.showLicensedTypeCount(state.licensedState.size());
    }

    @Override
    public void setNationalAccounts(ArrayList<ParcelableEntry> items) {
        state.nationalAccount.clear();
        state.nationalAccount.addAll(items);
        view.showNationalAccountCount(state.nationalAccount.size());
    }

    @Override
    public void setSubBrandProducts(ArrayList<ParcelableEntry> items) {
        state.subBrandProduct.clear();
        state.subBrandProduct.addAll(items);
        view.showSubBrandProductCount(state.subBrandProduct.size());
    }

    @Override
    public void setCustomerTypes(ArrayList<ParcelableEntry> items) {
        state.customerType.clear();
        state.customerType.addAll(items);
        view.showCustomerTypeCount(state.customerType.size());
    }

    @Override
    public void setCustomers(ArrayList<ParcelableEntry> items) {
        state.customerName.clear();
        state.customerName.addAll(items);
        view.showCustomerCount(state.customerName.size());
    }

    @Override
    public void setSortOrder(String sortOrder) {
        // Stored as given; refreshView later looks it up among the sort options to choose the
        // dropdown position.
        state.sortOrder = sortOrder;
    }

    @Override
    public void setCaseConversion(String value) {
        state.caseConversion = value;
    }

    @Override
    public void setSample(boolean value) {
        state.isSample = value;
    }

    @Override
    public void openInventoryProducts() {
        // Options come from one group of the loaded preferences, titled by the view; the current
        // selection list is passed as is, so filterState must be loaded first.
        view.openInventoryProductPicker(
                navigator,
                dataMapper.toMarketFilterItems(filterState.holdPreferences, view.getTitle()),
                state.inventoryProducts);
    }

    @Override
    public void openStateDistributors() {
        view.openStateDistributorPicker(
                navigator,
                dataMapper.toMarketFilterItems(filterState.expeditedPreferences, view.getTitle()),
                state.stateDistributionGroup);
    }

    @Override
    public void openBrands() {
        view.openBrandPicker(
                navigator,
                dataMapper.toMarketFilterItems(filterState.originalPreferences, view.getTitle()),
                state.brand);
    }

    @Override
    public void openLicensedTypes() {
        view.openLicensedTypePicker(
                navigator,
                dataMapper.toMarketFilterItems(filterState.substitutePreferences, view.getTitle()),
                state.licensedState);
    }

    @Override
    public void openNationalAccounts() {
        view.openNationalAccountPicker(
                navigator,
                dataMapper.toMarketFilterItems(filterState.deliveryPreferences, view.getTitle()),
                state.nationalAccount);
    }

    @Override
    public void openCustomerTypes() {
        view.openCustomerTypePicker(
                navigator,
                dataMapper.toMarketFilterItems(filterState.cancelPreferences, view.getTitle()),
                state.customerType);
    }

    @Override
    public void openSubBrandProducts() {
        view.openSubBrandProductPicker(
                navigator,
                dataMapper.toMarketFilterItems(filterState.giftPreferences, view.getTitle()),
                state.subBrandProduct);
    }

    @Override
    public void openCustomers() {
        view.openCustomerPicker(
                navigator,
                dataMapper.toMarketFilterItems(filterState.anyPreferences, view.getTitle()),
                state.customerName);
    }

    @Override
    public void openSubBrands() {
        view.openSubBrandPicker(
                navigator,
                dataMapper.toMarketFilterItems(filterState.backorderPreferences, view.getTitle()),
                state.subBrand);
    }

    @Override
    public void openDateRange() {
        // The date picker gets its preset ranges from preferenceDetails, the stored range id, and
        // both dates converted back for display.
        List<ParcelableRecord> items = dataMapper.toFilterItems(filterState.preferenceDetails);
        view.openDatePicker(
                navigator,
                items,
                state.defaultDateRange,
                DateUtils.toUsDate(state.dateFrom),
                DateUtils.toUsDate(state.dateTo));
    }

    @Override
    public void loadData() {
        // The cached state is read only if one was saved; it is loaded on the io scheduler,
        // delivered on the main thread and mapped before it reaches ReportDataSubscriber.
        if (repository.exists()) {
            Observable<SalesInvoiceFilters> observable = repository
                    .get()
                    .subscribeOn(RxSchedulers.io())
                    .observeOn(RxSchedulers.mainThread())
                    .map(ColaWaiverFilterMapper.MAPPER);
            ReportDataSubscriber subscriber = new ReportDataSubscriber(this);
            observable.subscribe(subscriber);
            // Kept so that destroy can dispose the cache read.
            summarySubscription = subscriber;
        }
        // The options load runs whether or not a cache exists; both results call refreshView,
        // which waits for filterState, so the screen fills once the options arrive, and again if
        // cached state lands after them.
        loader.execute(new SummarySubscriber(this));
    }

    @Override
    public void trackScreenView(Activity activity, String pageName) {
        tracker.setPageName("Sales Invoice Report");
        tracker.logScreenView(activity, "Summary");
    }

    @Override
    public void apply() {
        // The saved state is what the next loadData reads back when the cache exists.
        repository.save(state);
        view.close();
    }

    @Override
    public void destroy() {
        loader.dispose();
        // Only the cache read may be absent, hence the null check.
        Subscription subscription = summarySubscription;
        if (subscription != null) {
            Disposables.dispose(subscription.upstream);
        }
    }

    /**
     * Redraws every control from state and filterState, and does nothing while the options are
     * missing.
     */
    public void refreshView() {
        if (filterState != null) {
            view.showSortOptions(filterState.standardPreferences);
            // indexOfValue finds the stored sort value among the options, and the view receives
            // that index plus one, so index 2 selects position 3.
            int sortIndex = dataMapper.indexOfValue(filterState.standardPreferences, state.sortOrder);
            view.setSelectedSortOrder(++sortIndex);
            view.showCaseConversions(filterState.shortShipPreferences);
            // Same lookup and shift for case conversion.
            int caseConversionIndex = dataMapper.indexOfValue(filterState.shortShipPreferences, state.caseConversion);
            view.setSelectedCaseConversion(++caseConversionIndex);
            view.setDateRange(DateUtils.toUsDate(state.dateFrom), DateUtils.toUsDate(state.dateTo));
            view.showCustomerCount(state.customerName.size());
            view.showCustomerTypeCount(state.customerType.size());
            view.showLicensedTypeCount(state.licensedState.size());
            view.showNationalAccountCount(state.nationalAccount.size());
            view.showStateDistributorCount(state.stateDistributionGroup.size());
            view.showInventoryProductCount(state.inventoryProducts.size());
            view.showBrandCount(state.brand.size());
            view.showSubBrandCount(state.subBrand.size());
            view.showSubBrandProductCount(state.subBrandProduct.size());
            view.setSample(state.isSample);
        }
    }

}

/*
 * Drives the customer list screen: it loads filter groups, fetches pages of customers that match
 * the chosen filters and search text, and routes a tapped customer by its license flags.
 * loadCustomerData feeds onSummaryLoaded, which seeds the three filter lists from default options
 * and calls loadPage. loadPage sends buildSearchRequest's JSON, and onPageLoaded appends the
 * results and stores the page total that onScrolled compares against. customerInfo, set by
 * bindCustomer, is shared by the license update, photo upload and summary navigation paths.
 * summaryResponse must be loaded before any filter or bind call, and destroy releases all four use
 * cases.
 */
package com.talbelix.parkstreet.view.customer;

import android.app.Activity;
import android.text.TextUtils;

import app.mapper.BaseMapper;

import com.talbelix.parkstreet.navigation.Navigator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.cache.PreferencesCleaner;
import app.common.AnalyticsTracker;
import app.crashlytics.CrashlyticsLogger;
import app.customer.CustomerStore;
import app.customer.SummaryObserver;
import app.feed.CategoryGroups;
import app.feed.CustomerItem;
import app.feed.EntityKindInfo;
import app.feed.NamedOption;
import app.feed.OrderHistory;
import app.feed.SingleResponse;
import app.feed.listeners.SelectionMapper;
import app.feed.model.ParcelableEntry;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;
import app.usecase.RefreshSessionUseCase;
import app.usecase.SaveFileUseCase;
import app.usecase.SummaryByTextUseCase;
import app.usecase.UserPasswordRequest;
import app.util2.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerPresenter implements CustomerView, CustomerSummaryAdapter.CustomerActionListener {

    /**
     * Screen-side callbacks; every result of the use cases below reaches the UI through this
     * object.
     */
    public final app.customer.CustomerPresenter view;
    public final AnalyticsTracker               analytics;
    public final RefreshSessionUseCase          dataLoader;
    public final Navigator                      navigator;
    public final SummaryByTextUseCase           summaryLoader;
    public final PreferencesCleaner             preferences;
    public final SaveFileUseCase                photoUploader;
    public final UserPasswordRequest            licenseUpdater;
    public final SelectionMapper                filterMapper;

    /**
     * The customer last passed to bindCustomer; license updates write the new flags into it, and
     * buildCustomerJson reads it, yielding {} while it is null.
     */
    public CustomerItem                         customerInfo;
    /**
     * Set by onSummaryLoaded; checkFilterChanges, applyFilters and bindCustomer dereference it, so
     * they need a completed summary load.
     */
    public CategoryGroups                       summaryResponse;

    /**
     * Current selections sent by buildSearchRequest; the setters replace the contents in place,
     * while onSummaryLoaded swaps in new lists.
     */
    public List<ParcelableEntry>                customerTypeFilters;
    public List<ParcelableEntry>                licensedStateFilters;
    public List<ParcelableEntry>                statusFilters;

    /**
     * One-based page index, reset to 1 by refresh and resetAndReload and raised by onScrolled;
     * totalPages is the bound that onScrolled checks.
     */
    public int                                  currentPage;
    public int                                  totalPages;
    /**
     * Set by checkFilterChanges and sent as is_filter_applied when there is no search text.
     */
    public boolean                              filterApplied;
    public int                                  selectedPosition;
    /**
     * Set by bindCustomer: the attachment choices of the chosen customer's detail screen.
     */
    public EntityKindInfo                       uploadDropdown;





    /**
     * All three filter lists start empty and paging starts at page 1 of 1, so a search sent before
     * the summary loads carries empty id arrays for page 1.
     */
    public CustomerPresenter(
            final app.customer.CustomerPresenter view,
            final RefreshSessionUseCase          dataLoader,
            final SaveFileUseCase                photoUploader,
            final SummaryByTextUseCase           summaryLoader,
            final SelectionMapper                filterMapper,
            final UserPasswordRequest            licenseUpdater,
            final PreferencesCleaner             preferences,
            final Navigator                      navigator,
            final AnalyticsTracker               analytics
    ) {
        statusFilters = new ArrayList<>();
        customerTypeFilters = new ArrayList<>();
        licensedStateFilters = new ArrayList<>();
        currentPage = 1;
        totalPages = 1;
        filterApplied = false;

        this.view = view;
        this.dataLoader = dataLoader;
        this.photoUploader = photoUploader;
        this.summaryLoader = summaryLoader;
        this.filterMapper = filterMapper;
        this.licenseUpdater = licenseUpdater;
        this.navigator = navigator;
        this.analytics = analytics;
        this.preferences = preferences;
    }





    @Override
    public void onBack() {
        view.navigateBack();
    }

    @Override
    public void updateLicense(
            final String customerId,
            final String licenseNumber
    ) {
        // The override of c casts the result to SingleResponse; the override of a passes the
        // throwable to onUpdateFailure.
        licenseUpdater.executeWith(
                new EmptySubscriber() {

                    @Override
                    public void c(final Object obj) {
                        onUpdateSuccess((SingleResponse)obj);
                    }

                    @Override
                    public void a(final Throwable throwable) {
                        onUpdateFailure(throwable);
                    }
                },
                new UserPasswordRequest.UserParams(
                        getRequestBody(customerId, licenseNumber)
                )
        );
    }

    private void onUpdateFailure(final Throwable exception) {
        // Only Exception instances are shown and other throwables are dropped. Update failures
        // pass true as showError's second argument, while the summary load passes false.
        if(exception instanceof Exception) {
            view.showError(new ErrorResult((Exception)exception), true);
        }
    }

    protected void onUpdateSuccess(
            final SingleResponse value
    ) {
        // A response flagged as an error shows its message only when the message is non-empty, and
        // it leaves customerInfo untouched.
        if (value.getHasError()) {
            if (!TextUtils.isEmpty(value.getMessage())) {
                view.displayError(value.getMessage());
            }
        } else {
            final SingleResponse.Payload content = value.getData();
            if(content != null) {
                // Payload fields map by position: name is the approval status, and height, count,
                // width, depth and weight become the expired, active, review, delinquent and
                // certificate flags.
                final String status         = content.name;
                final int expired           = content.height;
                final int active            = content.count;
                final int review            = content.width;
                final int delinquent        = content.depth;
                final int certificate       = content.weight;

                if (customerInfo != null) {
                    customerInfo.customerApprovalStatus = status;
                    customerInfo.isLicenseExpired = expired;
                    customerInfo.isLicenseActive = active;
                    customerInfo.isInternalReviewRequired = review;
                    customerInfo.isLicenseDelinquent = delinquent;
                    customerInfo.isResaleCertificatePending = certificate;
                }

                if (null != customerInfo)
                    customerInfo.licenseNumber = content.code;
                // bindSummary runs even when no customer is bound, and it passes selectedPosition
                // from the last bindCustomer call (0 if there was none).
                view.bindSummary(
                        content.code,
                        status,
                        expired,
                        active,
                        review,
                        delinquent,
                        certificate,
                        selectedPosition);
            }
        }
    }

    private String getRequestBody(
            final String customerId,
            final String licenseNumber
    ) {
        // Builds a JSON string with customer_id, license_number and class_id; class_id comes from
        // the saved selectedClassId preference and is 0 when absent. On a JSONException the error
        // is logged, and whatever keys were already added are still sent.
        final JSONObject body = new JSONObject();
        try {
            body.put("customer_id", customerId);
            body.put("license_number", licenseNumber);
            body.put("class_id", preferences.sharedPreferences.getInt("selectedClassId", 0));
        } catch (final JSONException ex) {
            Logger.error("Exception", ex.toString());
        }
        return body.toString();
    }

    @Override
    public void resetAndReload() {
        // Same steps as refresh: paging is reset, the page goes back to 1, the first page is
        // requested, and only then is the list cleared.
        view.resetPaging();
        currentPage = 1;
        loadPage();
        view.clearList();
    }

    @Override
    public void checkFilterChanges() {
        // Each current list is paired with its source group: secondary with customer types,
        // tertiary with licensed states, and related with statuses.
        final List<ParcelableEntry> secondarySummary        = filterMapper.mapSelected(summaryResponse.secondary);
        final List<ParcelableEntry> tertiaryTypeSummary     = filterMapper.mapSelected(summaryResponse.tertiary);
        final List<ParcelableEntry> topTypeSummary          = filterMapper.mapSelected(summaryResponse.related);

        // True when any pair differs in size or in List.toString text, so the result depends on
        // entry order and on how ParcelableEntry prints.
        filterApplied = secondarySummary.size() != customerTypeFilters.size() ||
            !secondarySummary.toString().equals(customerTypeFilters.toString()) ||
            tertiaryTypeSummary.size() != licensedStateFilters.size() ||
            !tertiaryTypeSummary.toString().equals(licensedStateFilters.toString()) ||
            topTypeSummary.size() != statusFilters.size() ||
            !topTypeSummary.toString().equals(statusFilters.toString());
    }

    @Override
    public void setStatusFilters(final List<ParcelableEntry> statusFilters) {
        // Copies into the existing list rather than keeping the caller's, so later edits to the
        // argument do not reach the presenter.
        this.statusFilters.clear();
        this.statusFilters.addAll(statusFilters);
    }

    @Override
    public void checkLicenseStatus() {
        // -- License Delinquent: 0/1
        if(customerInfo.isLicenseDelinquent == 1) {
            view.showEmptyState();
        } else {
            navigateToSummary();
        }
    }

    public void trackPageLoad(
            final int currentPage,
            final String actionStatus
    ) {
        if(    currentPage == 1 &&
            TextUtils.isEmpty(view.getCustomerId())) {
            Objects.requireNonNull(analytics);
        } else if (currentPage == 1 &&
                        !TextUtils.isEmpty(view.getCustomerId())) {
            Objects.requireNonNull(analytics);
        }
    }

    @Override
    public void applyFilters() {
        // Options for each group come from the summary, titled with the view title, and each is
        // passed with its matching current selection.
        view.showSections(
            navigator,
            filterMapper.mapOptions(summaryResponse.tertiary, view.getTitle()),
            licensedStateFilters,
            filterMapper.mapOptions(summaryResponse.secondary, view.getTitle()),
            customerTypeFilters,
            filterMapper.mapOptions(summaryResponse.related, view.getTitle()),
            statusFilters
        );
    }

    @Override
    public void setCustomerTypeFilters(final List<ParcelableEntry> customerFilters) {
        this.customerTypeFilters.clear();
        this.customerTypeFilters.addAll(customerFilters);
    }

    @Override
    public void setLicensedStateFilters(final List<ParcelableEntry> stateFilters) {
        this.licensedStateFilters.clear();
        this.licensedStateFilters.addAll(stateFilters);
    }

    @Override
    public void loadSummary() {
        // New store holders replace earlier ones before the reload, so onSummaryLoaded fills fresh
        // objects; destroy later calls b on these same fields.
        CustomerStore.instance.pendingProducts  = new gf.a_2<>();
        CustomerStore.instance.pendingCategories= new gf.a_2<>();
        CustomerStore.instance.summary          = new gf.a_2<>();
        loadCustomerData();
    }

    @Override
    public void placeRetailOrder(final Activity activity, final String customerNumber) {
        analytics.setPageName("Place a Retail Order");
        analytics.logScreenView(activity, "Summary");
    }

    @Override
    public void onScrolled(
            final boolean ignoreBottomEdgeTest,
            final int rawPosition,
            final int computedPosition
    ) {
        // Example: with totalPages 5, rawPosition 2 and computedPosition 3, currentPage goes from
        // 2 to 3 and that page is fetched; with computedPosition 5 nothing loads.
        if(    !ignoreBottomEdgeTest &&
                rawPosition > 1 &&
                computedPosition < totalPages) {
            currentPage++;
            loadPage();
        }
    }

    @Override
    public void refresh() {
        view.resetPaging();
        currentPage = 1;
        loadPage();
        view.clearList();
    }





    public final void loadCustomerData() {
        // Progress is shown before the request. onSummaryLoaded hides it on a result, while the
        // override of a clears the error, refreshes the view and reports the failure.
        analytics.setPageName("Place a Retail Order");
        analytics.readTimestamp();
        view.hideLoading();
        view.showProgress();
        dataLoader.execute(
                new EmptySubscriber() {

                    @Override
                    public void c(final Object obj) {
                        onSummaryLoaded((CategoryGroups)obj);
                    }

                    @Override
                    public void a(final Throwable throwable) {
                        view.hideError();
                        view.refreshData();
                        onLoadFailure(throwable);
                    }

                }
        );
    }

    private void onLoadFailure(final Throwable exception) {
        if(exception instanceof Exception) {
            view.showError(new ErrorResult((Exception)exception), false);
        }
    }

    /**
     * Replaces, rather than fills, the three selection lists with the default options of each
     * group, so any earlier selection is discarded. The tertiary and secondary groups are also
     * handed to the store holders that loadSummary set up, and the first page request follows.
     */
    protected void onSummaryLoaded(
            final CategoryGroups value
    ) {
        view.hideProgress();
        view.hideError();
        summaryResponse = value;
        statusFilters = toCustomerList(summaryResponse.related);
        customerTypeFilters = toCustomerList(summaryResponse.secondary);
        licensedStateFilters = toCustomerList(summaryResponse.tertiary);
        if(summaryResponse.tertiary != null) {
            CustomerStore.instance.pendingProducts.c(summaryResponse.tertiary);
        }
        if(summaryResponse.secondary != null) {
            CustomerStore.instance.pendingCategories.c(summaryResponse.secondary);
        }
        loadPage();
    }

    public final void loadPage() {
        // Content stays hidden until onPageLoaded or onPageLoadFailure shows it again.
        view.hideContent();
        try {
            // The override of a reads currentPage when the failure arrives, not when the request
            // was sent.
            summaryLoader.executeWith(
                    new EmptySubscriber() {

                        @Override
                        public void c(final Object obj) {
                            onPageLoaded((OrderHistory)obj);
                        }

                        @Override
                        public void a(final Throwable throwable) {
                            onPageLoadFailure(currentPage, throwable);
                        }

                    },
                    new SummaryByTextUseCase.SummaryByTextParams(buildSearchRequest())
            );
        } catch (final JSONException exception) {
            // If buildSearchRequest throws, executeWith is never called and the hidden content is
            // not shown again; the error is printed, recorded and logged.
            exception.printStackTrace();
            CrashlyticsLogger.getInstance().recordException(exception);
            Logger.error(
                    CustomerPresenter.class.getSimpleName(),
                    exception.getLocalizedMessage()
            );
        }
    }

    public final String buildSearchRequest() throws JSONException {
        final JSONObject obj = new JSONObject();
        // Each filter list becomes an array of its entries' keys in list order, and the one-based
        // page number is added.
        obj.put("customer_type", toIdArray(customerTypeFilters));
        obj.put("licensed_state", toIdArray(licensedStateFilters));
        obj.put("status", toIdArray(statusFilters));
        obj.put("page", currentPage);
        final String universalSearchText    = view.getCustomerId();
        // Non-empty search text forces is_filter_applied to true whatever filterApplied holds, and
        // it also records analytics.
        if(!TextUtils.isEmpty(universalSearchText)) {
            analytics.setPageName("Place a Retail Order");
            analytics.readTimestamp();
            obj.put("universal_search", universalSearchText);
            obj.put("is_filter_applied", true);
        } else {
            obj.put("is_filter_applied", filterApplied);
        }
        return obj.toString();
    }

    private void onPageLoadFailure(
            final int currentPage,
            final Throwable exception
    ) {
        // Undoes the hideContent from loadPage before reporting; only Exception instances reach
        // showError.
        trackPageLoad(currentPage, "Fail");
        view.showContent();
        if(exception instanceof Exception) {
            view.showError(new ErrorResult((Exception)exception), true);
        }
    }

    private void onPageLoaded(
            final OrderHistory value
    ) {
        view.showContent();
        trackPageLoad(currentPage, "Success");
        // The response count serves both as the page bound for onScrolled and as the result count
        // shown to the user.
        totalPages = value.count;
        view.appendCustomers(value.details.primaryItems, value.details.secondaryItems);
        view.showResultCount(value.count);
    }





    @Override
    public void openSearch() {
        view.navigateToLicense(navigator);
    }

    @Override
    public void openSummary() {
        view.navigateToProfile(navigator);
    }

    public final List<ParcelableEntry> toCustomerList(final List<NamedOption> items) {
        final List<ParcelableEntry> entries = new ArrayList<>();
        // Keeps only the options whose isDefault is true; items must not be null, and an empty
        // list gives an empty result.
        for(final NamedOption info : items) {
            if(info.isDefault()) entries.add(BaseMapper.toEntry(info));
        }
        return entries;
    }

    public final JSONArray toIdArray(final List<ParcelableEntry> items) {
        final JSONArray            array   = new JSONArray();
        for(final ParcelableEntry item : items) {
            array.put(item.key);
        }
        return array;
    }

    @Override
    public void openCreateOrder() {
        view.showLicenseDialog();
    }

    @Override
    public void showLicensePopup() {
        view.hideSummary();
    }

    /**
     * Order of checks: with no license number the customer is shown, and an active license goes to
     * the summary. Otherwise a pending resale certificate, then an expired license, then a
     * delinquent one picks the UI, and a customer with none of these goes to the summary. Example:
     * active 0, pending 0, expired 1 and delinquent 1 shows refresh. summaryResponse must already
     * be loaded.
     */
    public void bindCustomer(final CustomerItem customer, final int position) {
        customerInfo = customer;
        selectedPosition = position;
        uploadDropdown = new EntityKindInfo();
        uploadDropdown.setEntityPermissions(summaryResponse.primary);
        uploadDropdown.setClassificationTypes(summaryResponse.recommended);
        if (TextUtils.isEmpty(customer.licenseNumber)) {
            view.showCustomer(customer);
        } else {
            // -- Pay attention to license info; if license expires or
            // on hold, then we notify the user accordingly
            if (customer.isLicenseActive == 1) {
                navigateToSummary();
            } else {
                if (customer.isResaleCertificatePending == 1) {
                    view.dismissDialog();
                } else {
                    if (customer.isLicenseExpired == 1) {
                        view.showRefresh();
                    } else if (customer.isLicenseDelinquent == 1) {
                        view.showEmptyState();
                    } else {
                        navigateToSummary();
                    }
                }
            }
        }
    }

    @Override
    public void navigateToSummary() {
        try {
            // The JSON from buildCustomerJson is handed to the view as the URL argument; if
            // building fails, the error is only logged and no navigation happens.
            final String profileUrl = buildCustomerJson();
            view.navigateToUrl(navigator, profileUrl);
        } catch (final JSONException exception) {
            Logger.error("Exception", exception.toString());
        }
    }

    public final String buildCustomerJson() throws JSONException {
        final JSONObject obj = new JSONObject();
        // With no customer bound, the result is the empty object {}.
        if (customerInfo != null){
            obj.put("customer_name", customerInfo.customerName);
            obj.put("client_id", customerInfo.clientId);
            obj.put("customer_approval_status", customerInfo.customerApprovalStatus);
            obj.put("license_status", customerInfo.licenseStatus);
            obj.put("is_license_active", customerInfo.isLicenseActive);
            obj.put("is_license_expired", customerInfo.isLicenseExpired);
            obj.put("is_internal_review_required", customerInfo.isInternalReviewRequired);
            obj.put("is_resale_certificate_pending", customerInfo.isResaleCertificatePending);
            obj.put("is_license_delinquent", customerInfo.isLicenseDelinquent);
        }
        return obj.toString();
    }

    @Override
    public void uploadPhoto(final String filePath) {
        if (null == filePath) {
            view.showToast("Photo does not exist");
            return;
        }

        // -- Reject files larger than 50 MB
        final File file = new File(filePath);
        // file.length() / 1024 gives whole kilobytes, compared with 51,200. A file of 52,429,823
        // bytes gives 51,200 and passes, while one of 52,429,824 bytes gives 51,201 and is
        // rejected. A path to a file that does not exist skips this check.
        if (file.exists() && (file.length() / 1024) > 50 * 1024) {
            view.showRetry();
            return;
        }

        view.showProgress();
        // SummaryObserver receives the presenter; customerInfo must be bound, since its clientId
        // goes into the params.
        photoUploader.executeWith(
                new SummaryObserver(this),
                new SaveFileUseCase.SaveFileParams(
                        customerInfo.clientId,
                        new File(filePath),
                        null
                )
        );
    }

    @Override
    public void retryLoad() {
        // Scrolls to the top and reloads the summary, which in turn requests a page.
        view.scrollToTop();
        loadCustomerData();
    }

    @Override
    public void navigateToDashboard() {
        // -- Pay attention to license info; if license expires or
        // on hold, then we notify the user accordingly
        if (customerInfo.isLicenseExpired == 1) {
            view.showRefresh();
        } else {
            if(customerInfo.isLicenseDelinquent == 1) {
                view.showEmptyState();
            } else {
                navigateToSummary();
            }
        }
    }

    @Override
    public void destroy() {
        // Calls b on the store holders and releases every use case this presenter was given.
        CustomerStore.instance.pendingProducts.b();
        CustomerStore.instance.pendingCategories.b();
        CustomerStore.instance.summary.b();
        dataLoader.release();
        summaryLoader.release();
        photoUploader.release();
        licenseUpdater.release();
    }

    @Override
    public CustomerSummaryAdapter.CustomerActionListener getAdapterCallback() {
        return this;
    }
}

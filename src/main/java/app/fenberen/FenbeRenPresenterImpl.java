/*
 * Presents a paged, filterable list of domestic shipments. load fetches a summary through the
 * router; ShipmentsObserver stores it, seeds the status filter and calls loadShipments, which
 * posts a JSON query of status ids, page, search text and date ranges to the repository and
 * renders the returned rows. The summary, filter, page and pageSize fields are shared with that
 * observer and the inner subscribers. subscribeData takes filters from the cache and reloads from
 * page 1 for each non-null one once a summary exists, and destroy releases both requests and that
 * subscription.
 */
package app.fenberen;

import android.app.Activity;
import android.text.TextUtils;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;
import java.util.Objects;

import app.provider.ErrorResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.feed.EntityKindInfo;
import app.feed.NamedOption;
import app.feed.ShipmentRequest;
import app.feed.ListPage;

import app.usecase.DateUtils;
import app.usecase.EmptySubscriber;
import app.usecase.SummaryOfTypeUseCase;
import app.usecase.EntityRefreshRequest;

import app.cache2.FenbeRenCache;

import app.feed.listeners.TypeFilterMapper;

import app.common.AnalyticsTracker;

import app.util2.Logger;

import reactive.core.k_2;

public class FenbeRenPresenterImpl implements FenbeRenPresenter {

    private static final String KEY_STATUS = "status";
    private static final String KEY_PAGE = "page";
    private static final String KEY_UNIVERSAL_SEARCH = "universal_search";
    private static final String KEY_PICKUP_DEFAULT = "estimated_pickup_date_default";
    private static final String KEY_PICKUP_FROM = "estimated_pickup_date_from";
    private static final String KEY_PICKUP_TO = "estimated_pickup_date_to";
    private static final String KEY_ARRIVAL_DEFAULT = "estimated_arrival_date_default";
    private static final String KEY_ARRIVAL_FROM = "estimated_arrival_date_from";
    private static final String KEY_ARRIVAL_TO = "estimated_arrival_date_to";
    private static final String KEY_DELIVERY_DEFAULT = "arrival_date_default";
    private static final String KEY_DELIVERY_FROM = "arrival_date_from";
    private static final String KEY_DELIVERY_TO = "arrival_date_to";

    public final Navigator navigator;
    public final FenbeRenView view;
    public final EntityRefreshRequest router;
    public final TypeFilterMapper shipmentStore;
    public final FenbeRenCache filterCache;
    public final AnalyticsTracker analytics;
    /**
     * Null until ShipmentsObserver.onNext stores it; submit dereferences it, while row rendering
     * in loadShipments, onScrollDeltaChanged and the subscribeData reload skip their work while it
     * is null.
     */
    public ShipmentRequest summary;
    public FenbeRenFilter filter = new FenbeRenFilter();
    public final SummaryOfTypeUseCase repository;
    /**
     * One-based page sent under the page key; set back to 1 by reset and by each cached filter,
     * and advanced by onScrolled.
     */
    public int page = 1;
    /**
     * Divisor for the load-more test in onScrolled; it starts at 1, so any total passes that test
     * until the first result replaces it with result.pageIndex.
     */
    public int pageSize = 1;
    /**
     * Set by subscribeData so destroy can dispose it.
     */
    public EmptySubscriber<FenbeRenFilter> subscription;

    public FenbeRenPresenterImpl(FenbeRenView view,
                                         EntityRefreshRequest router,
                                         SummaryOfTypeUseCase repository,
                                         Navigator navigator, TypeFilterMapper shipmentStore,
                                         FenbeRenCache filterCache,
                                         AnalyticsTracker analytics) {
        this.view = view;
        this.router = router;
        this.repository = repository;
        this.navigator = navigator;
        this.shipmentStore = shipmentStore;
        this.analytics = analytics;
        this.filterCache = filterCache;
    }

    /**
     * Builds the kind info from the loaded summary's file types and permissions and opens the
     * summary screen; summary must already be set, or getFileTypes is called on null and throws
     * NullPointerException.
     */
    @Override
    public void submit(String entityId, String shipmentNumber) {
        EntityKindInfo kindInfo = new EntityKindInfo();
        kindInfo.setClassificationTypes(summary.getFileTypes());
        kindInfo.setEntityPermissions(summary.getEntityPermissions());
        this.view.openSummary(this.navigator, entityId, this.summary, shipmentNumber, kindInfo);
    }

    /**
     * Returns the id of the first option flagged default, or null for a null or empty list or when
     * no option is default.
     */
    @Override
    public String findSelectedId(List<NamedOption> types) {
        if (types != null && !types.isEmpty()) {
            for (NamedOption item : types) {
                if (item.isDefault()) {
                    return item.getId();
                }
            }
        }
        return null;
    }

    /**
     * On page 1 it only requires analytics to be non-null, throwing NullPointerException
     * otherwise; both branches do the same whatever the search text, and other pages and the
     * action argument have no effect.
     */
    public void handleResult(int page, String action) {
        if (page == 1
                && TextUtils.isEmpty(view.getSearchText())) {
            Objects.requireNonNull(this.analytics);
        } else if (page == 1 && !TextUtils.isEmpty(view.getSearchText())) {
            Objects.requireNonNull(this.analytics);
        }
    }

    /**
     * Each non-null emission replaces filter and, once a summary exists, reloads from page 1
     * between showRefresh and hideRefresh; hideRefresh runs as soon as loadShipments returns after
     * issuing the request, not when its result arrives.
     */
    @Override
    public void subscribeData() {
        k_2<FenbeRenFilter> observable =
                filterCache.get()
                        .i(ne.a_2.a())
                        .k(ff.a_2.b);
        EmptySubscriber<FenbeRenFilter> subscriber = new EmptySubscriber<FenbeRenFilter>() {
            @Override
            public void onNext(FenbeRenFilter result) {
                if (result != null) {
                    filter = result;
                    if (summary != null) {
                        view.showRefresh();
                        page = 1;
                        loadShipments();
                        view.hideRefresh();
                    }
                }
            }
        };
        observable.e(subscriber);
        this.subscription = subscriber;
    }

    /**
     * Shows the list and progress, then fetches the summary; ShipmentsObserver continues the chain
     * into loadShipments, so no rows load before this call.
     */
    @Override
    public void load() {
        this.analytics.setPageName("Domestic Shipments");
        this.analytics.readTimestamp();
        this.view.showList();
        this.view.showProgress();
        this.router.execute(new ShipmentsObserver(this));
    }

    @Override
    public void trackScreen(Activity activity, String tag) {
        this.analytics.setPageName("Domestic Shipments");
        this.analytics.logScreenView(activity, "Summary");
    }

    /**
     * Requests the next page only when loadMoreEnabled is false, more than one item is shown and
     * the shipment count is a whole multiple of pageSize. Example: pageSize 20 with 40 shipments
     * gives 40 % 20 == 0, so page goes from 2 to 3; 35 shipments stops paging. A pageSize of 0
     * makes the modulo throw ArithmeticException.
     */
    @Override
    public void onScrolled(boolean loadMoreEnabled, int itemCount, int totalCount) {
        if (!loadMoreEnabled && itemCount > 1 && totalCount % pageSize == 0) {
            page++;
            loadShipments();
        }
    }

    /**
     * Restarts paging at 1 and reloads with the current filter and search text; onRefresh
     * delegates here.
     */
    @Override
    public void reset() {
        view.showRefresh();
        page = 1;
        loadShipments();
        view.hideRefresh();

    }

    /**
     * Writes the current filter to the cache before navigating, so the cache holds the filter in
     * use when the next screen opens.
     */
    @Override
    public void openFilter() {
        filterCache.save(filter);
        this.view.openNavigation(navigator);
    }

    /**
     * Acts only once a summary grants create permission: a positive dy hides the add-shipment
     * button, and zero or negative dy shows it.
     */
    @Override
    public void onScrollDeltaChanged(int dy) {
        if (summary != null && summary.getPermissions().isCreatePermission()) {
            if (dy > 0) {
                view.hideAddShipmentButton();
            } else {
                view.showAddShipmentButton();
            }
        }

    }

    /**
     * Hides the list, builds the query and executes it; the subscriber clears the list on both
     * success and error, and applies rows, count and the pageSize used by onScrolled only when a
     * summary is loaded.
     */
    public final void loadShipments() {
        view.hideList();
        if (!TextUtils.isEmpty(view.getSearchText())) {
            analytics.setPageName("Domestic Shipments");
            this.analytics.readTimestamp();
        }
        EmptySubscriber shipmentSubscriber = new EmptySubscriber<ListPage>() {

            @Override
            public void onError(Throwable e) {
                FenbeRenPresenterImpl.this.handleResult(page, "Success");
                FenbeRenPresenterImpl.this.view.clearList();
                if (e instanceof Exception) {
                    view.showError(new ErrorResult((Exception) e), true);
                }
            }

            @Override
            public void onNext(ListPage result) {
                view.clearList();
                FenbeRenPresenterImpl.this.handleResult(page, "Success");
                if (FenbeRenPresenterImpl.this.summary != null) {
                    // pageSize comes from the result's pageIndex and feeds the modulo test in
                    // onScrolled.
                    FenbeRenPresenterImpl.this.pageSize = result.pageIndex;
                    // The summary's view permission is passed as the multiSelect flag.
                    FenbeRenPresenterImpl.this.view.showRows(result.items
                            , FenbeRenPresenterImpl.this.summary.getPermissions().isViewPermission());
                    FenbeRenPresenterImpl.this.view.showCount(result.pageCount);
                }

            }

        };

        JSONObject paramObject = new JSONObject();
        try {
            // Selected statuses are mapped to options and only non-null ids enter the status
            // array; an empty selection sends an empty array.
            List<NamedOption> options = shipmentStore.toNamedOptions(filter.selectedStatuses);
            JSONArray array = new JSONArray();

            for (NamedOption option : options) {
                if (option.getId() != null) array.put(option.getId());
            }
            paramObject.put(KEY_STATUS, array);
            paramObject.put(KEY_PAGE, page);
            // universal_search is added only for non-empty search text, while every date key is
            // written from the filter.
            if (!TextUtils.isEmpty(view.getSearchText()))
                paramObject.put(KEY_UNIVERSAL_SEARCH, view.getSearchText());
            paramObject.put(KEY_PICKUP_DEFAULT, filter.estimatedPickUpDateId);
            paramObject.put(KEY_PICKUP_FROM, DateUtils.toIsoDate(filter.estimatedPickUpStart));
            paramObject.put(KEY_PICKUP_TO, DateUtils.toIsoDate(filter.estimatedPickUpEnd));
            paramObject.put(KEY_ARRIVAL_DEFAULT, filter.estimatedArrivalDateId);
            paramObject.put(KEY_ARRIVAL_FROM, DateUtils.toIsoDate(filter.estimatedArrivalStart));
            paramObject.put(KEY_ARRIVAL_TO, DateUtils.toIsoDate(filter.estimatedArrivalEnd));
            paramObject.put(KEY_DELIVERY_DEFAULT, filter.arrivalDateId);
            paramObject.put(KEY_DELIVERY_FROM, DateUtils.toIsoDate(filter.arrivalStart));
            paramObject.put(KEY_DELIVERY_TO, DateUtils.toIsoDate(filter.arrivalEnd));

        } catch (JSONException e) {
            // The request is still sent after a JSONException, carrying whatever keys were added
            // before it.
            Logger.error("Exception", e.toString());
        }

        String postParam = paramObject.toString();
        repository.executeWith(shipmentSubscriber, new SummaryOfTypeUseCase.SummaryOfTypeParams(postParam));
    }

    @Override
    public void openFilterScreen() {
        this.view.openFilterScreen(this.navigator, this.summary);
    }

    @Override
    public void onRefresh() {
        reset();
    }

    /**
     * If subscribeData never ran, subscription is null and only the router and repository are
     * released.
     */
    @Override
    public void destroy() {
        router.release();
        repository.release();
        if (subscription != null) {
            // releases the stored filter subscription
            qe.b_2.dispose(subscription.d);
        }
    }

}

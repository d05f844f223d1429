/*
 * Drives the paged purchase-order list. It loads filter settings, restores saved selections from
 * PurchaseOrderCache, and fetches pages whose JSON request combines the page counters, the search
 * text and every filter group. page and pageSize are shared by loadPage, its success callback and
 * onScrolled. A non-empty page moves page forward and takes the server's page size, while
 * reloadPage resets page to 1 and clears the view first. filter stays null until FilterObserver
 * stores it.
 */
package app.purchaseorder;

import android.app.Activity;
import android.text.TextUtils;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import app.provider.ErrorResult;

import org.json.JSONException;
import org.json.JSONObject;

import app.feed.Settings2;
import app.feed.Page;
import app.feed.NamedOption;

import app.usecase.EmptySubscriber;
import app.usecase.PurchaseOrderFilterRequest;
import app.usecase.PurchaseOrderSummaryRequest;
import app.usecase.BaseUseCase;

import app.cache2.PurchaseOrderCache;

import app.feed.listeners.SelectionMapper;

import app.common.AnalyticsTracker;

import app.config.AppConfig;
import app.config.UrlProvider;

public final class PurchaseOrderListPresenter implements PurchaseOrderPresenter {
    public final SelectionMapper filterMapper;
    public final PurchaseOrderSummaryRequest fetchUseCase;
    public final PurchaseOrderFilterRequest getFilterUseCase;
    public final Navigator navigator;
    public final PurchaseOrderCache getOrderSummaryUseCase;
    public final AnalyticsTracker analyticUtil;

    /**
     * The next page number to request. It starts at 1 and goes up by one for each non-empty reply.
     */
    public int page = 1;
    /**
     * 25 until the first non-empty reply replaces it; onScrolled uses it as the page boundary.
     */
    public int pageSize = 25;
    public Settings2 filter;
    /**
     * Set by reloadList and disposed in destroy; null until reloadList runs.
     */
    public df.a_2<PurchaseOrderFilterState> subscription;
    public final PurchaseOrderView view;
    /**
     * reloadList replaces this object as a whole, so other code should read it through this field
     * and not keep its own reference.
     */
    public PurchaseOrderFilterState filterState =
            new PurchaseOrderFilterState();

    public PurchaseOrderListPresenter(PurchaseOrderView view
            , SelectionMapper filterMapper
            , PurchaseOrderSummaryRequest fetchUseCase
            , PurchaseOrderFilterRequest getFilterUseCase
            , PurchaseOrderCache getOrderSummaryUseCase
            , AnalyticsTracker analyticUtil
            , Navigator navigator) {
        this.view = view;
        this.filterMapper = filterMapper;
        this.fetchUseCase = fetchUseCase;
        this.getFilterUseCase = getFilterUseCase;
        this.getOrderSummaryUseCase = getOrderSummaryUseCase;
        this.analyticUtil = analyticUtil;
        this.navigator = navigator;

    }

    @Override
    public void onAttachmentsClicked(Page.PageEntry purchaseOrder) {
        view.showAttachments(this.navigator, purchaseOrder, filter);
    }

    @Override
    public void onNotesClicked(Page.PageEntry purchaseOrder) {
        view.showNotes(this.navigator, purchaseOrder, filter);
    }

    /**
     * Requests the page numbered by page. The counter moves only in the success callback, so two
     * calls made before a reply both ask for the same page.
     */
    public final void loadPage() {
        view.showLoadingMore();

        BaseUseCase useCase = fetchUseCase;
        EmptySubscriber observer = new EmptySubscriber() {
            @Override
            public void onSuccess(Object value) {
                Page summary = (Page) value;
                view.hideLoadingMore();
                PurchaseOrderListPresenter presenter = PurchaseOrderListPresenter.this;
                // A non-empty reply moves to the next page: after page 1 with 25 rows, page
                // becomes 2 and pageSize takes the size the server reports. An empty reply leaves
                // page unchanged and shows the no-data state along with the total count.
                if (!summary.isEmpty()) {
                    presenter.page = presenter.page + 1;
                    presenter.pageSize = summary.getPageSize();
                    PurchaseOrderView view = presenter.view;
                    List<Page.PageEntry> entries = summary.getData();
                    view.addItems(entries);
                    presenter.view.showPageCount(summary.getTotalCount());
                } else {
                    presenter.view.showPageCount(summary.getTotalCount());
                    presenter.view.showNoData();
                }
            }

            @Override
            public void onError(Throwable exception) {
                view.hideLoadingMore();
                // Throwables that are not Exceptions are not shown, but the loading-more indicator
                // is still hidden.
                if (exception instanceof Exception) {
                    view.showError(new ErrorResult((Exception) exception), false);
                }
            }
        };

        JSONObject request = new JSONObject();
        try {
            request.put("page", page);
            request.put("pageSize", pageSize);

            String universalSearch = view.getSearchQuery();
            // universal_search is left out for a null or empty query rather than sent blank.
            if (!TextUtils.isEmpty(universalSearch)) request.put("universal_search", universalSearch);

            // Status, vendor and shipment groups are sent by name, and brand and product groups by
            // id, each in the form filterMapper produces.
            request.put("po_status", this.filterMapper.toJsonNames(filterState.poStatuses));
            request.put("brands", this.filterMapper.toJsonIds(filterState.brands));
            request.put("sub_brands", this.filterMapper.toJsonIds(filterState.subBrands));
            request.put("sub_brands_products", this.filterMapper.toJsonIds(filterState.subBrandsProducts));
            request.put("vendors", this.filterMapper.toJsonNames(filterState.vendors));
            request.put("dom_shipment_status", this.filterMapper.toJsonNames(filterState.domShipmentStatuses));
            request.put("int_shipment_status", this.filterMapper.toJsonNames(filterState.intShipmentStatuses));
            request.put("inventory_products", this.filterMapper.toJsonIds(filterState.inventoryProducts));
        } catch (JSONException exception) {
            // sneakyThrow never returns; the throw only lets the compiler treat the catch block as
            // ending here.
            throw sneakyThrow(exception);
        }
        String requestString = request.toString();

        useCase.executeWith(observer, new PurchaseOrderSummaryRequest.PurchaseOrderParams(requestString));
    }

    @Override
    public void loadFilters() {
        view.showProgress();
        view.hideProgress();

        PurchaseOrderFilterRequest useCase = getFilterUseCase;
        // FilterObserver calls reloadPage on success, so the first page of the list loads only
        // after the filters arrive.
        FilterObserver observer = new FilterObserver(this);

        useCase.execute(observer);
    }

    @Override
    public void reloadList() {
        PurchaseOrderCache useCase  = getOrderSummaryUseCase;
        me.k_2<PurchaseOrderFilterState> observable = useCase.get().i(ne.a_2.a()).k(ff.a_2.b);
        EmptySubscriber observer = new EmptySubscriber() {
            @Override
            public void onSuccess(Object value) {
                PurchaseOrderFilterState state = (PurchaseOrderFilterState) value;
                filterState = state;
                // Until filter is set, the restored state is only stored. The later FilterObserver
                // reload then sends it, with poStatuses replaced from the settings.
                if (filter != null) {
                    reloadPage();
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showError(new ErrorResult((Exception) e), false);
            }
        };
        observable.e(observer);
        // The observer is kept so that destroy can dispose this subscription.
        subscription = observer;
    }

    // Loads the next page once the list ends on a full page boundary
    @Override
    public void onScrolled(Boolean isProcessing, Integer currentSize, int pendingPositions) {
        // If isProcessing or currentSize is null, or the list holds one item or fewer, no page is
        // loaded.
        if (currentSize != null && isProcessing != null) {
            if (!isProcessing && currentSize > 1) {
                // With pageSize 25, pendingPositions of 50 triggers loadPage and 37 does not.
                if (pendingPositions % this.pageSize == 0) {
                    loadPage();
                }
            }
        }
    }

    @Override
    public void onFilterClicked() {
        // The current selections are saved to the cache before the filter screen opens, and
        // reloadList later reads them back from that cache.
        getOrderSummaryUseCase.save(filterState);
        view.openFilterScreen(this.navigator);
    }

    @Override
    public void refresh() {
        reloadPage();
    }

    @Override
    public void destroy() {
        fetchUseCase.dispose();
        getFilterUseCase.dispose();
        // The check is needed because reloadList may never have run.
        if (subscription != null) {
            qe.b_2.dispose(subscription.d);
        }
    }

    @Override
    public String getFilterCode() {
        // Returns the id of the lookup option in the defaults, or null when there is no filter, no
        // defaults or no lookup.
        Settings2 currentFilter = this.filter;
        String code = null;
        if (currentFilter != null) {
            Settings2.Defaults defaults = currentFilter.getDefaults();
            NamedOption lookup = defaults == null ? null : defaults.lookup;
            if (lookup != null) {
                code = lookup.getId();
            }
        }
        return code;
    }

    @Override
    public void requestShipment(int purchaseOrderId) {
        view.showRequestQuoteDialog(purchaseOrderId);
    }

    public void reloadPage() {
        view.resetPaging();
        // The view's paging is reset and its results cleared around setting page to 1, so the next
        // loadPage replaces the list instead of adding to it.
        page = 1;
        view.clearResults();
        loadPage();
    }

    @Override
    public void trackPurchaseOrders(Activity activity, String pageName) {
        analyticUtil.setPageName("My Purchase Orders");
        analyticUtil.logScreenView(activity, "Summary");
    }

    @Override
    public void openInternationalShipmentRequest(int purchaseOrderId) {
        // Builds the base URL plus the request path plus ?po_id=id (id 42 ends in ?po_id=42) and
        // opens it in an external app.
        navigator.openLinkInExternalApp(view.getContext(), ((UrlProvider) AppConfig.getInstance().urlProvider).getBaseUrl() + "router.php/app/international-shipments/request" + "?po_id=" + purchaseOrderId);
    }

    @Override
    public void openFenbeRenRequest(int purchaseOrderId) {
        // Same URL shape as the international request, differing only in the domestic-shipments
        // path.
        navigator.openLinkInExternalApp(view.getContext(), ((UrlProvider) AppConfig.getInstance().urlProvider).getBaseUrl() + "router.php/app/domestic-shipments/request" + "?po_id=" + purchaseOrderId);
    }

    // Rethrows a checked exception unchanged, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

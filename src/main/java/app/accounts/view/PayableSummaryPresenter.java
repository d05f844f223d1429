/*
 * Drives the accounts payable summary screen by loading filter lists first and then fetching pages
 * of summary lines for the current selection and search text. showProgress starts the filter load,
 * and SelectionLoadCallback stores the filter and calls reloadFirstPage, which resets paging and
 * calls loadSummaryPage. Each successful page advances pageNumber and takes the response's page
 * size, and updatePaging asks for the next page. refresh replaces the selection from the cache and
 * reloads only once a filter has arrived. onBack saves the selection to that cache before it opens
 * the advanced filter.
 */
package app.accounts.view;

import android.app.Activity;
import android.text.TextUtils;

import app.cache2.AccountsPayableCache;
import app.common.AnalyticsTracker;
import app.feed.ReportLists;
import app.feed.ReportPage;
import app.feed.listeners.StringArrayMapper;
import app.provider.ErrorResult;
import app.usecase.DataLoadUseCase;
import app.usecase.EmptySubscriber;
import app.usecase.ItemActionUseCase;
import app.util2.Logger;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import mappers.ColaWaiverFilterMapper;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import schedulers.RxSchedulers;

public final class PayableSummaryPresenter implements AccountsPayableView {
    public final MainView view;
    public final AnalyticsTracker tracker;
    public final StringArrayMapper serializer;
    public final AccountsPayableCache repository;
    public final DataLoadUseCase filterLoader;
    public final ItemActionUseCase summaryUseCase;
    public final Navigator navigator;
    /**
     * Null until SelectionLoadCallback succeeds, and refresh uses it to decide whether to reload.
     */
    public ReportLists filter;
    public PayableSelection selection = new PayableSelection();
    /**
     * The 1-based page asked for next. It rises after each successful page and is set back to 1 by
     * reloadFirstPage.
     */
    public int pageNumber = 1;
    /**
     * Starts at 25 and is replaced by each response's page size. updatePaging uses it to tell
     * whether the last item closes a full page.
     */
    public int pageSize = 25;
    /**
     * Graph nodes from the first page. showError does nothing while this is still null.
     */
    public List<? extends ReportPage.GraphNode> filterItems;
    public PayableSummaryPresenter(MainView view, AnalyticsTracker tracker, StringArrayMapper serializer, AccountsPayableCache repository, DataLoadUseCase filterLoader, ItemActionUseCase summaryUseCase, Navigator navigator) {
        this.view = view;
        this.tracker = tracker;
        this.serializer = serializer;
        this.repository = repository;
        this.filterLoader = filterLoader;
        this.summaryUseCase = summaryUseCase;
        this.navigator = navigator;
    }
    @Override
    public void showProgress() {
        this.view.showProgress();
        // The content stays hidden until SelectionLoadCallback succeeds and shows it again.
        this.view.hideContent();
        // The callback keeps this presenter and writes the filter field on it directly.
        this.filterLoader.execute(new app.accounts.view.SelectionLoadCallback(this));
    }

    public void reloadFirstPage() {
        // The list and paging are cleared before the load, so the request always carries page 1
        // and its lines do not add to old ones.
        this.view.clearList();
        this.pageNumber = 1;
        this.view.resetPagination();
        this.loadSummaryPage();
    }

    @Override
    public void trackScreen(Activity activity, String screenName) {
        this.tracker.setPageName("Accounts Payable");
        this.tracker.logScreenView(activity, "Summary");
    }

    @Override
    public void refresh() {
        // Reads the cache on the io scheduler and delivers the result on the main thread.
        this.repository.get().observeOn(RxSchedulers.mainThread()).subscribeOn(ColaWaiverFilterMapper.io)
                .subscribe(new EmptySubscriber() {
                    @Override
                    public void onError(Throwable e) {
                        Intrinsics.checkNotNullParameter(e, "e");
                        PayableSummaryPresenter.this.view.showError(new ErrorResult((Exception) e), false);
                    }

                    @Override
                    public void onSuccess(Object value) {
                        PayableSelection payableSelection = (PayableSelection) value;
                        Intrinsics.checkNotNullParameter(payableSelection, "value");
                        PayableSummaryPresenter.this.selection = payableSelection;
                        // Before a filter exists the new selection is only stored, and it is used
                        // when SelectionLoadCallback later reloads.
                        if (PayableSummaryPresenter.this.filter != null) {
                            PayableSummaryPresenter.this.reloadFirstPage();
                        }

                    }
                });
    }

    @Override
    public void showError() {
        if (this.filterItems != null) {
            this.view.openGraph(navigator, this.serializer.toGraphItems(this.filterItems));
        }

    }

    @Override
    public void updatePaging(Boolean hasScrolledtoBottom, Integer total, int lastItemIndex) {
        // With pageSize 25, lastItemIndex 50 loads the next page and 49 does not.
        // hasScrolledtoBottom must be false and total above 1, and a null for either skips the
        // load.
        if (total != null && hasScrolledtoBottom != null && !hasScrolledtoBottom && total > 1 && lastItemIndex % this.pageSize == 0) {
            this.loadSummaryPage();
        }

    }

    @Override
    public void onBack() {
        // Saved to the same cache that refresh later reads back into selection.
        repository.save(selection);
        view.openAdvancedFilter(navigator);
    }

    @Override
    public void hideProgress() {
        this.reloadFirstPage();
    }

    public final void loadSummaryPage() {
        try {
            view.showLoadingIndicator();
            EmptySubscriber callback = new EmptySubscriber() {
                @Override
                public void onError(Throwable exception) {
                    Intrinsics.checkNotNullParameter(exception, "exception");
                    view.hideLoadingIndicator();
                    // A Throwable that is not an Exception only hides the indicator and shows no
                    // error.
                    if (exception instanceof Exception) {
                        view.showError(new ErrorResult((Exception) exception), false);
                    }

                }

                @Override
                public void onSuccess(Object summary) {
                    Intrinsics.checkNotNullParameter(summary, "summary");
                    view.hideLoadingIndicator();
                    PayableSummaryPresenter.this.handleSummaryResponse((ReportPage) summary);
                }
            };
            // page is always sent, universal_search only when the view's title is non-empty, and
            // all five arrays come from the current selection.
            JSONObject requestBody = new JSONObject();

            requestBody.put("page", this.pageNumber);
            if (!TextUtils.isEmpty(this.view.getTitle())) {
                requestBody.put("universal_search", this.view.getTitle());
            }
            requestBody.put("arr_dbuckets", this.serializer.serialize(selection.dBuckets));
            requestBody.put("arr_brands", this.serializer.serialize(selection.brands));
            requestBody.put("arr_markets", this.serializer.serialize(selection.markets));
            requestBody.put("arr_sum_account", this.serializer.serialize(selection.sumAccount));
            requestBody.put("arr_ind_acct", this.serializer.serialize(selection.indAcct));
            this.summaryUseCase.executeWith(callback, new ItemActionUseCase.ItemActionRequest(requestBody.toString()));
        } catch (JSONException e) {
            // sneakyThrow never returns normally. The throw keyword here only satisfies the
            // compiler's flow checks.
            throw sneakyThrow(e);
        }
    }

    private void handleSummaryResponse(ReportPage summary) {
        // An error response shows the total and an empty state and leaves pageNumber as it was.
        if (!summary.getHasError()) {
            List items;
            // Only the first page sets the graph, the record total tab and the totals.
            if (this.pageNumber == 1) {
                this.filterItems = summary.getGraph();
                this.view.setTab(summary.getTotalRecords());

                try {
                    // A parse failure is logged and not passed on, so the lines below are still
                    // shown.
                    if (!TextUtils.isEmpty(summary.getTotalValue()) && !TextUtils.isEmpty(summary.getTotalFilterAmount())) {
                        view.showLocation(Double.parseDouble(summary.getTotalValue()), Double.parseDouble(summary.getTotalFilterAmount()));
                    }
                } catch (Exception e) {
                    Logger.error("Exception", e.toString());
                }
            }

            // Advanced only after success, so a failed request asks for the same page again.
            ++this.pageNumber;
            this.pageSize = summary.getPageSize();
            items = summary.getData();
            Intrinsics.checkNotNullExpressionValue(items, "summary.data");
            this.view.showLines(items);
        } else {
            this.view.setTab(summary.getTotalRecords());
            this.view.showNoData();
        }

    }

    @Override
    public void destroy() {
        this.filterLoader.dispose();
        this.summaryUseCase.dispose();
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

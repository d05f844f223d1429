/*
 * Drives a paged product catalog: it fetches filter options, merges them with the current
 * selections, then requests pages of items using a JSON query and hands each page to the view.
 * State shared across calls is the next page (starting at 1 and advanced after each loaded page),
 * the page size of 24, the merged filters and the total record count from the last page. Refresh
 * and cart refresh go through reloadCatalog, which reloads the filters and then restarts paging;
 * setFilters restarts paging directly; scroll callbacks load further pages while items remain.
 */
package app.marketplace;

import android.text.TextUtils;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.marketPlace.CatalogAdapter;

import java.util.List;
import java.util.Objects;

import kotlin.collections.MapsKt;

import app.provider.ErrorResult;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import app.common.AnalyticsTracker;

import app.feed.BaseResponse;
import app.feed.ItemCollection;
import app.feed.ProductFilters;
import app.feed.listeners.CategoryMapper;

import app.usecase.AccountStatusUseCase;
import app.usecase.CatalogSummaryUseCase;
import app.usecase.EmptySubscriber;
import app.usecase.VariantSummaryUseCase;

/**
 * Serves as its own item click listener, so getItemListener returns this instance.
 */
public final class CatalogPresenter implements CatalogScreen, CatalogAdapter.OnItemClickListener {
    public final CatalogSummaryUseCase summaryLoader;
    public final CategoryMapper jsonBuilder;
    public final AccountStatusUseCase filtersLoader;
    public final VariantSummaryUseCase cartLoader;
    public final CatalogListView view;
    public final Navigator navigator;
    /**
     * Next page to request; page 1 shows the full progress indicator, later pages show the
     * load-more one.
     */
    public int page;
    public int pageSize;
    /**
     * Null until setFilters or a successful filter reload; while it is null, buildQueryJson gives
     * an empty object and openFilters does nothing.
     */
    public ProductFilters filters;
    /**
     * Starts at 1, which blocks scroll-driven loads until a page reports the real total, because
     * onScrolled needs the item count to be both above 1 and below this value.
     */
    public int totalRecords;

    public CatalogPresenter(CatalogListView catalogListView, Navigator navigator, CategoryMapper filterJsonBuilder, AccountStatusUseCase productFiltersLoader, CatalogSummaryUseCase marketPlaceSummaryLoader, VariantSummaryUseCase tortaToLoader, AnalyticsTracker analyticsTracker) {
        this.view = catalogListView;
        this.navigator = navigator;
        this.jsonBuilder = filterJsonBuilder;
        this.filtersLoader = productFiltersLoader;
        this.summaryLoader = marketPlaceSummaryLoader;
        this.cartLoader = tortaToLoader;
        this.page = 1;
        this.totalRecords = 1;
        this.pageSize = 24;
    }

    @Override
    public final void onItemClick(ItemCollection.ItemEntry summary) {
        CatalogListView catalogListView = this.view;
        Navigator navigator2 = this.navigator;
        // The item code serves as the detail id; the next check throws if it is null.
        String summaryId = summary.code;
        Intrinsics.checkNotNullExpressionValue(summaryId, "summary.id");
        catalogListView.navigateToDetail(navigator2, summaryId);
    }

    @Override
    public final void onRefresh() {
        // Passing true skips hiding the loading indicator before the filters are reloaded.
        reloadCatalog(true);
    }

    @Override
    public final void setFilters(ProductFilters filter) {
        this.filters = filter;
        // View and presenter paging are both reset before the results are cleared, so loadNextPage
        // requests page 1 with the full progress indicator.
        this.view.resetPaging();
        this.page = 1;
        this.totalRecords = 1;
        this.view.clearResults();
        loadNextPage();
    }

    @Override
    public final void refreshCart() {
        // Reloads the catalog with the loading indicator hidden first and also starts the cart
        // count request, whose subscriber writes the count into the session state.
        reloadCatalog(false);
        this.cartLoader.execute((df.a_2<BaseResponse>) (df.a_2) new CartSummarySubscriber(this));
    }

    @Override
    public final void openFilters() {
        ProductFilters filters2 = this.filters;
        if (filters2 != null) {
            this.view.navigateToFilters(filters2, this.navigator);
        }
    }

    /**
     * Fetches filter options, then on success merges them into the current filters and restarts
     * paging from page 1. On failure an Exception is shown as an error, while any other Throwable
     * only clears the error display.
     */
    public final void reloadCatalog(boolean forceNetwork) {
        if (!forceNetwork) {
            this.view.hideLoading();
        }
        this.view.showProgress();
        // The request query is built now, from the filters and page at call time, not when the
        // response arrives.
        this.filtersLoader.executeWith(new EmptySubscriber() {
            @Override
            public void onError(final Throwable th) {
                Intrinsics.checkNotNullParameter((Object)th, "exception");
                CatalogPresenter.this.view.hideError();
                if (th instanceof Exception) {
                    CatalogPresenter.this.view.showError(new ErrorResult((Exception)th), false);
                }
            }

            @Override
            public void onSuccess(final Object o) {
                final ProductFilters productFilters = (ProductFilters)o;
                Intrinsics.checkNotNullParameter((Object)productFilters, "marketPlaceFilters");
                CatalogPresenter.this.view.hideError();
                final CatalogPresenter presenter = CatalogPresenter.this;
                Objects.requireNonNull(presenter);
                // A flagged response only shows its message as a toast, leaving filters, paging
                // and results unchanged.
                if (productFilters.getHasError()) {
                    presenter.view.showToast(productFilters.getMessage());
                }
                else {
                    // The value returned by mergeSelections, given the fresh options and the
                    // previous filters (null on the first load), becomes the filters for every
                    // later query.
                    presenter.filters = presenter.jsonBuilder.mergeSelections(productFilters, presenter.filters);
                    presenter.view.showLoading();
                    presenter.view.resetPaging();
                    presenter.page = 1;
                    presenter.totalRecords = 1;
                    presenter.view.clearResults();
                    presenter.loadNextPage();
                }
            }
        }, new AccountStatusUseCase.AccountStatusRequest(buildQueryJson()));
    }

    /**
     * Requests the page held in page; on success it hands the items to the view, stores the
     * reported total and moves page on by one. Example: with page 2 the query carries page 2 and
     * page_size 24, and success sets page to 3.
     */
    public final void loadNextPage() {
        // Only the first page uses the full progress indicator; later pages use the load-more
        // indicator.
        if (this.page == 1) {
            this.view.showProgress();
        }
        else {
            this.view.showLoadingMore();
        }
        this.summaryLoader.executeWith(new EmptySubscriber() {
            @Override
            public void onError(final Throwable th) {
                Intrinsics.checkNotNullParameter((Object)th, "exception");
                CatalogPresenter.this.view.hideError();
                // The load-more indicator is hidden on error too, so a failed page does not leave
                // it showing.
                CatalogPresenter.this.view.hideLoadingMore();
                CatalogPresenter.this.view.showError(new ErrorResult((Exception)th), false);
            }

            @Override
            public void onSuccess(final Object o) {
                final ItemCollection itemCollection = (ItemCollection)o;
                Intrinsics.checkNotNullParameter((Object)itemCollection, "marketPlaceSummary");
                CatalogPresenter.this.view.hideError();
                CatalogPresenter.this.view.hideLoadingMore();
                final CatalogPresenter presenter = CatalogPresenter.this;
                final CatalogListView view = presenter.view;
                final List<ItemCollection.ItemEntry> data = itemCollection.items;
                Intrinsics.checkNotNullExpressionValue((Object)data, "marketPlaceSummary.data");
                view.showItems(data);
                final Number totalCount = itemCollection.totalCount;
                Intrinsics.checkNotNullExpressionValue((Object)totalCount, "marketPlaceSummary.totalRecords");
                // One reported total sets both the view's count and the totalRecords limit that
                // onScrolled checks.
                view.setTotalCount(totalCount.intValue());
                final Number totalCount2 = itemCollection.totalCount;
                Intrinsics.checkNotNullExpressionValue((Object)totalCount2, "marketPlaceSummary.totalRecords");
                presenter.totalRecords = totalCount2.intValue();
                // page advances only after a successful load, so a failed page is requested again
                // on the next load.
                ++presenter.page;
            }
        }, new CatalogSummaryUseCase.CatalogSummaryRequest(buildQueryJson()));
    }

    /**
     * Builds the request JSON from the filters, page, page size and search term; with null filters
     * it returns an empty object without paging keys. Sort and order are added only when both are
     * non-empty, with order upper-cased, and each id array is added only when it is non-empty.
     * Example: with no term and no sort, page 2 and one chosen category, the result holds
     * market_id, page 2, page_size 24 and a categories array.
     */
    public final String buildQueryJson() {
        try {
            final JSONObject jsonObject = new JSONObject();
            if (this.filters != null) {
                jsonObject.put("market_id", this.filters.getMarketPlaceId());
                jsonObject.put("page", this.page);
                jsonObject.put("page_size", this.pageSize);
                if (!TextUtils.isEmpty((CharSequence)this.view.getSearchTerm())) {
                    jsonObject.put("term", (Object)this.view.getSearchTerm());
                }
                if (!TextUtils.isEmpty((CharSequence)this.filters.getFilterSort())) {
                    if (!TextUtils.isEmpty((CharSequence)this.filters.getFilterOrder())) {
                        jsonObject.put("sort", (Object)this.filters.getFilterSort());
                        final String filterOrder = this.filters.getFilterOrder();
                        Intrinsics.checkNotNullExpressionValue((Object)filterOrder, "it.filterOrder");
                        jsonObject.put("order", (Object)filterOrder.toUpperCase());
                    }
                }
                // MapsKt.getValue throws when the key is absent, so the filters map must contain
                // product_types, categories and countries.
                final JSONArray jsonIds = this.jsonBuilder.toJsonIds((List)MapsKt.getValue(this.filters.getFilters(), "product_types"));
                if (jsonIds.length() > 0) {
                    jsonObject.put("product_types", (Object)jsonIds);
                }
                final JSONArray jsonIds2 = this.jsonBuilder.toJsonIds((List)MapsKt.getValue(this.filters.getFilters(), "categories"));
                if (jsonIds2.length() > 0) {
                    jsonObject.put("categories", (Object)jsonIds2);
                }
                final JSONArray jsonIds3 = this.jsonBuilder.toJsonIds((List)MapsKt.getValue(this.filters.getFilters(), "countries"));
                if (jsonIds3.length() > 0) {
                    jsonObject.put("countries", (Object)jsonIds3);
                }
            }
            return jsonObject.toString();
        } catch (Throwable thrown) {
            // Any failure, including a JSONException from put, leaves as the same throwable
            // instead of being wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void openCart() {
        this.view.navigateToCart(this.navigator);
    }

    @Override
    public void destroy() {
        // Each of the three use cases is released here.
        this.filtersLoader.release();
        this.summaryLoader.release();
        this.cartLoader.release();
    }

    /**
     * Loads another page only when the load-more indicator is off, more than one item is shown and
     * fewer than totalRecords are loaded; a null argument, as when the adapter is missing, does
     * nothing. Example: 24 of 60 items with the indicator off loads the next page; 60 of 60 does
     * not.
     */
    @Override
    public void onScrolled(Boolean loadMoreVisible, Integer itemCount) {
        if (itemCount == null) {
            return;
        }
        if (loadMoreVisible == null) {
            return;
        }
        if (!loadMoreVisible && itemCount > 1 && itemCount < this.totalRecords) {
            loadNextPage();
        }
    }

    @Override
    public CatalogAdapter.OnItemClickListener getItemListener() {
        return this;
    }

    // Rethrows a checked exception (such as JSONException) without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}

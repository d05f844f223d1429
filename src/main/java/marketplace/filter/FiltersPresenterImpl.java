/*
 * Drives the marketplace filter screen by keeping the current filter selection and two sort
 * values, and by rebuilding the filter options from the server whenever a filter item changes.
 * setFilters seeds the state, and onFiltersChanged triggers loadFilters, whose subscriber merges
 * the response into selectedFilters. applyFilters writes the sort values back before showing the
 * result. The presenter is its own adapter listener, so adapter toggles lead straight to a reload.
 */
package marketplace.filter;

import android.text.TextUtils;

import collections.MapUtils;

import com.talbelix.parkstreet.view.marketPlace.filters.FiltersAdapter;

import app.provider.ErrorResult;

import java.util.List;

import app.feed.listeners.CategoryMapper;

import app.feed.ProductFilters;

import org.json.JSONObject;

import app.usecase.AccountStatusUseCase;
import app.usecase.BaseUseCase;
import app.usecase.EmptySubscriber;

public final class FiltersPresenterImpl implements FiltersPresenter, FiltersAdapter.FilterListener {

    /**
     * Null until setFilters runs; each successful load replaces it with the merged result, so the
     * next request is built from that merge.
     */
    public ProductFilters selectedFilters;
    public String minPrice;
    public String maxPrice;
    public final FiltersView view;
    public final CategoryMapper mapper;
    public final AccountStatusUseCase filterUseCase;

    public FiltersPresenterImpl(FiltersView view, CategoryMapper mapper, AccountStatusUseCase getMarketPlaceFilterUseCase) {
        this.view = view;
        this.mapper = mapper;
        this.filterUseCase = getMarketPlaceFilterUseCase;
    }

    @Override
    public void onSortChanged(String minPrice, String maxPrice) {
        // Only stored here; they reach selectedFilters when applyFilters runs.
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
    }

    @Override
    public void onFiltersChanged() {
        loadFilters();
    }

    public final void loadFilters() {
        try {
            view.showProgress();
            BaseUseCase useCase = this.filterUseCase;

            EmptySubscriber<ProductFilters> subscriber = new EmptySubscriber<ProductFilters>() {

                @Override
                public void onError(Throwable error) {
                    view.hideError();
                    // Throwables that are not Exceptions only clear the error state and show
                    // nothing else.
                    if (error instanceof Exception) {
                        view.showError(new ErrorResult((Exception) error), false);
                    }
                }

                @Override
                public void onNext(ProductFilters marketPlaceFilters) {
                    view.hideError();
                    // A flagged response shows its message as a toast and leaves selectedFilters
                    // unchanged.
                    if (marketPlaceFilters.getHasError()) {
                        view.showToast(marketPlaceFilters.getMessage());
                    } else {
                        // mergeSelections combines the fresh options with the previous selection;
                        // the result becomes the stored selection and is what the view shows.
                        ProductFilters merged = selectedFilters = mapper.mergeSelections(marketPlaceFilters, selectedFilters);
                        view.showFilters(merged);
                    }
                }
            };

            JSONObject request = new JSONObject();
            ProductFilters filters = selectedFilters;
            // With no selection yet the request is an empty JSON object; otherwise it carries the
            // market id, an optional search term and the ids under three filter keys.
            if (filters != null) {
                request.put("market_id", filters.getMarketPlaceId());
                if (!TextUtils.isEmpty(view.getSearchTerm())) {
                    request.put("term", view.getSearchTerm());
                }
                request.put("product_types", mapper.toJsonIds((List) MapUtils.getValue(filters.getFilters(), "product_types")));
                request.put("categories", mapper.toJsonIds((List) MapUtils.getValue(filters.getFilters(), "categories")));
                request.put("countries", mapper.toJsonIds((List) MapUtils.getValue(filters.getFilters(), "countries")));
            }
            String json = request.toString();

            useCase.executeWith(subscriber, new AccountStatusUseCase.AccountStatusRequest(json));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void destroy() {
        this.filterUseCase.dispose();
    }

    @Override
    public FiltersAdapter.FilterListener getFiltersListener() {
        return this;
    }

    @Override
    public void setFilters(ProductFilters items) {
        // items must be non-null, because the sort values are read from it right away.
        this.selectedFilters = items;
        ProductFilters filters = this.selectedFilters;
        this.minPrice = filters.getFilterSort();
        this.maxPrice = filters.getFilterOrder();
    }

    @Override
    public void applyFilters() {
        // Both sort values are written only when a selection exists, but the view is told in
        // either case, possibly with null.
        if (this.selectedFilters != null) {
            this.selectedFilters.setFilterSort(this.minPrice);
        }
        if (this.selectedFilters != null) {
            this.selectedFilters.setFilterOrder(this.maxPrice);
        }
        this.view.showAppliedFilters(this.selectedFilters);
    }

    // Lets checked exceptions such as JSONException pass without being declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

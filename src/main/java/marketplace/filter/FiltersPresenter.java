/*
 * Presenter contract for the marketplace filter screen: it exposes its adapter listener, takes the
 * current selections and applies them.
 */
package marketplace.filter;

import com.talbelix.parkstreet.view.marketPlace.filters.FiltersAdapter;

import app.feed.ProductFilters;

import presentation.base.RetryableView;

public interface FiltersPresenter extends RetryableView {

    FiltersAdapter.FilterListener getFiltersListener();

    void setFilters(ProductFilters items);

    void applyFilters();
}

/*
 * View contract for the marketplace filter screen; getSearchTerm feeds the optional term added to
 * each filter request.
 */
package marketplace.filter;

import app.feed.ProductFilters;

import presentation.base.BaseView;

public interface FiltersView extends BaseView {
    void attachPresenter(FiltersPresenter presenter);

    void showFilters(ProductFilters productFilters);

    void showAppliedFilters(ProductFilters productFilters);

    String getSearchTerm();
}

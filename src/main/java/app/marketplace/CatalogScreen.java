/*
 * Presenter-side contract of the catalog screen: refresh, filter, cart and scroll actions plus the
 * item click listener, on top of RetryableView.
 */
package app.marketplace;

import com.talbelix.parkstreet.view.marketPlace.CatalogAdapter;

import app.feed.ProductFilters;

import presentation.base.RetryableView;

public interface CatalogScreen extends RetryableView {
    void onRefresh();

    void setFilters(ProductFilters filter);

    void refreshCart();

    void openFilters();

    void openCart();

    void onScrolled(Boolean loadMoreVisible, Integer itemCount);

    CatalogAdapter.OnItemClickListener getItemListener();
}

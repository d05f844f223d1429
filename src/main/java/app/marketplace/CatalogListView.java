/*
 * Catalog view contract driven by CatalogPresenter: it shows and clears item pages, toggles the
 * initial and load-more indicators, records the total count, supplies the search term used in
 * queries, and navigates to cart, filters or item detail.
 */
package app.marketplace;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import app.feed.ItemCollection;
import app.feed.ProductFilters;

import presentation.base.BaseView;

public interface CatalogListView extends BaseView {
    void navigateToCart(Navigator navigator);

    void resetPaging();

    void showLoadingMore();

    void showLoading();

    void hideLoading();

    void showItems(List<? extends ItemCollection.ItemEntry> markers);

    void clearResults();

    void navigateToFilters(ProductFilters filters, Navigator navigator);

    void hideLoadingMore();

    void setTotalCount(int totalCount);

    String getSearchTerm();

    void navigateToDetail(Navigator navigator, String itemId);
}

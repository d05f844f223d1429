package app.marketplace;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import app.feed.ItemCollection;
import app.feed.ProductFilters;

import presentation.base.BaseView;

/**
 * Screen operations the catalog presenter drives: item list, total count, loading, refresh and
 * navigation.
 */
public interface CatalogListView extends BaseView {
    void navigateToCart(Navigator navigator);

    void clearItems();

    void showEmpty();

    void showLoading();

    void hideLoading();

    void showItems(List<? extends ItemCollection.ItemEntry> markers);

    void showContent();

    void navigateToFilters(ProductFilters filters, Navigator navigator);

    void hideRefresh();

    void setTotalCount(int totalCount);

    /**
     * An empty or null term is left out of the query.
     */
    String getSearchTerm();

    void navigateToSummary(Navigator navigator, String itemId);
}

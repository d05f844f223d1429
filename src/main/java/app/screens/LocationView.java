/*
 * Contract for a stock list view. It shows product rows and a result count, toggles the header and
 * load-more footer, resets the scroll, opens the filter or an item through a Navigator and reports
 * the current search query.
 */
package app.screens;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import app.feed.Stock;
import presentation.base.BaseView;

public interface LocationView extends BaseView {

    void showResultCount(int count);

    void hideLoadMore();

    void showHeader();

    void hideHeader();

    void showRows(List<Stock.StockProduct> products);

    void resetScroll();

    void openFilter(Navigator navigator);

    void navigateToItem(Navigator navigator, Stock.StockProduct product);

    void showLoadMore();

    void clearRows();

    String getSearchQuery();

}

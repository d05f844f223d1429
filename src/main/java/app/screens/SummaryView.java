/*
 * Retryable contract for the summary screen: a saved filter, opening the filter or an item, screen
 * tracking, scroll paging and a data refresh.
 */
package app.screens;

import android.app.Activity;

import app.feed.Stock;
import presentation.base.RetryableView;

public interface SummaryView extends RetryableView {

    void applySavedFilter();

    void openFilter();

    void openItem(Stock.StockProduct product);

    void trackScreen(Activity activity, String screenName);

    void onScrolled(boolean loadMoreVisible, int page, int itemCount);

    void refreshData();
}

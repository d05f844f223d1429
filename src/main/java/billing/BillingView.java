/*
 * What the billing presenter drives on screen: summary items, balance sections, the load-more
 * footer and navigation to a chosen item through the given navigator.
 */
package billing;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import app.feed.BillingItem;
import app.feed.CatalogSections;

import presentation.base.BaseView;

public interface BillingView extends BaseView {
    void showSummaryItems(List<BillingItem> items);

    void showBalances(List<? extends CatalogSections.Section> sections);

    void hideLoadMore();

    void showLoadMore();

    void navigateToItem(Navigator navigator, BillingItem item);
}

/*
 * Contract for the account overview screen. It covers loading indicators, content refresh, the
 * refresh toggle driven by a FactsState, and titled item lists. It also covers opening the
 * payable, receivable, orders, chargebacks, inventory, cash, link and sales invoice screens
 * through a Navigator.
 */
package accountoverview;

import com.talbelix.parkstreet.navigation.Navigator;

import app.feed.AccountOverviewItem;
import app.reporting.ReportCategory;
import app.facts.FactsState;

import presentation.base.BaseView;

import java.util.List;

public interface NavigationView extends BaseView {

    void showLoading();

    void hideLoading();

    void refreshContent();

    void openAccountsPayable(Navigator navigator);

    void openMyOrders(Navigator navigator, String open);

    void openAccountsReceivable(Navigator navigator);

    void openColas(Navigator navigator);

    void openLink(Navigator navigator, String url);

    void openChargebacks(Navigator navigator);

    void updateToggle(FactsState state);

    void openInventory(Navigator navigator);

    void openCash(Navigator navigator);

    /**
     * Receives the dates and totals already as strings, together with the navigator.
     */
    void openSalesInvoices(String startDate, String endDate, String totalAmount,
                            String totalSales, Navigator navigator);

    String formatLabel(ReportCategory type);

    void bindToggle(FactsState overviewData);

    void showList(String title, List<AccountOverviewItem> items);
}

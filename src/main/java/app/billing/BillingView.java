/*
 * Callbacks the billing presenter and its observers use to drive the screen: progress, error,
 * empty and content states, the invoice lines, the two formatted amounts, the market id and the
 * stock status of each product.
 */
package app.billing;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import presentation.base.BaseView;

import app.feed.OrderSummary;

public interface BillingView extends BaseView {
    void onDetailsLoaded();

    void hideProgress();

    void hideContent();

    void showEmptyState();

    void hideEmptyState();

    void setContactInfo(String totalAmount, String totalBalance);

    void showItems(List<? extends OrderSummary.OrderInvoiceLine> items);

    void showAmount(int marketId);

    void navigateToInvoice(Navigator navigator, String invoiceNumber);

    void setProductStatus(String productId, boolean inventory);

    void showContent();

    void setPresenter(BillingPresenter presenter);
}

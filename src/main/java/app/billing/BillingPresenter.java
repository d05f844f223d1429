/*
 * Actions the billing screen asks of its presenter, added to those inherited from RetryableView.
 */
package app.billing;

import android.app.Activity;

import presentation.base.RetryableView;

public interface BillingPresenter extends RetryableView {

    void loadBillingDetails();

    void openInvoice(String invoiceNumber);

    void requestProductStatus(String productId, int marketId);

    void trackBillingScreen(Activity activity, String pageName);
}

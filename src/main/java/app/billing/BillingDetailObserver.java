/*
 * Handles the reply to the order-details request that BillingPresenterImpl.loadBillingDetails
 * starts. On success it casts the value to an OrderSummary and passes its lines, amounts and
 * market id to the presenter's view. On failure it wraps the throwable in an ErrorResult. It reads
 * the presenter's view and billingMode fields directly, so the presenter must be fully built
 * before the request runs.
 */
package app.billing;

import java.util.List;

import app.provider.ErrorResult;

import app.feed.OrderSummary;

import app.usecase.EmptySubscriber;

public final class BillingDetailObserver extends EmptySubscriber {
    public final BillingPresenterImpl presenter;

    public BillingDetailObserver(BillingPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object value) {
        // The cast throws ClassCastException if the use case emits anything other than an
        // OrderSummary.
        OrderSummary billingDetail = (OrderSummary) value;
        this.presenter.view.onDetailsLoaded();
        this.presenter.view.hideError();
        // An error flagged by the server ends handling here with the server message, so no list,
        // totals or market id are set for that reply.
        if (billingDetail.isHasError()) {
            this.presenter.view.showSnackbar(billingDetail.getMessage());
            return;
        }
        BillingPresenterImpl billingPresenterImpl = this.presenter;
        if (billingDetail.isHasError() || billingDetail.getData() == null || billingDetail.getData().isEmpty()) {
            billingPresenterImpl.view.showEmptyState();
            billingPresenterImpl.view.hideEmptyState();
        } else {
            billingPresenterImpl.view.showContent();
            billingPresenterImpl.view.hideContent();
        }
        if (billingPresenterImpl.billingMode != 1 && !billingDetail.isHasError() && billingDetail.getData() != null && !billingDetail.getData().isEmpty()) {
            billingPresenterImpl.view.hideContent();
        } else {
            billingPresenterImpl.view.hideEmptyState();
        }
        BillingView view = billingPresenterImpl.view;
        List<OrderSummary.OrderInvoiceLine> data = billingDetail.getData();
        view.showItems(data);
        BillingView view2 = billingPresenterImpl.view;
        // Amounts are shown without spaces
        String subTotal = billingDetail.getSubTotal();
        // A null subtotal stays null rather than being passed to the formatter.
        String subTotalText = subTotal == null ? null : vf.f_2.x(subTotal, " ", "", false, 4);
        String totalBalance = billingDetail.getTotalBalance();
        view2.setContactInfo(subTotalText,
                totalBalance != null ? vf.f_2.x(totalBalance, " ", "", false, 4) : null);
        billingPresenterImpl.view.showAmount(billingDetail.getMarketId());
    }

    @Override
    public void onError(Throwable exception) {
        this.presenter.view.hideError();
        // Only Exception subclasses are shown as an error; for any other Throwable the view only
        // gets the hideError call above.
        if (exception instanceof Exception) {
            this.presenter.view.showError(new ErrorResult((Exception) exception), false);
        }
    }
}

/*
 * Receives the result of the order-detail lookup that OrderDetailPresenterImpl.loadOrderDetail
 * starts, and writes it to that presenter's view. On failure it clears any shown error and, only
 * when the throwable is an Exception, shows a new one wrapped in ErrorResult. On success it shows
 * one of two item lists, chosen by the order's preference flag, and then the subtotal as a
 * currency string. It reads the presenter's public view field directly rather than going through
 * presenter methods.
 */
package app.orderdetail;

import java.util.List;
import java.util.Objects;

import app.feed.OrderDetails;
import app.provider.ErrorResult;
import app.usecase.ApiCallback;

import app.format.CurrencyFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailCallback extends ApiCallback {

    public final OrderDetailPresenterImpl presenter;

    public OrderDetailCallback(OrderDetailPresenterImpl orderDetailPresenterImpl) {
        super();
        this.presenter = orderDetailPresenterImpl;
    }

    @Override
    public final void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "exception");
        this.presenter.view.hideError();
        // A Throwable that is not an Exception, such as an Error, leaves the error hidden and
        // nothing new shown.
        if (th instanceof Exception) {
            this.presenter.view.showError(new ErrorResult((Exception) th), false);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        OrderDetails orderDetails = (OrderDetails) obj;
        Intrinsics.checkNotNullParameter(orderDetails, "t");
        this.presenter.view.showLoading();
        this.presenter.view.hideError();
        OrderDetailPresenterImpl detailPresenter = this.presenter;
        Objects.requireNonNull(detailPresenter);

        double subTotal;
        String subTotal1 = orderDetails.getSubTotal();
        // A null or empty subtotal counts as 0.0 so the total line still appears. Any other text
        // goes to Double.parseDouble, so "12.5" gives 12.5, while non-numeric text throws
        // NumberFormatException out of this callback.
        if (subTotal1 == null || subTotal1.length() == 0) {
            subTotal = 0.0;
        } else {
            String subTotal2 = orderDetails.getSubTotal();
            Intrinsics.checkNotNullExpressionValue(subTotal2, "orderDetail.subTotal");
            subTotal = Double.parseDouble(subTotal2);
        }
        // Preference orders and ordinary orders pass the same item list to different view methods.
        if (orderDetails.isOrderPref()) {
            OrderDetailView orderDetailView = detailPresenter.view;
            List<OrderDetails.OrderLine> items = orderDetails.getItems();
            Intrinsics.checkNotNullExpressionValue(items, "orderDetail.data");
            orderDetailView.showOrderPreferenceItems(items);
        } else {
            OrderDetailView orderDetailView2 = detailPresenter.view;
            List<OrderDetails.OrderLine> items = orderDetails.getItems();
            Intrinsics.checkNotNullExpressionValue(items, "orderDetail.data");
            orderDetailView2.showOrderItems(items);
        }
        // The total is shown after the items, using the subtotal parsed above.
        this.presenter.view.showOrderTotal(CurrencyFormatter.format(subTotal));
    }
}

/*
 * Drives the order list screen. fetchOrders sends currentPage to fetchUseCase, and on success it
 * shows the orders, stores the response and its totalCount, and moves currentPage forward. refresh
 * starts again from page 1, while onScrolled asks for further pages. cancelOrder hands the result
 * to CancelOrderCallback. Navigation calls pass the shared navigator to the view. destroy ends
 * both use case subscriptions.
 */
package app.orderstatus;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import app.common.AnalyticsTracker;
import app.feed.SalesOrderResponse;
import app.feed.listeners.CategoryMapper;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;
import app.usecase.OrdersUseCase;
import app.usecase.ReorderUseCase;
import app.util2.Logger;

public final class OrderListPresenterImpl implements OrderListPresenter {
    public final Navigator navigator;
    public final ReorderUseCase cancelUseCase;
    public final OrdersUseCase fetchUseCase;
    public final OrderListView view;
    public SalesOrderResponse orderList;
    public int currentPage;
    public int totalPages;

    @Override
    public boolean hasMorePages() {
        // Returns false until a fetch has succeeded and stored orderList. After that it reports
        // the hasMore flag of the latest response.
        return ((this.orderList == null) ? false : this.orderList.hasMore);
    }

    @Override
    public void onOrderClicked(SalesOrderResponse.SalesOrder order) {
        view.navigateToOrderDetail(navigator, order);
    }

    /**
     * The request is built from currentPage at call time. Page 1 shows the full progress indicator
     * and later pages show only the load-more indicator.
     */
    public final void fetchOrders() {
        if (currentPage == 1) {
            view.showProgress();
        } else {
            view.showLoadMoreProgress();
        }

        this.fetchUseCase.executeWith(new EmptySubscriber<SalesOrderResponse>() {
            @Override
            public void onError(Throwable exception) {
                Logger.error(this.getClass().getSimpleName(), "[fetchOrders] Error while retrieving order listing.");
                view.hideError();
                view.hideProgress();
                view.showError(new ErrorResult((Exception) exception), false);
                // Only a failed first page shows the retry panel, so orders already listed stay.
                // currentPage is not advanced, so a retry requests the same page.
                if (currentPage == 1) {
                    view.showRetry();
                }
            }

            @Override
            public void onSuccess(SalesOrderResponse tortaToSummary) {
                Logger.debug(this.getClass().getSimpleName(), "[fetchOrders] success");
                view.hideError();
                view.hideProgress();
                OrderListView orderListView = view;
                List<SalesOrderResponse.SalesOrder> orders = tortaToSummary.orders;
                orderListView.showOrders(orders);
                // totalCount is kept here, and onScrolled compares it with the number of orders on
                // screen.
                totalPages = tortaToSummary.totalCount;
                orderList = tortaToSummary;
                // The page only moves forward on success. For example, once page 1 loads,
                // currentPage becomes 2, so the next fetch asks for page 2.
                ++currentPage;
            }
        }, new OrdersUseCase.OrdersRequest(currentPage));
    }

    @Override
    public void cancelOrder(SalesOrderResponse.SalesOrder salesOrder) {
        // The order status id is sent as a string in ReorderParams. CancelOrderCallback hides the
        // progress shown here once the call ends either way.
        String orderId = String.valueOf(salesOrder.getOrderStatusId());
        view.showProgress();
        cancelUseCase.executeWith(new CancelOrderCallback(this), new ReorderUseCase.ReorderParams(orderId));
    }

    @Override
    public void continueShopping() {
        view.navigateToHome(navigator);
    }

    @Override
    public void onSummaryClicked() {
        view.navigateToCart(navigator);
    }

    @Override
    public void refresh() {
        // Resetting the page before fetching means the full progress indicator is shown and page 1
        // is requested.
        currentPage = 1;
        fetchOrders();
    }

    @Override
    public void destroy() {
        fetchUseCase.unsubscribe();
        cancelUseCase.unsubscribe();
    }

    @Override
    public void onScrolled(Boolean isCurrentlyLoading, Integer currentPage) {
        // Nulls are ignored. For example, with the flag false, a count of 20 and totalPages 45, a
        // fetch starts. A count of 45, or a flag of true, does nothing.
        if (currentPage != null && isCurrentlyLoading != null) {
            if (!isCurrentlyLoading && currentPage > 1 && currentPage < totalPages) {
                this.fetchOrders();
            }

        }
    }

    @Override
    public void onHomeClicked() {
        view.navigateToHome(navigator);
    }

    public OrderListPresenterImpl(OrderListView view, Navigator navigator, CategoryMapper categoryMapper, OrdersUseCase fetchUseCase, ReorderUseCase cancelUseCase, AnalyticsTracker analyticsTracker) {
        this.view = view;
        this.navigator = navigator;
        this.fetchUseCase = fetchUseCase;
        this.cancelUseCase = cancelUseCase;
        // Both counters start at 1, so the first fetch shows full progress and requests page 1.
        currentPage = 1;
        totalPages = 1;
    }
}

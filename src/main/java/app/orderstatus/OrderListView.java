/*
 * Screen contract used by OrderListPresenterImpl and CancelOrderCallback for progress, order
 * pages, retry, reorder results and navigation. Each navigation call receives the presenter's
 * Navigator.
 */
package app.orderstatus;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import app.feed.SalesOrderResponse;

import presentation.base.BaseView;

public interface OrderListView extends BaseView {
    void showReorderFailure(String message);

    void navigateToCart(Navigator navigator);

    void showOrders(List<SalesOrderResponse.SalesOrder> value);

    void showReorderSuccess();

    void showRetry();

    void navigateToOrderDetail(Navigator navigator, SalesOrderResponse.SalesOrder value);

    void hideProgress();

    void showLoadMoreProgress();

    void navigateToHome(Navigator navigator);
}

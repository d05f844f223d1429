/*
 * Display and navigation operations that the order-detail presenter and its callbacks call: item
 * lists for ordinary and preference orders, the formatted total, reorder success or failure, the
 * tracking link and cart navigation. Navigation methods receive the presenter's navigator.
 */
package app.orderdetail;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import app.feed.OrderDetails;

public interface OrderDetailView extends presentation.base.BaseView {
    void showReorderFailure(String message);

    void navigateToCart(Navigator navigator);

    void showOrderItems(List<? extends OrderDetails.OrderLine> productRecordList);

    void showTrackingLink(Navigator navigator, String trackingUrl);

    void showLoading();

    void hideLoading();

    void showOrderTotal(String orderTotal);

    void setPresenter(OrderDetailPresenter presenter);

    void navigateToReorder(Navigator navigator);

    void showReorderSuccess();

    void showOrderPreferenceItems(List<? extends OrderDetails.OrderLine> orderLineItems);
}

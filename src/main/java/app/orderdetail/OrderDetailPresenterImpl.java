/*
 * Drives the order-detail screen. It holds the view, the navigator and two use cases, starts the
 * detail lookup and the reorder request, and hands each result to a callback that writes back to
 * this same view. Neither request starts while orderId is null, so that field must be set first.
 * The navigation methods only pass the navigator on to the view. destroy releases both use cases,
 * so no request should be started after it.
 */
package app.orderdetail;

import android.text.TextUtils;

import com.talbelix.parkstreet.navigation.Navigator;

import kotlin.jvm.internal.Intrinsics;

import app.common.AnalyticsTracker;
import app.feed.listeners.CategoryMapper;
import app.usecase.ItemLookupUseCase;
import app.usecase.ReorderUseCase;

public final class OrderDetailPresenterImpl implements OrderDetailPresenter {

    public final OrderDetailView view;

    public final Navigator navigator;

    /**
     * Assigned from outside this class; while it is null, loadOrderDetail and reorder do nothing.
     */
    public String orderId;

    public final ItemLookupUseCase getOrderDetailsUseCase;

    public final ReorderUseCase reOrderUseCase;

    /**
     * mapper and analyticUtil are checked for null here but are not kept in fields.
     */
    public OrderDetailPresenterImpl(OrderDetailView view, Navigator navigator, CategoryMapper mapper, ItemLookupUseCase getOrderDetailsUseCase, ReorderUseCase reOrderUseCase, AnalyticsTracker analyticUtil) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        Intrinsics.checkNotNullParameter(getOrderDetailsUseCase, "getOrderDetailsUseCase");
        Intrinsics.checkNotNullParameter(reOrderUseCase, "reOrderUseCase");
        Intrinsics.checkNotNullParameter(analyticUtil, "analyticUtil");

        this.view = view;
        this.navigator = navigator;
        this.getOrderDetailsUseCase = getOrderDetailsUseCase;
        this.reOrderUseCase = reOrderUseCase;
    }




    @Override
    public void navigateToReorder() {
        view.navigateToReorder(navigator);
    }

    @Override
    public void confirmCancel() {
        view.navigateToCart(navigator);
    }

    @Override
    public void loadOrderDetail() {
        // Shows progress and hides the loading view before the call; OrderDetailCallback calls
        // showLoading again when the detail arrives.
        if (orderId != null) {
            view.showProgress();
            view.hideLoading();
            this.getOrderDetailsUseCase.executeWith(new OrderDetailCallback(this),
                    new ItemLookupUseCase.ItemLookupRequest(orderId));
        }
    }

    @Override
    public void reorder() {

        // Only progress is shown here; the loading view is left as it is.
        if (orderId != null) {
            view.showProgress();
            this.reOrderUseCase.executeWith(new ReorderCallback(this),
                    new ReorderUseCase.ReorderParams(orderId));
        }
    }

    @Override
    public void trackOrder(String link) {
        // A null or empty link is ignored, so the view is only given a non-empty tracking URL.
        if (!TextUtils.isEmpty(link)) {
            view.showTrackingLink(navigator, link);
        }
    }

    @Override
    public void destroy() {
        // Both use cases are released together, so this presenter cannot start either request
        // afterwards.
        getOrderDetailsUseCase.release();
        reOrderUseCase.release();
    }
}

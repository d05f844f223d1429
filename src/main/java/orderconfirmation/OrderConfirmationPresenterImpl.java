/*
 * Holds the order items and shows them in the view. It submits the order through the use case,
 * whose CompleteOrderObserver reports back to the view, and disposes of the use case on destroy.
 */
package orderconfirmation;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.ArrayList;

import app.feed.OrderPreferenceResult;

import app.usecase.VariantSummaryUseCase;

public final class OrderConfirmationPresenterImpl implements OrderConfirmationPresenter {
    public final OrderConfirmationView view;
    public final VariantSummaryUseCase completeOrderUseCase;

    public ArrayList<OrderPreferenceResult.OrderItem> summaries;

    public OrderConfirmationPresenterImpl(OrderConfirmationView view, VariantSummaryUseCase completeOrderUseCase, Navigator navigator) {
        this.view = view;
        this.completeOrderUseCase = completeOrderUseCase;
    }

    @Override
    public void submitOrder() {
        // Progress is shown before the request starts, and the result arrives later in
        // CompleteOrderObserver.
        view.showProgress();
        completeOrderUseCase.execute(new CompleteOrderObserver(this));
    }

    @Override
    public void setItems(ArrayList<OrderPreferenceResult.OrderItem> responseList) {
        // The list reference is kept for getItems and passed to the view unchanged.
        summaries = responseList;
        view.showItems(responseList);
    }

    @Override
    public ArrayList<OrderPreferenceResult.OrderItem> getItems() {
        return summaries;
    }

    @Override
    public void destroy() {
        // Disposing the use case stops delivery of a result that has not arrived yet.
        completeOrderUseCase.dispose();
    }

}

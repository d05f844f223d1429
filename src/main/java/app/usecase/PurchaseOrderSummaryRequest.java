package app.usecase;

import api.PurchaseOrderApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import reactive.core.Observable;

/**
 * A usecase implementation for a purchase order summary.
 */
public class PurchaseOrderSummaryRequest extends BaseUseCase {

    /**
     * Purchase Api
     */
    public final PurchaseOrderApi purchaseApi;

    /**
     * Instantiates new Purchase order summary request.
     *
     * @param executor the executor
     * @param provider the provider
     * @param purchaseApi the purchase api
     */
    public PurchaseOrderSummaryRequest(
                   final TaskExecutor executor,
                   final ResultProvider provider,
                   final PurchaseOrderApi purchaseApi
    ) {
        super(executor, provider, 1);
        this.purchaseApi = purchaseApi;
    }


    /**
     * Expects a PurchaseOrderParams and passes its id to purchaseOrderSummary. A null object fails
     * at the field read and another type fails at the cast.
     */
    @Override
    public Observable createObservableFor(final Object parameters) {
        final PurchaseOrderParams p = (PurchaseOrderParams) parameters;
        return purchaseApi.purchaseOrderSummary(
                p.orderId);
    }

    /**
     * Represents purchase order parameters.
     */
    public static final class PurchaseOrderParams {
        /**
         * Order identifier
         */
        public final String orderId;

        /**
         * The order id is not checked for null or empty.
         */
        public PurchaseOrderParams(
                final String orderId
        ) {
            this.orderId = orderId;
        }
    }
}

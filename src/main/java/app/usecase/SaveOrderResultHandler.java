package app.usecase;

import app.feed.AuditSettings;
import app.feed.Options;
import functions.Function;

/**
 * A function implementation for save order result handler.
 */
public class SaveOrderResultHandler implements Function {

    /**
     * Orders options
     */
    public final Options[] orders;

    /**
     * Instantiates a new Save order result handler.
     *
     * @param orderCreateRequest the orderCreateRequest
     * @param orders the orders
     */
    public SaveOrderResultHandler(final OrderCreateRequest orderCreateRequest,
                                  final Options[] orders
    ) {
        this.orders = orders;
    }

    /**
     * Last step of the order chain. orders[0] must already hold the Options stored by
     * OrderDetailsHandler, or this throws NullPointerException. Returns that same object with
     * access set.
     */
    @Override
    public Object apply(final Object o) throws Exception {
        final AuditSettings orderDetails = (AuditSettings) o;
        orders[0].access = orderDetails;
        return orders[0];
    }
}

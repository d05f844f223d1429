package app.usecase;

import app.feed.Options;
import functions.Function;

/**
 * A function Provider implementation for order details handler.
 */
public class OrderDetailsHandler implements Function {

    /**
     * Order Create Api
     */
    public final OrderCreateRequest orderApi;

    /**
     * Order options
     */
    public final Options[] orders;

    /**
     * Instantiates a new Order details handler.
     *
     * @param orderCreateRequest the orderCreateRequest
     * @param orders the order options
     */
    public OrderDetailsHandler(final OrderCreateRequest orderCreateRequest,
                               final Options[] orders
        ) {
        this.orderApi = orderCreateRequest;
        this.orders = orders;
    }

    /**
     * Middle step of the order chain. Stores the order in orders[0] for SaveOrderResultHandler,
     * then fetches the COLA detail keyed by its label.
     */
    @Override
    public Object apply(final Object o) throws Exception {
        final Options orderDetails = (Options) o;
        orders[0] = orderDetails;
        return orderApi.companyApi.getColaDetail(
                orders[0].label
        );
    }
}

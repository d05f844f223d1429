/*
 * Holds an OrderSummaryApi and an OrderSummaryCache in public final fields and has no methods.
 */
package app.provider;

import cache.OrderSummaryCache;
import remote.OrderSummaryApi;

public class OrderSummaryRepo {
    public final OrderSummaryApi orderSummaryApi;
    public final OrderSummaryCache cache;

    public OrderSummaryRepo(OrderSummaryApi orderSummaryApi, OrderSummaryCache cache) {
        this.orderSummaryApi = orderSummaryApi;
        this.cache = cache;
    }
}

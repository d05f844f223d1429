/*
 * Stateless predicate over ProductDetails that passes entries whose order is above zero; zero and
 * negative orders are rejected.
 */
package app.toolbar;

import app.feed.ProductDataResponse;

import filters.Filter;

public final class PositiveCountFilter implements Filter {
    public static final PositiveCountFilter INSTANCE = new PositiveCountFilter();

    @Override
    public final Object test(Object t) {
        ProductDataResponse.ProductDetails details = (ProductDataResponse.ProductDetails) t;
        return details.order > 0;
    }
}

/*
 * Stateless predicate over ProductDetails that passes every entry whose count is anything but 1,
 * returned as a boxed Boolean.
 */
package app.toolbar;

import app.feed.ProductDataResponse;

import filters.Filter;

public final class NonPrimaryFilter implements Filter {
    public static final NonPrimaryFilter INSTANCE = new NonPrimaryFilter();

    @Override
    public final Object test(Object t) {
        ProductDataResponse.ProductDetails details = (ProductDataResponse.ProductDetails) t;
        return details.count != 1;
    }
}

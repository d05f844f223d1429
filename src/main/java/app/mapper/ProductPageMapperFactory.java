/*
 * Creates a new ProductPageMapper on every get() call; INSTANCE is the shared factory object.
 */
package app.mapper;

import inject.ErrorHandler;

public final class ProductPageMapperFactory implements ErrorHandler {
    public static final ProductPageMapperFactory INSTANCE = new ProductPageMapperFactory();

    @Override
    public final Object get() {
        return new ProductPageMapper();
    }
}

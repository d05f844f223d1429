/*
 * Creates a new ProductDetailMapper on every get() call; INSTANCE is the shared factory object.
 */
package app.mapper;

import inject.ErrorHandler;

public final class ProductDetailMapperFactory implements ErrorHandler {
    public static final ProductDetailMapperFactory INSTANCE = new ProductDetailMapperFactory();

    @Override
    public final Object get() {
        return new ProductDetailMapper();
    }
}

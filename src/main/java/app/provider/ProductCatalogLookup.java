package app.provider;

import product.ProductSummary;

/**
 * Exposes the product catalog summary as an observable stream.
 */
public interface ProductCatalogLookup {
    me.k_2<ProductSummary> getProductCatalog();
}

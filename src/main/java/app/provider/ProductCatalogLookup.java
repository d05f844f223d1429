/*
 * Declares one call that takes no arguments and yields a ProductSummary.
 */
package app.provider;

import app.model4.ProductListResponse.ProductSummary;

public interface ProductCatalogLookup {
    me.k_2<ProductSummary> getProductCatalog();
}

/*
 * Declares product calls wrapped in k_2. Filters and types share LookupData, and getProducts
 * returns a list of ProductDetail.
 */
package api;

import java.util.List;

import app.feed.BaseResponse;
import app.feed.AddressDetails;
import app.feed.LookupData;
import app.feed.Listing;
import app.feed.NamedOption;
import app.feed.ProductDetail;
import app.feed.ReportEnvelope;
import reactive.core.k_2;

public interface ProductApi {
    k_2<LookupData> getProductFilters();

    k_2<LookupData> getProductTypes();

    k_2<ReportEnvelope> getProductDetail(String clientId);

    k_2<BaseResponse> deleteProduct(String id);

    /**
     * Keyed by id and yields an AddressDetails.
     */
    k_2<AddressDetails> getProductOptions(String id);

    /**
     * Builds a price request from an int quantity, two lists of NamedOption and a string id, and
     * yields a Listing. Both lists have the same type, so callers must pass them in this order.
     */
    k_2<Listing> calculateProductPrice(int quantity,
                                       List<NamedOption> namedOptions,
                                       List<NamedOption> priceValues,
                                       String id);

    k_2<List<ProductDetail>> getProducts(String id);
}

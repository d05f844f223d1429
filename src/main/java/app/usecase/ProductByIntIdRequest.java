package app.usecase;

import api.SummaryApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.Objects;
import reactive.core.Observable;

/**
 * A usecase implementation for a product.
 */
public class ProductByIntIdRequest extends BaseUseCase {

    /**
     * Product Api
     */
    public final SummaryApi productApi;


    /**
     * Instantiates a new Product request by int id.
     *
     * @param executor the executor
     * @param provider the provider
     * @param productApi the product api
     */
    public ProductByIntIdRequest(
            final TaskExecutor executor,
            final ResultProvider provider,
            final SummaryApi productApi
    ) {
        super(executor, provider, 1);
        this.productApi = productApi;
    }

    @Override
    public Observable createObservableFor(final Object parameters) {
        final ProductIntParams p = (ProductIntParams) parameters;
        // Null parameters throw NullPointerException before getSummaryList runs.
        Objects.requireNonNull(p);
        return productApi.getSummaryList(
                p.productId);
    }

    /**
     * Represents product parameters.
     */
    public static final class ProductIntParams {
        /**
         * Product identifier
         */
        public final int productId;

        /**
         * The id is an int, so it can never be null, but 0 or negative values are passed on
         * unchecked.
         */
        public ProductIntParams(final int productId) {
            this.productId = productId;
        }
    }
}

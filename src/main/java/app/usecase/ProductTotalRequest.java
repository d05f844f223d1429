package app.usecase;

import api.ExperienceApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import reactive.core.Observable;

/**
 * A usecase implementation for product totals.
 */
public class ProductTotalRequest extends BaseUseCase {

    /**
     * Product Api
     */
    public final ExperienceApi productApi;

    /**
     * Instantiates new Product total request.
     *
     * @param experience Profile Api
     * @param executor        the executor
     * @param provider        the provider
     */
    public ProductTotalRequest(
            final ExperienceApi experience,
            final TaskExecutor executor,
            final ResultProvider provider
    ) {
        super(executor, provider, 1);
        this.productApi = experience;
    }

    /**
     * Calls updateProfile with the product id first and the company id second.
     */
    @Override
    public Observable createObservableFor(final Object parameters) {
        final ProductTotalParams p = (ProductTotalParams) parameters;
        return productApi.updateProfile(
                p.productId, p.companyId);
    }

    /**
     * A Parameter class for product total parameters.
     */
    public static final class ProductTotalParams {
        /**
         * A param to hold product Id.
         */
        public final long productId;

        /**
         * A param to hold company Id.
         */
        public final long companyId;

        /**
         * Both ids are long, so swapping the arguments compiles without warning. Keep the product
         * id first.
         */
        public ProductTotalParams(
                final long productId,
                final long companyId) {
            this.productId = productId;
            this.companyId = companyId;
        }
    }
}

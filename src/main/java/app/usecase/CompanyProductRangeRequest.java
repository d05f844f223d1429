package app.usecase;

import api.CompanyApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.Objects;
import reactive.core.Observable;

/**
 * A usecase implementation for company products range.
 */
public class CompanyProductRangeRequest extends BaseUseCase {

    /**
     * Company Api
     */
    public final CompanyApi companyApi;

    /**
     * Instantiates a new Company product range request.
     *
     * @param companyApi the company api
     * @param executor the executor
     * @param provider the provider
     */
    public CompanyProductRangeRequest(
            final CompanyApi companyApi,
            final TaskExecutor executor,
            final ResultProvider provider
    ) {
        super(executor, provider, 1);
        this.companyApi = companyApi;
    }

    @Override
    public Observable createObservableFor(final Object parameters) {
        final CompanyProductRangeParams p = (CompanyProductRangeParams) parameters;
        // Rejects null parameters before the call, because the cast alone lets null through.
        Objects.requireNonNull(p);
        return companyApi.getCompanyShipment(
                p.companyId, p.productId, p.quantity);
    }

    /**
     * A Parameter class for company product range request.
     */
    public static final class CompanyProductRangeParams {

        /**
         * A param to hold company id.
         */
        public final long companyId;
        /**
         * A param to hold product id.
         */
        public final long productId;
        /**
         * A param to hold quantity.
         */
        public final long quantity;

        /**
         * All three values are long, so any swap compiles silently. The order must match
         * getCompanyProductRange: company id, product id, then quantity.
         */
        public CompanyProductRangeParams(
                final long companyId,
                final long productId,
                final long quantity
        ) {
            this.companyId = companyId;
            this.productId = productId;
            this.quantity = quantity;
        }
    }
}

package app.usecase;

import api.CompanyApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.Objects;
import reactive.core.Observable;

/**
 * A usecase implementation for company products.
 */
public class CompanyProductRequest extends BaseUseCase {

    /**
     * Company Api
     */
    public final CompanyApi companyApi;

    /**
     * Instantiates a new Company product request.
     *
     * @param companyApi the company api
     * @param executor the executor
     * @param provider the provider
     */
    public CompanyProductRequest(
            final CompanyApi companyApi,
            final TaskExecutor executor,
            final ResultProvider provider
    ) {
        super(executor, provider, 1);
        this.companyApi = companyApi;
    }

    @Override
    public Observable createObservableFor(final Object parameters) {
        final CompanyProductParams p = (CompanyProductParams) parameters;
        // Null parameters throw NullPointerException here, because a null cast does not fail by
        // itself.
        Objects.requireNonNull(p);
        return companyApi.getCompanyProduct(
                p.companyId, p.productId);
    }

    /**
     * A Parameter class for company product request.
     */
    public static final class CompanyProductParams {

        /**
         * A param to hold company id.
         */
        public final long companyId;
        /**
         * A param to hold product id.
         */
        public final long productId;

        /**
         * Both ids are long, so passing them in swapped order still compiles. getCompanyProduct
         * takes the company id first.
         */
        public CompanyProductParams(
                final long companyId,
                final long productId
        ) {
            this.companyId = companyId;
            this.productId = productId;
        }
    }
}

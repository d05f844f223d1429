package app.usecase;

import api.CatalogApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.Objects;
import reactive.core.Observable;

/**
 * A usecase implementation for company options.
 */
public class CompanyRequest extends BaseUseCase {

    /**
     * Company Api
     */
    public final CatalogApi companyApi;

    /**
     * Instantiates a new Company request.
     *
     * @param companyApi the company api
     * @param executor the executor
     * @param provider the provider
     */
    public CompanyRequest(
            final CatalogApi companyApi,
            final TaskExecutor executor,
            final ResultProvider provider
    ) {
        super(executor, provider, 1);
        this.companyApi = companyApi;
    }

    @Override
    public Observable createObservableFor(final Object parameters) {
        final CompanyParams p = (CompanyParams) parameters;
        // Null parameters throw NullPointerException before getCatalogOptions runs.
        Objects.requireNonNull(p);
        return companyApi.getCatalogOptions(
                p.companyId);
    }

    /**
     * A Parameter class for company parameters.
     */
    public static final class CompanyParams {

        /**
         * A param to hold company id.
         */
        public final String companyId;

        /**
         * companyId is a String here, unlike the long ids in other params classes, and it is not
         * checked for null.
         */
        public CompanyParams(
                final String companyId
        ) {
            this.companyId = companyId;
        }
    }
}

package app.usecase;

import api.CompanyApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.Objects;
import reactive.core.Observable;

/**
 * A usecase implementation for company employees.
 */
public class CompanyEmployeeRequest extends BaseUseCase {
    /**
     * Company Api
     */
    public final CompanyApi companyApi;

    /**
     * Instantiates a new Company employee request.
     *
     * @param companyApi the company api
     * @param executor the executor
     * @param provider the provider
     */
    public CompanyEmployeeRequest(
            final CompanyApi companyApi,
            final TaskExecutor executor,
            final ResultProvider provider
    ) {
        super(executor, provider, 1);
        this.companyApi = companyApi;
    }

    @Override
    public Observable createObservableFor(final Object parameters) {
        final CompanyEmployeeParams p = (CompanyEmployeeParams) parameters;
        // Fails fast with NullPointerException on null parameters. A cast of null succeeds, so
        // this is the first point that catches it.
        Objects.requireNonNull(p);
        return companyApi.getCompanyEmployee(
                p.companyId, p.employeeId);
    }

    /**
     * A Parameter class for company employee request.
     */
    public static final class CompanyEmployeeParams {

        /**
         * A param to hold company Id.
         */
        public final long companyId;
        /**
         * A param to hold employee Id.
         */
        public final long employeeId;

        /**
         * Both ids are long, so swapping the company and employee ids compiles without error. Keep
         * the order used by getCompanyEmployee.
         */
        public CompanyEmployeeParams(
                final long companyId,
                final long employeeId
        ) {
            this.companyId = companyId;
            this.employeeId = employeeId;
        }
    }
}

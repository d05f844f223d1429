package app.usecase;

import api.CompanyApi;
import app.feed.CompanyAccess;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import reactive.core.Observable;

/**
 * A usecase implementation for company approval status or the create company dropdown.
 */
public class LorbeTroRequest extends BaseUseCase<CompanyAccess> {
    /**
     * Selects the request: 0 for approval status, otherwise the create company dropdown.
     */
    public final int mode;

    /**
     * Company Api
     */
    public final CompanyApi companyApi;

    /**
     * Instantiates a new Company approval request.
     *
     * @param executor the executor
     * @param provider the provider
     * @param companyApi the company api
     */
    public LorbeTroRequest(
            final TaskExecutor executor,
            final ResultProvider provider,
            final CompanyApi companyApi) {
        // This executor-first argument order selects mode 0, the approval status.
        super(executor, provider, 0);
        this.mode = 0;
        this.companyApi = companyApi;
    }


    /**
     * Mode 0 asks for the approval status, and any other value asks for the create company
     * dropdown.
     */
    @Override
    public Observable createObservable() {
        switch (mode) {
            case 0:
                return companyApi.getLorbeTroStatus();
            default:
                return companyApi.getCreateCompanyDropdown();
        }
    }

    /**
     * Instantiates a new request for the create company dropdown.
     *
     * @param companyApi the company api
     * @param executor the executor
     * @param provider the provider
     */
    public LorbeTroRequest(
            final CompanyApi companyApi,
            final TaskExecutor executor,
            final ResultProvider provider) {
        // This takes the same argument types as the other constructor in a different order. This
        // order selects mode 1, the dropdown, so swapping the arguments changes the request.
        super(executor, provider, 0);
        this.mode = 1;
        this.companyApi = companyApi;
    }
}

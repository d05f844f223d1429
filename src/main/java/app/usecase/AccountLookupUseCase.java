/*
 * Turns an AccountLookupRequest into a CompanyApi.getCompanyDetail call on its key and returns
 * that call's result unchanged; the service, set once in the constructor, is the only state.
 */
package app.usecase;

import api.CompanyApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

public class AccountLookupUseCase extends BaseUseCase {

    public final CompanyApi service;

    public AccountLookupUseCase(TaskExecutor taskExecutor, ResultProvider resultProvider, CompanyApi service) {
        super(taskExecutor, resultProvider, 1);
        this.service = service;
    }


    @Override
    public me.k_2 createObservableFor(Object input) {
        // Input of any other type throws ClassCastException; null passes the cast but fails on
        // request.key before the service runs.
        final AccountLookupRequest request = (AccountLookupRequest) input;
        return service.getCompanyDetail(request.key);
    }

    public static class AccountLookupRequest {
        public final String key;

        public AccountLookupRequest(String key) {
            this.key = key;
        }
    }
}

/*
 * Passes the key of an AccountStatusRequest to CartApi.getCartTotal and returns that result
 * unchanged.
 */
package app.usecase;

import api.CartApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

public class AccountStatusUseCase extends BaseUseCase {


    public final CartApi service;

    public AccountStatusUseCase(TaskExecutor taskExecutor, ResultProvider resultProvider, CartApi service) {
        super(taskExecutor, resultProvider, 1);
        this.service = service;
    }

    @Override
    public me.k_2 createObservableFor(Object input) {
        // A non-AccountStatusRequest input throws ClassCastException, and a null one throws
        // NullPointerException when key is read, so getCartTotal is not reached in either case.
        final AccountStatusRequest request = (AccountStatusRequest) input;
        return service.getCartTotal(request.key);
    }

    public static class AccountStatusRequest {
        public final String key;

        public AccountStatusRequest(String key) {
            this.key = key;
        }
    }
}

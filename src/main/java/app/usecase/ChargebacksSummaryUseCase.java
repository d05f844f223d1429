/*
 * Calls ChargebackApi.getChargebacksSummary with the key of a ChargebacksSummaryRequest and
 * returns its result unchanged. Unlike the filter use case, it needs a request object.
 */
package app.usecase;

import api.ChargebackApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

public class ChargebacksSummaryUseCase extends BaseUseCase {


    public final ChargebackApi service;

    public ChargebacksSummaryUseCase(TaskExecutor taskExecutor, ResultProvider resultProvider, ChargebackApi service) {
        super(taskExecutor, resultProvider, 1);
        this.service = service;
    }


    @Override
    public me.k_2 createObservableFor(Object input) {
        // Any other input type throws ClassCastException; a null input throws NullPointerException
        // on request.key before the service call.
        final ChargebacksSummaryRequest request = (ChargebacksSummaryRequest) input;
        return service.getChargebacksSummary(request.key);
    }

    public static class ChargebacksSummaryRequest {
        public final String key;

        public ChargebacksSummaryRequest(String key) {
            this.key = key;
        }
    }
}

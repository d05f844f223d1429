/*
 * Passes the key of a KeyedRequest to ChargebackApi.closeChargeback and returns that result
 * unchanged.
 */
package app.usecase;

import api.ChargebackApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

public class KeyedUseCase extends BaseUseCase {

    public final ChargebackApi service;

    public KeyedUseCase(TaskExecutor taskExecutor, ResultProvider resultProvider, ChargebackApi service) {
        super(taskExecutor, resultProvider, 1);
        this.service = service;
    }

    @Override
    public me.k_2 createObservableFor(Object input) {
        // Another input type throws ClassCastException; a null input throws NullPointerException
        // on request.key before closeChargeback is called.
        final KeyedRequest request = (KeyedRequest) input;
        return service.closeChargeback(request.key);
    }

    public static class KeyedRequest {
        public final String key;

        public KeyedRequest(String key) {
            this.key = key;
        }
    }
}

/*
 * Calls CartApi.getCatalogSummary with the key of a CatalogSummaryRequest and returns the result
 * unchanged.
 */
package app.usecase;

import api.CartApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

public class CatalogSummaryUseCase extends BaseUseCase {


    public final CartApi service;

    public CatalogSummaryUseCase(TaskExecutor taskExecutor, ResultProvider resultProvider, CartApi service) {
        // The third argument is 1, as in every use case here that overrides createObservableFor;
        // the ones that pass 0 override createObservable instead.
        super(taskExecutor, resultProvider, 1);
        this.service = service;
    }

    @Override
    public me.k_2 createObservableFor(Object input) {
        final CatalogSummaryRequest request = (CatalogSummaryRequest) input;
        return service.getCatalogSummary(request.key);
    }

    public static class CatalogSummaryRequest {
        public final String key;

        public CatalogSummaryRequest(String key) {
            this.key = key;
        }
    }
}

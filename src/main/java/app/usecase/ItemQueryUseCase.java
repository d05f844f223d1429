/*
 * Passes the key of an ItemQueryRequest to CatalogApi.getCatalogItem and returns that call's
 * result unchanged.
 */
package app.usecase;

import api.CatalogApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

public class ItemQueryUseCase extends BaseUseCase {

    public final CatalogApi service;

    public ItemQueryUseCase(TaskExecutor taskExecutor, ResultProvider resultProvider, CatalogApi service) {
        super(taskExecutor, resultProvider, 1);
        this.service = service;
    }

    @Override
    public me.k_2 createObservableFor(Object input) {
        // Input of any other type throws ClassCastException; null gets through the cast but fails
        // on request.key before the service call.
        final ItemQueryRequest request = (ItemQueryRequest) input;
        return service.getCatalogItem(request.key);
    }

    public static final class ItemQueryRequest {
        public final String key;

        public ItemQueryRequest(String key) {
            this.key = key;
        }
    }
}

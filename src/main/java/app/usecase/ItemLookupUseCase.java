/*
 * Calls CartApi.getCartItem with the key of an ItemLookupRequest and returns the result as is; the
 * CartApi set in the constructor is the only state.
 */
package app.usecase;

import api.CartApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

public class ItemLookupUseCase extends BaseUseCase {

    public final CartApi service;

    public ItemLookupUseCase(TaskExecutor taskExecutor,
                             ResultProvider resultProvider,
                             CartApi service) {
        super(taskExecutor, resultProvider, 1);
        this.service = service;
    }

    @Override
    public me.k_2 createObservableFor(Object input) {
        // A wrong type throws ClassCastException; null throws NullPointerException when key is
        // read, so getCartItem does not run.
        final ItemLookupRequest request = (ItemLookupRequest) input;
        return service.getCartItem(request.key);
    }

    public static class ItemLookupRequest {
        public final String key;

        public ItemLookupRequest(String key) {
            this.key = key;
        }
    }
}

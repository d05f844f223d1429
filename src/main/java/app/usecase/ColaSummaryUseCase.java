/*
 * Checks that a ColaSummaryRequest was given, then returns ColaSummaryApi.colaSummary for its key.
 * The service comes first in the constructor, ahead of the executor and result provider.
 */
package app.usecase;

import api.ColaSummaryApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.Objects;

public class ColaSummaryUseCase extends BaseUseCase {

    public final ColaSummaryApi service;

    public ColaSummaryUseCase(ColaSummaryApi service,
                              TaskExecutor taskExecutor,
                              ResultProvider resultProvider) {
        super(taskExecutor, resultProvider, 1);
        this.service = service;
    }

    @Override
    public me.k_2 createObservableFor(Object input) {
        final ColaSummaryRequest request = (ColaSummaryRequest) input;
        // Throws NullPointerException for a null input before the service is called; a null key
        // inside a request is still forwarded.
        Objects.requireNonNull(request);
        return service.colaSummary(request.key);
    }


    public static final class ColaSummaryRequest {
        public final String key;

        public ColaSummaryRequest(String key) {
            this.key = key;
        }
    }

}

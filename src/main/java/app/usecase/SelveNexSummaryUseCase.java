/*
 * Casts the input to a SelveNexSummaryRequest, null-checks it and returns
 * SelveNexApi.selveNexSummary for its key. The service is given first to the constructor and
 * passes 1 to the base class, as do the other request-driven use cases.
 */
package app.usecase;

import api.SelveNexApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.Objects;

/**
 * Loads the cola waiver summary for the key of a SelveNexSummaryRequest.
 */
public class SelveNexSummaryUseCase extends BaseUseCase {

    public final SelveNexApi service;

    public SelveNexSummaryUseCase(SelveNexApi service,
                                    TaskExecutor taskExecutor,
                                    ResultProvider resultProvider) {
        super(taskExecutor, resultProvider, 1);
        this.service = service;
    }

    @Override
    public me.k_2 createObservableFor(Object input) {
        final SelveNexSummaryRequest request = (SelveNexSummaryRequest) input;
        // NullPointerException is thrown here for a missing request, so selveNexSummary only ever
        // sees a real request, though its key may still be null.
        Objects.requireNonNull(request);
        return service.selveNexSummary(request.key);
    }


    /**
     * Carries only a final key, so each different key needs a new request instance.
     */
    public static final class SelveNexSummaryRequest {
        public final String key;

        public SelveNexSummaryRequest(String key) {
            this.key = key;
        }
    }

}

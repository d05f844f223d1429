package app.usecase;

import api.SelveNexApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.Objects;

/**
 * Loads the cola waiver detail for the key of a SelveNexDetailRequest.
 */
public class SelveNexDetailUseCase extends BaseUseCase {

    public final SelveNexApi service;

    public SelveNexDetailUseCase(SelveNexApi service,
                                   TaskExecutor taskExecutor,
                                   ResultProvider resultProvider) {
        super(taskExecutor, resultProvider, 1);
        this.service = service;
    }

    @Override
    public me.k_2 createObservableFor(Object input) {
        final SelveNexDetailRequest request = (SelveNexDetailRequest) input;
        // Null input throws here before selveNexDetail is called; a null key inside is passed
        // on.
        Objects.requireNonNull(request);
        return service.selveNexDetail(request.key);
    }


    public static final class SelveNexDetailRequest {
        public final String key;

        public SelveNexDetailRequest(String key) {
            this.key = key;
        }
    }

}

/*
 * Calls UniversityApi.getUniversityList with the key of a ServiceFetchRequest and returns that
 * result unchanged; the service set in the constructor is the only state.
 */
package app.usecase;

import api.UniversityApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

public class ServiceFetchUseCase extends BaseUseCase {

    public final UniversityApi service;

    public ServiceFetchUseCase(TaskExecutor taskExecutor,
                               ResultProvider resultProvider,
                               UniversityApi service) {

        super(taskExecutor, resultProvider, 1);
        this.service = service;
    }

    @Override
    public me.k_2 createObservableFor(Object input) {
        // Other input types throw ClassCastException; a null input passes the cast but fails on
        // request.key before the service runs.
        final ServiceFetchRequest request = (ServiceFetchRequest) input;
        return service.getUniversityList(request.key);
    }


    public static class ServiceFetchRequest {
        public final String key;

        public ServiceFetchRequest(String key) {
            this.key = key;
        }
    }
}

/*
 * Calls NotificationApi.deleteNotification with the key of a NotificationDeleteRequest and returns
 * that call's result unchanged.
 */
package app.usecase;

import api.NotificationApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

public class NotificationDeleteUseCase extends BaseUseCase {


    public final NotificationApi service;

    public NotificationDeleteUseCase(TaskExecutor taskExecutor, ResultProvider resultProvider, NotificationApi service) {
        super(taskExecutor, resultProvider, 1);
        this.service = service;
    }


    @Override
    public me.k_2 createObservableFor(Object input) {
        // Any other type throws ClassCastException; null passes the cast and then fails on
        // request.key, so no delete call is made.
        final NotificationDeleteRequest request = (NotificationDeleteRequest) input;
        return service.deleteNotification(request.key);
    }

    public static class NotificationDeleteRequest {
        public final String key;

        public NotificationDeleteRequest(String key) {
            this.key = key;
        }
    }
}

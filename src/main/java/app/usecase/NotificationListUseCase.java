/*
 * Forwards the key of a NotificationListRequest to NotificationApi.getNotificationList and returns
 * the result as is; the service is the only state.
 */
package app.usecase;

import api.NotificationApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

public class NotificationListUseCase extends BaseUseCase {
    public final NotificationApi service;

    public NotificationListUseCase(TaskExecutor taskExecutor, ResultProvider resultProvider, NotificationApi service) {
        super(taskExecutor, resultProvider, 1);
        this.service = service;
    }


    @Override
    public me.k_2 createObservableFor(Object input) {
        // A wrong input type throws ClassCastException; a null input throws NullPointerException
        // on request.key before the service call.
        final NotificationListRequest request = (NotificationListRequest) input;
        return service.getNotificationList(request.key);
    }

    public static class NotificationListRequest {
        public final String key;

        public NotificationListRequest(String key) {
            this.key = key;
        }
    }

}

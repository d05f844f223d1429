package app.usecase;

import api.NotificationApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import reactive.core.Observable;

/**
 * A usecase implementation to update the notification status.
 */
public class NotificationStatusRequest extends BaseUseCase {

    /**
     * Notification Api
     */
    public final NotificationApi notificationApi;

    /**
     * Instantiates new Notification status request.
     *
     * @param executor the executor
     * @param provider the provider
     * @param notificationApi the notification api
     */
    public NotificationStatusRequest(
            final TaskExecutor executor,
            final ResultProvider provider,
            final NotificationApi notificationApi) {
        super(executor, provider, 1);
        this.notificationApi = notificationApi;
    }

    /**
     * Expects a NotificationStatusParams. A null object throws NullPointerException at the field
     * read, and another type throws ClassCastException at the cast.
     */
    @Override
    public Observable createObservableFor(final Object parameters) {
        final NotificationStatusParams p = (NotificationStatusParams) parameters;
        return notificationApi.updateNotificationStatus(
               p.notificationId);
    }

    /**
     * A Parameter class for notification status.
     */
    public static class NotificationStatusParams {
        /**
         * Id of the Notification.
         */
        public final String notificationId;

        /**
         * The id is sent to updateNotificationStatus unchanged, and null or empty values are not
         * rejected here.
         */
        public NotificationStatusParams(final String notificationId) {
            this.notificationId = notificationId;
        }
    }
}

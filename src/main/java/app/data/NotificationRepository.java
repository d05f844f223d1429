/*
 * Implements NotificationApi by casting the provider's delegate to NotificationService, calling it
 * with the given string and mapping the result with a NotificationMapper. Only getNotificationList
 * uses type 1 to build a PagedList. Delete and status update use types 0 and 2, and both give the
 * adapter's convertResponse result.
 */
package app.data;

import api.NotificationApi;
import app.feed.BaseResponse;
import app.feed.PagedList;
import app.mapper.LessonAdapter;
import app.provider.NotificationProvider;
import app.remote.NotificationService;
import reactive.core.Observable;
import java.util.Objects;

public class NotificationRepository implements NotificationApi {
    public final NotificationProvider source;
    public final LessonAdapter mapper;

    public NotificationRepository(NotificationProvider source, LessonAdapter mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public reactive.core.k_2<BaseResponse> deleteNotification(String id) {
        // The delegate is cast on every call. A delegate of another class throws
        // ClassCastException.
        NotificationService service = (NotificationService) this.source.getDelegateHolder().delegate;
        Observable apiResultObservable = service.deleteNotification(id);
        LessonAdapter mapper = this.mapper;
        Objects.requireNonNull(mapper);
        NotificationMapper notificationMapper = new NotificationMapper(mapper, 0);
        return apiResultObservable.map(notificationMapper);
    }

    @Override
    public reactive.core.k_2<PagedList> getNotificationList(String request) {
        NotificationService service = (NotificationService) this.source.getDelegateHolder().delegate;
        Observable notificationListObservable = service.getNotificationList(request);
        LessonAdapter mapper = this.mapper;
        Objects.requireNonNull(mapper);
        // Type 1 builds a PagedList. A null page gives an empty one.
        NotificationMapper notificationMapper = new NotificationMapper(mapper, 1);
        return notificationListObservable.map(notificationMapper);
    }

    @Override
    public reactive.core.k_2<BaseResponse> updateNotificationStatus(String id) {
        NotificationService service = (NotificationService) this.source.getDelegateHolder().delegate;
        Observable resultObservable = service.updateNotificationStatus(id);
        LessonAdapter mapper = this.mapper;
        Objects.requireNonNull(mapper);
        // Type 2 takes the same convertResponse path as type 0.
        NotificationMapper notificationMapper = new NotificationMapper(mapper, 2);
        return resultObservable.map(notificationMapper);
    }
}

/*
 * Converts notification API objects, and the integer type picks the conversion. Type 1 turns a
 * NotificationPage into a PagedList. Every other value hands an ApiResponse to the adapter's
 * convertResponse. NotificationRepository uses 1 for the list, and 0 and 2 for delete and status
 * update.
 */
package app.data;

import app.feed.PagedList;
import app.mapper.LessonAdapter;
import app.notifications2.NotificationItem;
import app.notifications2.NotificationPage;
import app.response2.ApiResponse;
import functions.Function;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class NotificationMapper implements Function {
    public final int type;
    public final LessonAdapter mapper;

    public NotificationMapper(LessonAdapter mapper, int type) {
        this.type = type;
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object o) {
        switch (this.type) {
            case 1:
                LessonAdapter lessonAdapter = this.mapper;
                NotificationPage notificationPage = (NotificationPage) o;
                Objects.requireNonNull(lessonAdapter);
                PagedList pagedList = new PagedList();
                ArrayList<PagedList.ItemSummary> itemSummaries = new ArrayList<>();
                // A null page gives a PagedList with nothing set, not even an empty data list.
                if (notificationPage != null) {
                    List<NotificationItem> notificationItems = notificationPage.getItems();
                    // The item list itself is not checked for null, so a page with null items
                    // throws NullPointerException.
                    for (NotificationItem notificationItem : notificationItems) {
                        PagedList.ItemSummary itemSummary = new PagedList.ItemSummary();
                        // Fields land in generically named ItemSummary slots: record id into
                        // startIndex, notification id into endIndex, getCreatedAt into title and
                        // read status into count. Readers of the PagedList must use this same
                        // mapping.
                        itemSummary.startIndex = notificationItem.getRecordId();
                        itemSummary.endIndex = notificationItem.getNotificationId();
                        itemSummary.title = notificationItem.getCreatedAt();
                        itemSummary.count = notificationItem.getReadStatus();
                        itemSummary.subtitle = notificationItem.getNotificationName();
                        itemSummary.description = notificationItem.getMetadata();
                        itemSummary.url = notificationItem.getNotificationKey();
                        itemSummary.rank = notificationItem.getSettingValue();
                        itemSummary.score = notificationItem.getClassId();
                        itemSummary.total = notificationItem.getCompanyId();
                        itemSummaries.add(itemSummary);
                    }
                    // Data and paging fields are set only after every item has been copied.
                    pagedList.setData(itemSummaries);
                    pagedList.setPageSize(notificationPage.getPageSize());
                    pagedList.setTotalCount(notificationPage.getTotalCount());
                    pagedList.setPageNumber(notificationPage.getPageNumber());
                }
                return pagedList;
            default:
                return this.mapper.convertResponse((ApiResponse) o);
        }
    }
}

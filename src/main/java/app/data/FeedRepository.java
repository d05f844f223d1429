/*
 * Implements ActivityFeedApi on top of the ActivityFeedRepository3 held as the provider's
 * delegate, and converts results with FeedMapper2. Reading the feed settings maps event groups
 * into Choice entries with type 1. Saving does the reverse conversion by hand before sending, then
 * maps the reply with type 0. The paged feed list uses type 2.
 */
package app.data;

import api.ActivityFeedApi;
import app.libraries.DelegateHolder;
import app.event.EventGroup;
import app.event.EventItem;
import app.feed.BaseResponse;
import app.feed.Choice;
import app.feed.Code;
import app.feed.ActivityFeedResponseItem;
import app.mapper.ReportAdapter;
import app.provider.FeedProvider;
import app.remote.ActivityFeedRepository3;
import reactive.core.Observable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FeedRepository implements ActivityFeedApi {
    public final FeedProvider source;
    public final ReportAdapter mapper;

    public FeedRepository(FeedProvider source, ReportAdapter mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public reactive.core.k_2<List<Choice>> getActivityFeed() {
        DelegateHolder holder = this.source.getDelegateHolder();
        // The delegate is cast on every call. A delegate of another class throws
        // ClassCastException.
        ActivityFeedRepository3 repo = (ActivityFeedRepository3) holder.delegate;
        Observable activityFeedObservable = repo.getActivities();

        ReportAdapter reportAdapter = this.mapper;
        Objects.requireNonNull(reportAdapter);
        FeedMapper2 feedMapper = new FeedMapper2(reportAdapter, 1);
        return activityFeedObservable.map(feedMapper);
    }

    @Override
    public reactive.core.k_2<BaseResponse> saveActivityFeed(List<Choice> list) {
        DelegateHolder holder = this.source.getDelegateHolder();
        // Checking the mapper first makes a missing mapper fail before any request is sent.
        Objects.requireNonNull(this.mapper);
        // The result list is sized to the input. A null input list throws NullPointerException
        // here.
        ArrayList<EventGroup> eventGroups = new ArrayList<>(list.size());
        for (Choice choice : list) {
            EventGroup eventGroup = null;
            // A null choice stays a null group at the same index, mirroring how FeedMapper2 type 1
            // reads groups.
            if (choice != null) {
                eventGroup = new EventGroup();
                eventGroup.setClassId(choice.code);
                eventGroup.setClassName(choice.label);
                List<Code> children = choice.children;
                // Children are not checked for null here, unlike on the read path. A choice with
                // null children throws NullPointerException.
                ArrayList<EventItem> eventItems = new ArrayList<>(children.size());
                for (Code child : children) {
                    EventItem eventItem = null;
                    if (child != null) {
                        eventItem = new EventItem();
                        eventItem.setCategoryId(child.code);
                        eventItem.setCategoryName(child.name);
                        // true is sent as 1 and false as 0. This is the reverse of the read rule
                        // that only 1 means active.
                        eventItem.setChecked(child.active ? 1 : 0);
                        eventItem.setEventDescription(child.description);
                        eventItem.setEventId(child.shortName);
                        eventItem.setModuleId(child.group);
                        eventItem.setModuleName(child.notes);
                    }
                    eventItems.add(eventItem);
                }
                eventGroup.setEvents(eventItems);
            }
            eventGroups.add(eventGroup);
        }
        ActivityFeedRepository3 repositoryApi = (ActivityFeedRepository3) holder.delegate;
        Observable resultObservable = repositoryApi.updateActivities(eventGroups);
        ReportAdapter reportAdapter = this.mapper;
        Objects.requireNonNull(reportAdapter);
        FeedMapper2 feedMapper = new FeedMapper2(reportAdapter, 0);
        return resultObservable.map(feedMapper);
    }

    @Override
    public reactive.core.k_2<List<ActivityFeedResponseItem>> getActivityFeedList(int i, int i2) {
        DelegateHolder holder = this.source.getDelegateHolder();
        ActivityFeedRepository3 repositoryApi = (ActivityFeedRepository3) holder.delegate;
        // Both integers are passed through unchanged.
        Observable activityFeedList = repositoryApi.getActivityFeedList(i, i2);
        ReportAdapter reportAdapter = this.mapper;
        Objects.requireNonNull(reportAdapter);
        // Type 2 reaches FeedMapper2's default branch, which builds the feed items.
        FeedMapper2 feedMapper = new FeedMapper2(reportAdapter, 2);
        return activityFeedList.map(feedMapper);
    }
}

/*
 * Adapts the remote activity-feed service to the BillingApi interface: each method takes the
 * service from the provider, makes one request, and maps the resulting Observable through a new
 * FeedMapper whose kind number picks the conversion. The methods share only the two final fields
 * and need no call order.
 */
package app.data;

import api.BillingApi;
import app.feed.BaseResponse;
import app.feed.Groups;
import app.mapper.CheckedItemMapper;
import app.provider.ActivityFeedProvider;
import reactive.core.Observable;

public class ActivityFeedRepository
implements BillingApi {
    public final ActivityFeedProvider remote;
    public final CheckedItemMapper mapper;

    public ActivityFeedRepository(ActivityFeedProvider remoteProvider, CheckedItemMapper checkedItemMapper) {
        this.remote = remoteProvider;
        this.mapper = checkedItemMapper;
    }

    @Override
    public reactive.core.k_2<Groups> getBillingFilters() {
        // The provider's service is cast on each call, so a service of any other type throws
        // ClassCastException here.
        Observable observable = ((app.remote.ActivityFeedRepository) this.remote.get().service).getActivityFeedSettings();
        CheckedItemMapper checkedItemMapper = this.mapper;
        // Kind 1 makes FeedMapper read a FeedListResponse and build one group per listed item.
        return observable.map(new FeedMapper(checkedItemMapper, 1));
    }

    @Override
    public reactive.core.k_2<Groups> getBillingTypes() {
        Observable observable = ((app.remote.ActivityFeedRepository) this.remote.get().service).getActivityFeedSettingsForFreeUser();
        CheckedItemMapper checkedItemMapper = this.mapper;
        // Kind 0 reads a page holding a single item.
        return observable.map(new FeedMapper(checkedItemMapper, 0));
    }

    @Override
    public reactive.core.k_2<BaseResponse> getBillingDetail(String string2) {
        Observable observable = ((app.remote.ActivityFeedRepository) this.remote.get().service).updateActivityFeedSettingsForFreeUser(string2);
        CheckedItemMapper checkedItemMapper = this.mapper;
        // Kinds 2 and 3 both end in the converter's toResponse, kind 3 through FeedMapper's
        // fallthrough, so both update calls map alike.
        return observable.map(new FeedMapper(checkedItemMapper, 2));
    }

    @Override
    public reactive.core.k_2<BaseResponse> getBillingSummary(String string2) {
        Observable observable = ((app.remote.ActivityFeedRepository) this.remote.get().service).updateActivityFeedSettings(string2);
        CheckedItemMapper checkedItemMapper = this.mapper;
        return observable.map(new FeedMapper(checkedItemMapper, 3));
    }
}

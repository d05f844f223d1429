/*
 * Runs one blocking activity-feed settings request for a subscriber and turns the outcome into
 * emitter events. The selector picks the call: 0 fetches the settings endpoint and parses a
 * FeedListResponse, and any other value fetches the free-user variant and parses a
 * FeedPageResponse. Both branches read connectivity, serviceFactory and parser from the repository
 * given to the constructor. Each checks the network first, then maps HTTP success, error bodies
 * and exceptions onto onSuccess/onComplete or onError.
 */
package app.remote;

import com.talbelix.data.exception.GeneralException;
import com.talbelix.data.exception.NetworkConnectionException;
import com.talbelix.data.exception.ServerConnectionException;
import com.talbelix.data.net.retrofit.ApiService;
import activityfeed.FeedListResponse;
import activityfeed.FeedPageResponse;
import reactive.core.CompletableOnSubscribe;
import reactive.core.SingleConsumer;
import reactive.internal.ApiObservable;
import retrofit2.Response;

public final class ActivityFeedFetchTask implements CompletableOnSubscribe {

    /**
     * Chooses the request in subscribe; only 0 is matched, so 1, 5 or -1 all take the free-user
     * branch.
     */
    public final int selector;
    public final ActivityFeedRepository2 source;

    public ActivityFeedFetchTask(ActivityFeedRepository2 source, int selector) {
        this.selector = selector;
        this.source = source;
    }

    /**
     * Expects the subscriber to be an ApiObservable.CreateEmitter, since every branch casts to it
     * before emitting.
     */
    @Override
    public final void subscribe(SingleConsumer subscriber) {
        switch (selector) {
            case 0:
                ActivityFeedRepository2 activityFeedRepository = source;
                // Without a network no request is made; the error is emitted straight away,
                // without the isDisposed check used below.
                if (!activityFeedRepository.connectivity.isNetworkAvailable()) {
                    NetworkConnectionException networkException = new NetworkConnectionException();
                    ((ApiObservable.CreateEmitter)subscriber).onError(networkException);
                    break;
                }
                try {
                    // execute() is synchronous Retrofit, so this blocks the subscribing thread
                    // until the response or an IO failure arrives.
                    Response<String> response = activityFeedRepository.serviceFactory
                            .createService(ApiService.class).getActivityFeedSettings().execute();
                    ApiObservable.CreateEmitter tEmitter = (ApiObservable.CreateEmitter) subscriber;
                    // Each emitting branch first checks isDisposed, so a subscriber that cancelled
                    // while the call ran receives nothing; a success body is parsed as JSON and
                    // delivered before onComplete.
                    if (!tEmitter.isDisposed() && response.isSuccessful()) {
                        FeedListResponse data = activityFeedRepository.parser.gson.fromJson(response.body(), FeedListResponse.class);
                        tEmitter.onSuccess(data);
                        tEmitter.onComplete();
                    } else if (!tEmitter.isDisposed() && response.errorBody() != null) {
                        tEmitter.onError(new GeneralException(activityFeedRepository.parser.parseError(response.errorBody().string()).getMsg()));
                    } else if (!tEmitter.isDisposed()) {
                        tEmitter.onError(new ServerConnectionException());
                    }
                    // Every path in the case ends with break, which keeps control from falling
                    // into the default branch.
                    break;
                } catch (Exception t) {
                    ApiObservable.CreateEmitter tEmitter = (ApiObservable.CreateEmitter) subscriber;
                    if (!tEmitter.isDisposed()) {
                        tEmitter.onError(new ServerConnectionException());
                    }
                    break;
                }
            // Same flow as case 0, against the free-user endpoint and parsed into
            // FeedPageResponse.
            default:
                ActivityFeedRepository2 activityFeedRepository1 = source;
                if (!activityFeedRepository1.connectivity.isNetworkAvailable()) {
                    NetworkConnectionException networkException = new NetworkConnectionException();
                    ((ApiObservable.CreateEmitter)subscriber).onError(networkException);
                    break;
                }
                try {
                    Response<String> response = activityFeedRepository1.serviceFactory
                            .createService(ApiService.class).getActivityFeedSettingsForFreeUser().execute();
                    ApiObservable.CreateEmitter tEmitter = (ApiObservable.CreateEmitter) subscriber;
                    if (!tEmitter.isDisposed() && response.isSuccessful()) {
                        FeedPageResponse data = activityFeedRepository1.parser.gson.fromJson(response.body(), FeedPageResponse.class);
                        tEmitter.onSuccess(data);
                        tEmitter.onComplete();
                    } else if (!tEmitter.isDisposed() && response.errorBody() != null) {
                        tEmitter.onError(new GeneralException(activityFeedRepository1.parser.parseError(response.errorBody().string()).getMsg()));
                    } else if (!tEmitter.isDisposed()) {
                        tEmitter.onError(new ServerConnectionException());
                    }
                    break;
                } catch (Exception t) {
                    ApiObservable.CreateEmitter tEmitter = (ApiObservable.CreateEmitter) subscriber;
                    if (!tEmitter.isDisposed()) {
                        tEmitter.onError(new ServerConnectionException());
                    }
                    break;
                }
        }
    }
}

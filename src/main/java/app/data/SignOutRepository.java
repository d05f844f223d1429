/*
 * Implements SignOutApi by casting the provider's repository to SessionRepository, calling its
 * signOut, and mapping the resulting Observable through a RequestTask built with the stored
 * GsonHolder.
 */
package app.data;

import api.SignOutApi;
import app.cache.RequestTask;
import app.feed.BaseResponse;
import app.mapper.GsonHolder;
import app.provider.MarketPlaceFilters;
import app.remote.SessionRepository;
import reactive.core.Observable;

public class SignOutRepository
implements SignOutApi {
    public final MarketPlaceFilters api;
    public final GsonHolder userMapper;

    public SignOutRepository(MarketPlaceFilters marketPlaceFilters, GsonHolder gsonHolder) {
        this.api = marketPlaceFilters;
        this.userMapper = gsonHolder;
    }

    @Override
    public reactive.core.k_2<BaseResponse> signOut() {
        Observable observable = ((SessionRepository) this.api.repository).signOut();
        GsonHolder gsonHolder = this.userMapper;
        // A new RequestTask is made on each call, and every one shares the single GsonHolder.
        return observable.map(new RequestTask(gsonHolder));
    }
}

/*
 * Sends a password change through the provider's service and converts the reply with a RequestTask
 * built on the StatsMapper.
 */
package app.data;

import api.PasswordApi;
import app.cache.RequestTask;
import app.feed.BaseResponse;
import app.mapper.StatsMapper;
import app.provider.PasswordProvider;
import reactive.core.Observable;
import java.util.Objects;

public class PasswordRepository implements PasswordApi {
    public final PasswordProvider api;
    public final StatsMapper mapper;

    public PasswordRepository(PasswordProvider api, StatsMapper mapper) {
        this.api = api;
        this.mapper = mapper;
    }

    @Override
    public reactive.core.k_2<BaseResponse> changePassword(String password) {
        Observable responseObservable = this.api.service.changePassword(password);
        StatsMapper mapper = this.mapper;
        // A missing mapper fails here, before the RequestTask is built around it.
        Objects.requireNonNull(mapper);
        RequestTask requestTask = new RequestTask(mapper);
        return responseObservable.map(requestTask);
    }
}

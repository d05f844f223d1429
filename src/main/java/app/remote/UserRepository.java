/*
 * User data source: getProfile wraps a RequestTask and getUser wraps an ApiTask carrying the user
 * string; both are built on this repository and returned in a we.b_2.
 */
package app.remote;

import app.cache.RequestTask;
import app.mapper.SummaryMapper;
import app.session.ApiClient;
import app.transaction.FilterOptions;
import app.transaction.TransactionList;
import app.util2.NetworkChecker;

public class UserRepository implements UserService {
    public final SummaryMapper mapper;
    public final ApiClient retrofit;
    public final NetworkChecker networkChecker;

    /**
     * Throws IllegalArgumentException when any argument is null, so no instance has an unset
     * field.
     */
    public UserRepository(SummaryMapper mapper, ApiClient retrofit, NetworkChecker networkChecker) {
        if (mapper == null || retrofit == null || networkChecker == null) {
            throw new IllegalArgumentException(
                    "The constructor parameters cannot be null!!!");
        }
        this.mapper = mapper;
        this.retrofit = retrofit;
        this.networkChecker = networkChecker;
    }

    @Override
    public me.k_2<FilterOptions> getProfile() {
        return new we.b_2<>(new RequestTask(this));
    }

    /**
     * getUser yields a TransactionList, not a user record.
     */
    @Override
    public me.k_2<TransactionList> getUser(String user) {
        return new we.b_2<>(new ApiTask(this, user));
    }
}

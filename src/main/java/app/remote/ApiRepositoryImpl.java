/*
 * Builds chargeback observables by pairing this instance with a request action and a numeric code,
 * leaving the network work to the action once subscribed. The constructor requires all three
 * collaborators, which it exposes as public final fields.
 */
package app.remote;

import app.cache.RequestTask;
import app.mapper.ChapterAdapter;
import app.response2.ApiResponse;
import app.session.ApiClient;
import app.util2.NetworkChecker;
import billing.model.SearchResponse;
import billing.model.UserAccount;
import reactive.core.Observable;
import reactive.internal.ApiObservable;

public class ApiRepositoryImpl implements ChargebackService {
    public final ChapterAdapter responseParser;
    public final ApiClient apiProvider;
    public final NetworkChecker networkChecker;

    public ApiRepositoryImpl(ChapterAdapter responseParser, ApiClient apiProvider,
                             NetworkChecker networkChecker) {

        // Fails fast on any null collaborator, so actions holding this instance can rely on all
        // three fields being set.
        if (responseParser == null || apiProvider == null || networkChecker == null) {
            throw new IllegalArgumentException("The constructor parameters cannot be null!!!");
        }
        this.responseParser = responseParser;
        this.apiProvider = apiProvider;
        this.networkChecker = networkChecker;
    }

    @Override
    public reactive.core.k_2<ApiResponse> updateChargebackBrand(String param) {
        // Each method builds a new ChargebackCallAction with its param and a distinct code: 0
        // status, 1 summary, 2 effective date, 3 allocation, 4 brand, 5 market.
        return new ApiObservable<>(new ChargebackCallAction(this, param, 4));
    }

    @Override
    public reactive.core.k_2<ApiResponse> updateChargebackEffectiveDate(String param) {
        return new ApiObservable<>(new ChargebackCallAction(this, param, 2));
    }

    @Override
    public reactive.core.k_2<ApiResponse> updateChargebackMarket(String param) {
        return new ApiObservable<>(new ChargebackCallAction(this, param, 5));
    }

    @Override
    public reactive.core.k_2<ApiResponse> changeChargebackStatus(String param) {
        return new ApiObservable<>(new ChargebackCallAction(this, param, 0));
    }

    @Override
    public reactive.core.k_2<ApiResponse> updateChargebackAllocation(String param) {
        return new ApiObservable<>(new ChargebackCallAction(this, param, 3));
    }

    @Override
    public reactive.core.k_2<UserAccount> getChargebacksFilter() {
        // The filter is the only call without a param and goes through RequestTask rather than
        // ChargebackCallAction.
        return new ApiObservable<>(new RequestTask(this));
    }

    @Override
    public reactive.core.k_2<SearchResponse> getChargebacksSummary(String filter) {
        // Shares ChargebackCallAction with the updates, selected by code 1, but yields a
        // SearchResponse instead of ApiResponse.
        return new ApiObservable<>(new ChargebackCallAction(this, filter, 1));
    }
}

/*
 * Implements IptService by wrapping a task in b_2 for each call. IptTask with kind 0 or 1 handles
 * the two id lookups, while RequestTask and ApiTask handle the country list and the summary.
 * IptTask reads this instance's public fields.
 */
package app.remote;

import app.cache.RequestTask;
import app.dto.FilterResponse;
import summary.SummaryResponse;
import app.dto.OptionListResponse;
import app.mapper.EmptyGsonRepository;
import app.session.ApiClient;
import app.util2.NetworkChecker;
import reactive.core.k_2;
import we.b_2;

public class IptRepository implements IptService {

    public final EmptyGsonRepository responseHandler;
    public final ApiClient apiFactory;
    public final NetworkChecker connectivity;

    public IptRepository(EmptyGsonRepository responseHandler, ApiClient apiFactory, NetworkChecker connectivity) {
        // Null dependencies are refused here because IptTask uses all three fields without
        // checking them.
        if (responseHandler == null || apiFactory == null || connectivity == null) {
            throw new IllegalArgumentException("The constructor parameters cannot be null!!!");
        }

        this.responseHandler = responseHandler;
        this.apiFactory = apiFactory;
        this.connectivity = connectivity;
    }

    @Override
    public k_2<OptionListResponse> getDropDownList(int id) {
        return new b_2<>(new IptTask(this, id, 0));
    }

    @Override
    public k_2<SummaryResponse> getStatesList(int id) {
        return new b_2<>(new IptTask(this, id, 1));
    }

    @Override
    public k_2<FilterResponse> getCountryList() {
        return new b_2<>(new RequestTask(this));
    }

    @Override
    public k_2<app.dto.SummaryResponse> getSummaryIPT(String token) {
        return new b_2<>(new ApiTask(this, token));
    }
}

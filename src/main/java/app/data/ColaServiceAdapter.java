/*
 * Implements ColaSummaryApi by forwarding each call to a source obtained from the shared
 * ColaProvider, then handing the reply to an OrderMapper built with a per-call kind number.
 * getColaFilters and colaSummary use the remote source directly. getColaTypes uses the provider's
 * cache holder instead when it reports cached data.
 */
package app.data;

import api.ColaSummaryApi;
import app.feed.OrderPage;
import app.feed.ReportBundle;
import app.libraries.DelegateHolder;
import app.mapper.CourseMapper;
import app.provider.ColaDropDownProvider;
import app.provider.ColaProvider;

public class ColaServiceAdapter implements ColaSummaryApi {

    public final ColaProvider provider;
    public final CourseMapper mapper;

    public ColaServiceAdapter(ColaProvider provider, CourseMapper mapper) {

        this.provider = provider;
        this.mapper = mapper;
    }

    @Override
    public me.k_2<ReportBundle> getColaFilters() {
        // The cast requires remote() to return a ColaDropDownProvider, and any other type throws
        // ClassCastException here. The same resolved instance supplies both the repository and the
        // cache handed to CallbackAdapter.
        ColaDropDownProvider resolved = (ColaDropDownProvider) provider.remote();
        return resolved.colaRepository
                .colaDropDown()
                .f(new CallbackAdapter(resolved.cache))
                .h(new OrderMapper(mapper, 1));
    }

    @Override
    public me.k_2<ReportBundle> getColaTypes() {
        // Use the cached source when it is available, otherwise the remote one
        return (provider.cacheHolder.isCached()
                ? new DelegateHolder(provider.cacheHolder)
                : provider.remote())
                .loadColaData()
                .h(new OrderMapper(mapper, 0));
    }

    @Override
    public me.k_2<OrderPage> colaSummary(String customerName) {
        return ((ColaDropDownProvider) provider.remote()).colaRepository
                .colaSummary(customerName)
                .h(new OrderMapper(mapper, 2));
    }
}

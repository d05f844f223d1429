/*
 * Serves the client API from the billing source. Invoice detail and billing summary streams are
 * wrapped in MappedObservable with CompanyProfileMapper: kind 1 gives OrderSummary and kind 0
 * gives CatalogSections. The product status stream is returned unmapped.
 */
package app.data;

import java.util.Objects;

import api.ClientApi;
import app.feed.CatalogSections;
import app.feed.OrderSummary;
import app.mapper.AccountSummaryMapper;
import app.provider.BillingSourceProvider;
import app.remote.BillingApi;
import reactive.core.Observable;
import reactive.operators.MappedObservable;

public class CompanyService implements ClientApi {

    public final BillingSourceProvider source;
    public final AccountSummaryMapper mapper;

    public CompanyService(BillingSourceProvider source, AccountSummaryMapper mapper) {
        this.source = source;
        this.mapper = mapper;
    }


    @Override
    public reactive.core.k_2<OrderSummary> getClientDetail(String id) {
        // Invoice detail is requested on the source itself, while the other two calls go through
        // its remoteApi cast to BillingApi.
        Observable observable = source.get().getInvoiceDetail(id);
        Objects.requireNonNull(mapper);
        CompanyProfileMapper profileMapper = new CompanyProfileMapper(mapper, 1);
        // Checking the stream here makes a null source stream fail at call time rather than later.
        Objects.requireNonNull(observable);
        return new MappedObservable<>(observable, profileMapper);
    }

    @Override
    public reactive.core.k_2<Boolean> isClientActive(String status) {

        return ((BillingApi) source.get().remoteApi).getProductStatus(status);
    }

    @Override
    public reactive.core.k_2<CatalogSections> getClientSummary(String submitterId) {
        Observable observable = ((BillingApi) source.get().remoteApi).getBillingSummary(submitterId);
        Objects.requireNonNull(mapper);
        CompanyProfileMapper profileMapper = new CompanyProfileMapper(mapper, 0);
        Objects.requireNonNull(observable);
        return new MappedObservable<>(observable, profileMapper);
    }

}

package app.data;

import java.util.Objects;

import api.CatalogApi;
import app.feed.AuditSettings;
import app.feed.CategoryGroups;
import app.feed.CustomerDetails;
import app.feed.CustomerStatus;
import app.feed.OrderHistory;
import app.feed.SalesDataResponse;
import app.feed.SingleResponse;
import app.mapper.ResponseParser2;
import app.provider.CustomerProvider;
import app.remote.CustomerApi;
import app.usecase.SaveFileUseCase;
import reactive.core.k_2;

/**
 * The customer screens' API: each call goes to the customer repository and its reply is mapped
 * with ResponseMapper3 of the kind that expects that reply (0 licence, 1 customer status, 2
 * customer search, 3 lookup groups, 4 resale certificate, 5 billing, 6 permissions).
 */
public class CustomerCatalogRepository implements CatalogApi {

    public final CustomerProvider source;
    public final ResponseParser2 mapper;

    public CustomerCatalogRepository(CustomerProvider source, ResponseParser2 mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    private CustomerApi api() {
        Objects.requireNonNull(mapper);
        return source.customerApi;
    }

    /** Creates the customer whose request body is given. */
    @Override
    public k_2<CustomerStatus> getCatalogItem(String customer) {
        return api().createCustomer(customer).map(new ResponseMapper3(mapper, 1));
    }

    /** The filter lists of the customer list. */
    @Override
    public k_2<CategoryGroups> getCatalogList() {
        return api().getBranches().map(new ResponseMapper3(mapper, 3));
    }

    @Override
    public k_2<CustomerDetails> getCatalogOptions(String id) {
        return api().getCustomerDetail(id).map(new ResponseMapper3(mapper, 5));
    }

    /** The permissions of the customer tool. */
    @Override
    public k_2<AuditSettings> getCatalogFilters() {
        return api().getCustomerSettings().map(new ResponseMapper3(mapper, 6));
    }

    /** Sets a customer's licence number (request body). */
    @Override
    public k_2<SingleResponse> getCatalogSchedule(String request) {
        return api().getCustomerBalance(request).map(new ResponseMapper3(mapper, 0));
    }

    /** Uploads a customer's resale certificate. */
    @Override
    public k_2<SalesDataResponse> submitCatalogRequest(SaveFileUseCase.SaveFileParams params) {
        return api().getCustomerSearchResults(params).map(new ResponseMapper3(mapper, 4));
    }

    /** One page of customers for the search request. */
    @Override
    public k_2<OrderHistory> getSummary(String request) {
        return api().getCustomers(request).map(new ResponseMapper3(mapper, 2));
    }
}

/*
 * Provides customer and license calls as we.b_2 wrappers around request objects. CustomerRequest
 * handles the four single-string calls, CustomerLoader the two calls without arguments, and
 * ApiTask the SaveFileParams search. CustomerRequest reaches the parser, API client and network
 * checker through this class's public fields.
 */
package app.remote;

import app.cache.PreferencesCleaner;
import app.license.model.BillingInfo;
import app.license.model.CustomerSearchResponse;
import app.license.model.CustomerStatus;
import app.license.model.LicenseConfig;
import app.license.model.LicenseResponse;
import app.license.model.ResaleResponse;
import app.mapper.ResponseParser2;
import app.response.Permissions;
import app.session.ApiClient;
import app.usecase.SaveFileUseCase;
import app.util2.NetworkChecker;

public class CustomerRepository implements CustomerApi {

    public final PreferencesCleaner store;
    public final ResponseParser2 app;
    public final ApiClient api;
    public final NetworkChecker connectivity;

    public CustomerRepository(final ResponseParser2 app, final ApiClient api,
                              final NetworkChecker connectivity, final PreferencesCleaner store) {
        // Only app, api and connectivity are checked; a null store is accepted.
        if (app == null || api == null || connectivity == null) {
            throw new IllegalArgumentException("The constructor parameters cannot be null!!!");
        }
        this.store = store;
        this.app = app;
        this.api = api;
        this.connectivity = connectivity;
    }

    @Override
    public me.k_2<LicenseResponse> getCustomerBalance(String invoiceId) {
        // The int selects the endpoint in CustomerRequest.b(): 0 calls updateLicense, 1
        // createCustomer and 2 getCustomers. Any other value calls getCustomerDetail, which
        // getCustomerDetail reaches by passing 3.
        return new we.b_2<>(new CustomerRequest(this, invoiceId, 0));
    }

    @Override
    public me.k_2<CustomerStatus> createCustomer(String licenseId) {
        return new we.b_2<>(new CustomerRequest(this, licenseId, 1));
    }

    @Override
    public me.k_2<BillingInfo> getCustomerDetail(String invoiceId) {
        return new we.b_2<>(new CustomerRequest(this, invoiceId, 3));
    }

    @Override
    public me.k_2<CustomerSearchResponse> getCustomers(String query) {
        return new we.b_2<>(new CustomerRequest(this, query, 2));
    }

    @Override
    public me.k_2<Permissions> getCustomerSettings() {
        // CustomerLoader is told apart by the int: 1 for settings here and 0 for getBranches.
        return new we.b_2<>(new CustomerLoader(this, 1));
    }

    @Override
    public me.k_2<LicenseConfig> getBranches() {
        return new we.b_2<>(new CustomerLoader(this, 0));
    }

    @Override
    public me.k_2<ResaleResponse> getCustomerSearchResults(SaveFileUseCase.SaveFileParams param) {
        // ApiTask is also built by CompanyRepository; the CustomerRepository and SaveFileParams
        // argument types select this constructor.
        return new we.b_2<>(new ApiTask(this, param));
    }
}

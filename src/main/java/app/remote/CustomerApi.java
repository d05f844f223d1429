/*
 * Declares the customer and license calls, each returning an me.k_2 of its response model.
 * getBranches and getCustomerSettings take no arguments. getCustomerSearchResults takes
 * SaveFileUseCase.SaveFileParams rather than a search string.
 */
package app.remote;

import app.license.model.CustomerSearchResponse;
import app.license.model.BillingInfo;
import app.license.model.CustomerStatus;
import app.license.model.LicenseConfig;
import app.license.model.LicenseResponse;
import app.license.model.ResaleResponse;
import app.response.Permissions;
import app.usecase.SaveFileUseCase;

public interface CustomerApi {

    me.k_2<LicenseConfig> getBranches();

    me.k_2<CustomerStatus> createCustomer(String customer);

    me.k_2<Permissions> getCustomerSettings();

    me.k_2<LicenseResponse> getCustomerBalance(String option);

    me.k_2<ResaleResponse> getCustomerSearchResults(SaveFileUseCase.SaveFileParams params);

    me.k_2<BillingInfo> getCustomerDetail(String id);

    me.k_2<CustomerSearchResponse> getCustomers(String search);
}

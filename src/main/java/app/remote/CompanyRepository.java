/*
 * Exposes company operations. Most methods wrap a request object in a we.b_2 and return it. The
 * request classes shown here, CompanyProfileRequest and CompanyRequest, read this repository's
 * public parser, API client and network checker to make their calls. getCachedCompany differs: it
 * calls the server synchronously on the caller's thread and returns the parsed page or null.
 * buildAddress flattens the address fields of CompanyCreateUseCase.Params into one comma-separated
 * line.
 */
package app.remote;

import android.text.TextUtils;

import com.talbelix.data.net.retrofit.ApiService;

import java.io.IOException;

import retrofit2.Response;

import app.cache.PreferencesCleaner;
import app.company2.AffiliatedCompanyPage;
import app.company2.AffiliationResponse;
import app.company2.CompanyDetailResponse;
import app.company2.CompanyProfileResponse;
import app.company2.CompanySetupResponse;
import app.company2.HasUsersResponse;
import app.company2.ManagedCompanyPage;
import app.company2.ProductPage;
import app.company2.UserPage;
import app.mapper.ResponseParser;
import app.response2.ApiResponse;
import app.session.ApiClient;
import app.usecase.CompanyCreateUseCase;
import app.usecase.LicenseSearchUseCase;
import app.util2.NetworkChecker;

public class CompanyRepository implements CompanyDataSource {

    public final ResponseParser dataSource;
    public final ApiClient api;
    public final NetworkChecker connectivity;
    public final PreferencesCleaner store;

    public CompanyRepository(final ResponseParser dataSource, final ApiClient api,
                             final NetworkChecker connectivity, final PreferencesCleaner store) {
        // All four collaborators are required, so a null fails here rather than later inside a
        // request's b().
        if (dataSource == null || api == null || connectivity == null || store == null) {
            throw new IllegalArgumentException("The constructor parameters cannot be null!!!");
        }
        this.dataSource = dataSource;
        this.api = api;
        this.connectivity = connectivity;
        this.store = store;
    }

    @Override
    public me.k_2<HasUsersResponse> searchCompanies(CompanyCreateUseCase.Params createParams) {
        // ApiTask is also built in createCompany with LicenseSearchUseCase.Params; the argument's
        // static type picks which constructor runs.
        return new we.b_2<>(new ApiTask(this, createParams));
    }

    @Override
    public me.k_2<CompanyProfileResponse> findCompanyByLicense(String licenseNumber, int branchId) {
        return new we.b_2<>(new InvoiceUpdater(this, licenseNumber, branchId));
    }

    @Override
    public AffiliatedCompanyPage getCachedCompany(String companyName) {
        try {

            // Offline returns null without contacting the server, and a failed HTTP status also
            // falls through to null. Only IOException is caught; it is printed and also yields
            // null. A Gson parse error is not caught and propagates to the caller.
            if (connectivity.isNetworkAvailable()) {

                Response<String> response = this.api.createService(ApiService.class).allCompanySearchItem(companyName).execute();
                if (response.isSuccessful()) {

                    return dataSource.gson.fromJson(response.body(), AffiliatedCompanyPage.class);

                }
            }

        } catch (IOException exp) {

            exp.printStackTrace();

        }

        return null;
    }

    @Override
    public me.k_2<CompanyDetailResponse> getCompanyPage(long companySearchId, long branchId, long companyId) {
        return new we.b_2<>(new CompanyProfileRequest(this, companySearchId, branchId, companyId));
    }

    @Override
    public me.k_2<ManagedCompanyPage> getCompanyDetail(String companyId) {
        // The int selects the endpoint in CompanyRequest.b(): 0 calls getMyCompanyList, 1 calls
        // setDefaultCompany, and any other value calls affiliateCompany.
        return new we.b_2<>(new CompanyRequest(this, companyId, 0));
    }

    @Override
    public me.k_2<ApiResponse> createCompany(LicenseSearchUseCase.Params company) {
        return new we.b_2<>(new ApiTask(this, company));
    }

    @Override
    public me.k_2<CompanySetupResponse> getCreateCompanyDropdown() {
        // One LorbeTroLoader class serves two calls, told apart by the int: 1 here and 0 in
        // getLorbeTroStatus.
        return new we.b_2<>(new LorbeTroLoader(this, 1));
    }

    @Override
    public me.k_2<UserPage> getCompanyEmployee(long externalId, long id) {
        // CompanyLoader is shared with getCompanyProduct; 0 here and 1 there tell the two calls
        // apart.
        return new we.b_2<>(new CompanyLoader(this, externalId, id, 0));
    }

    @Override
    public me.k_2<AffiliationResponse> getLorbeTroStatus() {
        return new we.b_2<>(new LorbeTroLoader(this, 0));
    }

    @Override
    public me.k_2<ApiResponse> setDefaultCompany(String fileName) {
        // Type 1 routes to setDefaultCompany, with fileName sent as the request's string argument.
        return new we.b_2<>(new CompanyRequest(this, fileName, 1));
    }

    @Override
    public me.k_2<ApiResponse> updateCompany(String bookmarked) {
        // Type 2 has no explicit case, so it reaches CompanyRequest's default branch, which calls
        // affiliateCompany with the given string.
        return new we.b_2<>(new CompanyRequest(this, bookmarked, 2));
    }

    @Override
    public me.k_2<ProductPage> getCompanyProduct(long externalId, long id) {
        return new we.b_2<>(new CompanyLoader(this, externalId, id, 1));
    }

    // Joins the non-empty address parts with ", "; country "100" uses the state, others the non-US state
    public final String buildAddress(CompanyCreateUseCase.Params createParams) {

        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(createParams.addressOne)) {
            sb.append(createParams.addressOne);
            sb.append(", ");
        }
        if (!TextUtils.isEmpty(createParams.addressTwo)) {
            sb.append(createParams.addressTwo);
            sb.append(", ");
        }
        // An empty or null country adds neither state field. Only the exact string "100" selects
        // state; any other non-empty country selects nonUsState.
        if (!TextUtils.isEmpty(createParams.country) && !createParams.country.equals("100") && !TextUtils.isEmpty(createParams.nonUsState)) {
            sb.append(createParams.nonUsState);
            sb.append(", ");
        }
        if (!TextUtils.isEmpty(createParams.country) && createParams.country.equals("100") && !TextUtils.isEmpty(createParams.state)) {
            sb.append(createParams.state);
            sb.append(", ");
        }
        if (!TextUtils.isEmpty(createParams.zipCode)) {
            sb.append(createParams.zipCode);
            sb.append(", ");
        }
        if (!TextUtils.isEmpty(createParams.city)) {
            sb.append(createParams.city);
            sb.append(", ");
        }

        String strAddress = sb.toString();
        // Trimming removes the trailing space, so the final comma becomes the last character;
        // without it the comma check below would never match.
        strAddress = strAddress.trim();
        // Example: addressOne "1 Main St", country "100", state "CA" and city "Austin" build "1
        // Main St, CA, Austin, ", which trims to "1 Main St, CA, Austin," and loses the comma. The
        // length check matters: on "" lastIndexOf returns -1, which equals length-1, and
        // substring(0, -1) would throw.
        if (strAddress.length() > 0 && strAddress.lastIndexOf(',') == strAddress.length() - 1) {
            strAddress = strAddress.substring(0, strAddress.length() - 1);
        }

        return strAddress;

    }
}

/*
 * Declares the company operations a data source must provide: searches, license lookup, creation
 * and update, products by company and month, employees by page and size, affiliation status,
 * default-company selection and a cached lookup. Every method returns a me.k_2 except
 * getCachedCompany.
 */
package app.remote;

import app.company2.AffiliatedCompanyPage;
import app.company2.AffiliationResponse;
import app.company2.CompanyDetailResponse;
import app.company2.CompanyProfileResponse;
import app.company2.CompanySetupResponse;
import app.company2.HasUsersResponse;
import app.company2.ManagedCompanyPage;
import app.company2.ProductPage;
import app.company2.UserPage;
import app.response2.ApiResponse;
import app.usecase.CompanyCreateUseCase;
import app.usecase.LicenseSearchUseCase;

public interface CompanyDataSource {

    /**
     * Takes the Params type nested in CompanyCreateUseCase, while createCompany takes the one
     * nested in LicenseSearchUseCase.
     */
    me.k_2<HasUsersResponse> searchCompanies(CompanyCreateUseCase.Params param);

    me.k_2<CompanyProfileResponse> findCompanyByLicense(String state, int terminalLicenseType);

    me.k_2<CompanySetupResponse> getCreateCompanyDropdown();

    me.k_2<ApiResponse> createCompany(LicenseSearchUseCase.Params param);
    me.k_2<ManagedCompanyPage> getCompanyDetail(String token);

    me.k_2<ApiResponse> updateCompany(String infoJson);
    me.k_2<ProductPage> getCompanyProduct(long companyId, long month);
    me.k_2<UserPage> getCompanyEmployee(long page, long size);
    me.k_2<AffiliationResponse> getLorbeTroStatus();

    me.k_2<CompanyDetailResponse> getCompanyPage(long companyId, long terminal, long fuelType);

    /**
     * Returns its result synchronously, keyed only by the token.
     */
    AffiliatedCompanyPage getCachedCompany(String token);
    me.k_2<ApiResponse> setDefaultCompany(String companyJson);
}

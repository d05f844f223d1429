/*
 * Declares company calls, nearly all returning a k_2-wrapped result. Balance, employee, product
 * and shipment reads take long ids. Create and license search take the nested Params types of
 * their use cases.
 */
package api;

import app.feed.BaseResponse;
import app.feed.CategoryResponse;
import app.feed.CompanyAccess;
import app.feed.CompanyDetails;
import app.feed.DetailResponse;
import app.feed.FlagResponse;
import app.feed.ItemListResponse;
import app.feed.PagedResult;
import app.feed.PagedResult2;
import app.feed.ShippingOptionsResponse;
import reactive.core.k_2;
import app.usecase.CompanyCreateUseCase;
import app.usecase.LicenseSearchUseCase;

public interface CompanyApi {
    k_2<PagedResult2> getCompanyDetail(String id);

    k_2<BaseResponse> deleteCompany(String id);

    /**
     * Unlike the other calls here, returns PagedResult itself rather than a k_2, so the caller
     * receives the value when the method returns.
     */
    PagedResult getCompanyConfig(String id);

    k_2<FlagResponse> createCompany(CompanyCreateUseCase.Params params);

    /**
     * Takes three long ids in the order company, client, tax. Callers must keep that order,
     * because all three share one type and a swap still compiles.
     */
    k_2<DetailResponse> getCompanyBalance(
            long companyId,
            long clientId,
            long taxId
    );

    k_2<BaseResponse> searchLicense(LicenseSearchUseCase.Params params);

    /**
     * Takes the client id as a string and the category type as an int.
     */
    k_2<CompanyDetails> findCompanyByLicense(
            String dashboardClientId,
            int companyCategoryType
    );

    k_2<CompanyAccess> getLorbeTroStatus();

    /**
     * Here clientId comes before companyId, the reverse of getCompanyBalance; both are longs, so
     * the order must be kept by hand.
     */
    k_2<ItemListResponse> getCompanyEmployee(
            long clientId,
            long companyId
    );

    k_2<CategoryResponse> getCompanyProduct(
            long clientId,
            long companyId
    );

    /**
     * Takes an id, an offset and a limit, all as longs.
     */
    k_2<DetailResponse> getCompanyShipment(long id, long offset, long limit);

    k_2<ShippingOptionsResponse> getCreateCompanyDropdown();

    k_2<BaseResponse> setDefaultCompany(String oldPassword); 
}

/*
 * Serves the company API by calling the remote api of the company data source and mapping each
 * response stream through ResultMapper. The kind number passed to ResultMapper picks the
 * conversion for that endpoint's response type. Every method fetches the data source from the
 * provider anew, casts it to CompanyDataSource and returns the mapped stream, so the conversion
 * runs only when the stream emits. getCompanyConfig instead reads a cached company page
 * synchronously and builds its result inline.
 */
package app.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import api.CompanyApi;
import app.company2.AffiliatedCompanyPage;
import app.config.AppConfig;
import app.config.UrlProvider;
import app.feed.AffiliatedCompanyResult;
import app.feed.BaseResponse;
import app.feed.CategoryResponse;
import app.feed.CompanyAccess;
import app.feed.CompanyDetails;
import app.feed.DetailResponse;
import app.feed.FlagResponse;
import app.feed.ItemListResponse;
import app.feed.PagedResult2;
import app.feed.ShippingOptionsResponse;
import app.mapper.ResponseParser;
import app.provider.CompanyDataSource;
import app.provider.CompanyDataSourceProvider;
import app.usecase.CompanyCreateUseCase;
import app.usecase.LicenseSearchUseCase;
import reactive.core.Observable;

public class CompanyRepository implements CompanyApi {

    public final CompanyDataSourceProvider source;
    public final ResponseParser mapper;

    public CompanyRepository(CompanyDataSourceProvider source, ResponseParser mapper) {
        this.source = source;
        this.mapper = mapper;
    }


    @Override
    public reactive.core.k_2<PagedResult2> getCompanyDetail(String superAdmin) {
        Observable observable = ((CompanyDataSource) source.get()).api.getCompanyDetail(superAdmin);
        // The parser is checked before ResultMapper is built, so a null parser fails at call time,
        // not when the stream emits. Kind 4 maps the managed company page to PagedResult2.
        Objects.requireNonNull(mapper);
        return observable.map(new ResultMapper(mapper, 4));
    }

    @Override
    public reactive.core.k_2<BaseResponse> deleteCompany(String media) {
        // Delete goes through the api's updateCompany call, and kind 6 hands the ApiResponse to
        // the parser's convertResponse.
        Observable observable = ((CompanyDataSource) source.get()).api.updateCompany(media);
        Objects.requireNonNull(mapper);
        return observable.map(new ResultMapper(mapper, 6));
    }

    @Override
    public AffiliatedCompanyResult getCompanyConfig(String companyEmail) {
        AffiliatedCompanyPage page = ((CompanyDataSource) source.get()).api.getCachedCompany(companyEmail);
        Objects.requireNonNull(mapper);
        AffiliatedCompanyResult result = new AffiliatedCompanyResult();
        // A null page returns an empty result with no flags, counts or data list set.
        if (page != null) {
            result.setHasError(page.getHasError());
            result.setMessage(page.getMessage());
            result.setPageSize(page.getPageSize());
            result.setTotalCount(page.getTotalCount());
            List<AffiliatedCompanyPage.AffiliatedCompany> companies = page.getItems();
            ArrayList<AffiliatedCompanyResult.Entry> entries = new ArrayList<>();
            if (companies != null) {
                // The base URL is read once per page and only when the company list is non-null.
                String url = ((UrlProvider) AppConfig.getInstance().urlProvider).getBaseUrl();
                for (AffiliatedCompanyPage.AffiliatedCompany company : companies) {
                    AffiliatedCompanyResult.Entry entry = result.new Entry();
                    // A null company in the list throws NullPointerException here and ends the
                    // call.
                    entry.classId = company.getClassId();
                    entry.companyName = company.getCompanyName();
                    entry.companyId = company.getCompanyId();
                    // The last character of the base URL is cut before the image path is added:
                    // base "B/" with image "/x.png" gives "B/x.png". An empty base URL makes
                    // substring throw.
                    entry.companyImage = url.substring(0, url.length() - 1) + company.getCompanyImage();
                    // The affiliation flag fills isDefault, the pending request flag fills
                    // pendingCompany, and the external company flag fills superAdmin.
                    entry.isDefault = company.getIsAffiliated();
                    entry.pendingCompany = company.getPendingRequest();
                    entry.superAdmin = company.getIsExternalCompany();
                    entries.add(entry);
                }
            }
            result.setData(entries);
        }
        return result;
    }

    @Override
    public reactive.core.k_2<BaseResponse> setDefaultCompany(String companyEmail) {
        Observable observable = ((CompanyDataSource) source.get()).api.setDefaultCompany(companyEmail);
        Objects.requireNonNull(mapper);
        // Kind 2 uses the same parser conversion as kinds 3 and 6.
        return observable.map(new ResultMapper(mapper, 2));
    }

    @Override
    public reactive.core.k_2<CompanyDetails> findCompanyByLicense(String license, int companyLicenseExists) {
        Observable observable = ((CompanyDataSource) source.get()).api.findCompanyByLicense(license, companyLicenseExists);
        Objects.requireNonNull(mapper);
        // Kind 8 maps the company profile to CompanyDetails, or to null when the response is null.
        return observable.map(new ResultMapper(mapper, 8));
    }


    @Override
    public reactive.core.k_2<CompanyAccess> getLorbeTroStatus() {
        Observable lorbeTroStatus = ((CompanyDataSource) source.get()).api.getLorbeTroStatus();
        Objects.requireNonNull(mapper);
        // Kind 0 maps the affiliation response to CompanyAccess.
        return lorbeTroStatus.map(new ResultMapper(mapper, 0));
    }

    @Override
    public reactive.core.k_2<ItemListResponse> getCompanyEmployee(long id, long offset) {
        Observable companyEmployee = ((CompanyDataSource) source.get()).api.getCompanyEmployee(id, offset);
        Objects.requireNonNull(mapper);
        // Kind 10 has no case of its own in ResultMapper, so it takes the default branch, which
        // maps a user page to ItemListResponse.
        return companyEmployee.map(new ResultMapper(mapper, 10));
    }

    @Override
    public reactive.core.k_2<CategoryResponse> getCompanyProduct(long orderId, long invoiceId) {
        Observable companyProduct = ((CompanyDataSource) source.get()).api.getCompanyProduct(orderId, invoiceId);
        Objects.requireNonNull(mapper);
        // Kind 7 maps the product page to CategoryResponse, with image URLs in each category's
        // code.
        return companyProduct.map(new ResultMapper(mapper, 7));
    }

    @Override
    public reactive.core.k_2<ShippingOptionsResponse> getCreateCompanyDropdown() {
        Observable createCompanyDropdown = ((CompanyDataSource) source.get()).api.getCreateCompanyDropdown();
        Objects.requireNonNull(mapper);
        return createCompanyDropdown.map(new ResultMapper(mapper, 5));
    }

    @Override
    public reactive.core.k_2<FlagResponse> createCompany(CompanyCreateUseCase.Params company) {
        // The create parameters go to the api's searchCompanies call, and kind 1 maps the
        // has-users response to FlagResponse.
        Observable observable = ((CompanyDataSource) source.get()).api.searchCompanies(company);
        Objects.requireNonNull(mapper);
        return observable.map(new ResultMapper(mapper, 1));
    }

    @Override
    public reactive.core.k_2<DetailResponse> getCompanyShipment(long id, long offset, long limit) {
        // getCompanyShipment and getCompanyBalance both call getCompanyPage with their three
        // numbers in order and map the result with kind 9.
        Observable observable = ((CompanyDataSource) source.get()).api.getCompanyPage(id, offset, limit);
        Objects.requireNonNull(mapper);
        return observable.map(new ResultMapper(mapper, 9));
    }

    @Override
    public reactive.core.k_2<DetailResponse> getCompanyBalance(long companyId, long clientId, long taxId) {
        Observable observable = ((CompanyDataSource) source.get()).api.getCompanyPage(companyId, clientId, taxId);
        Objects.requireNonNull(mapper);
        return observable.map(new ResultMapper(mapper, 9));
    }

    @Override
    public reactive.core.k_2<BaseResponse> searchLicense(LicenseSearchUseCase.Params company) {
        // The license search parameters go to the api's createCompany call.
        Observable observable = ((CompanyDataSource) source.get()).api.createCompany(company);
        Objects.requireNonNull(mapper);
        return observable.map(new ResultMapper(mapper, 3));
    }

}

/*
 * Converts company endpoint responses into feed models for CompanyRepository. Kind 0 maps
 * affiliation data to CompanyAccess, 1 maps a has-users flag to FlagResponse, and 2, 3 and 6 go to
 * the parser's convertResponse. Kind 4 maps a managed company page to PagedResult2, 5 maps setup
 * data to ShippingOptionsResponse, 7 a product page to CategoryResponse, 8 a profile to
 * CompanyDetails and 9 company detail to DetailResponse. Any other kind maps a user page to
 * ItemListResponse. For a null response, kinds 0, 5 and 8 return null, kinds 1, 4, 7 and the
 * default return an empty model, and kind 9 throws.
 */
package app.data;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.company2.AffiliationResponse;
import app.company2.CompanyDetailResponse;
import app.company2.CompanyProfileResponse;
import app.company2.CompanySetupResponse;
import app.company2.HasUsersResponse;
import app.company2.ManagedCompanyPage;
import app.company2.ProductPage;
import app.company2.UserPage;
import app.config.AppConfig;
import app.config.UrlProvider;
import app.feed.CategoryResponse;
import app.feed.CompanyAccess;
import app.feed.CompanyDetails;
import app.feed.DetailResponse;
import app.feed.FlagResponse;
import app.feed.ItemListResponse;
import app.feed.PagedResult2;
import app.feed.ShippingOptionsResponse;
import app.mapper.ResponseParser;
import app.response2.ApiResponse;
import reactive.functions.Function;

// Maps one company response type to its feed model; kind selects the response type.
public final class ResultMapper implements Function {

    /**
     * Chosen at construction and read on every apply. It must match the type of the emitted
     * response, or the cast in the chosen branch throws ClassCastException.
     */
    public final int kind;
    /**
     * Used for convertResponse and mapItemSummaries. Each branch that builds a model checks it for
     * null before use.
     */
    public final ResponseParser responseParser;


    @Override
    public final Object apply(Object item) {
        switch (kind) {
            case 0: {
                ResponseParser mapper = this.responseParser;
                AffiliationResponse response = (AffiliationResponse) item;
                // The null check covers the parser, not the response, so a null response still
                // reaches this branch's own handling and returns null.
                Objects.requireNonNull(mapper);

                CompanyAccess companyAccess = null;
                if (response != null) {
                    companyAccess = new CompanyAccess();
                    companyAccess.setHasError(response.getHasError());
                    companyAccess.setMessage(response.getMessage());

                    // Null data leaves the result with only the error and message, and both
                    // company lists stay unset rather than empty.
                    if (response.getData() != null) {
                        companyAccess.setHasMultipleCompanies(response.getData().getHasMultipleCompanies());

                        List<AffiliationResponse.Relationship> relationships = response.getData().getFirstTimeApprovedCompanies();
                        ArrayList<CompanyAccess.ApprovedCompany> approvedCompanies = new ArrayList<>();
                        if (relationships != null) {
                            for (AffiliationResponse.Relationship relationship : relationships) {
                                // Null relationships are skipped, and TextUtils.isEmpty drops
                                // those whose name is null or empty, so names [A, empty, null]
                                // give one approved company.
                                if (relationship != null) {
                                    CompanyAccess.ApprovedCompany approvedCompany = new CompanyAccess.ApprovedCompany();
                                    if (!TextUtils.isEmpty(relationship.getCompanyName())) {
                                        approvedCompany.setCompanyName(relationship.getCompanyName());
                                        approvedCompany.setRelationshipId(relationship.getRelationshipId());
                                        approvedCompanies.add(approvedCompany);
                                    }
                                }
                            }
                        }
                        companyAccess.setFirstTimeApprovedCompanies(approvedCompanies);
                        List<AffiliationResponse.AffiliationRequester> requesters = response.getData().getFirstTimeLoginCompanies();
                        ArrayList<CompanyAccess.LoginCompany> loginCompanies = new ArrayList<>();
                        if (requesters != null) {
                            for (AffiliationResponse.AffiliationRequester requester : requesters) {
                                if (requester != null) {
                                    CompanyAccess.LoginCompany loginCompany = new CompanyAccess.LoginCompany();
                                    loginCompany.setCompanyName(requester.getCompanyName());
                                    // A null full name becomes an empty string, while the company
                                    // name is copied as it is, null included.
                                    loginCompany.setFullName(requester.getFullName() == null ? "" : requester.getFullName());
                                    loginCompany.setRequestedByUser(requester.getAffiliationRequestedBy());
                                    loginCompanies.add(loginCompany);
                                }
                            }
                        }
                        companyAccess.setFirstTimeLoginCompanies(loginCompanies);
                    }
                }

                return companyAccess;
            }
            case 1: {
                ResponseParser mapper = this.responseParser;
                HasUsersResponse response = (HasUsersResponse) item;
                Objects.requireNonNull(mapper);

                // The FlagResponse is created before the null check, so a null response yields an
                // empty model instead of null.
                FlagResponse baseResponse = new FlagResponse();
                if (response != null) {
                    baseResponse.setHasError(response.getHasError());
                    baseResponse.setHasErrors(response.getHasErrors());
                    baseResponse.setMessage(response.getMessage());

                    // Without data the flag stays unset; with data, enabled copies getHasUsers.
                    if (response.getData() != null) {
                        FlagResponse.Flag flag = baseResponse.new Flag();
                        flag.enabled = response.getData().getHasUsers();
                        baseResponse.setData(flag);
                    }
                }
                return baseResponse;
            }
            case 2:
            case 3:
                // Kinds 2 and 3, like kind 6 below, return whatever the parser's convertResponse
                // makes of the ApiResponse.
                return responseParser.convertResponse((ApiResponse) item);
            case 4: {
                ResponseParser mapper = this.responseParser;
                ManagedCompanyPage response = (ManagedCompanyPage) item;
                Objects.requireNonNull(mapper);

                // A null response returns this page with nothing set.
                PagedResult2 pagedResult = new PagedResult2();
                if (response != null) {
                    pagedResult.setHasError(response.getHasError());
                    pagedResult.setMessage(response.getMessage());
                    pagedResult.setPageSize(response.getPageSize());
                    pagedResult.setTotalCount(response.getTotalCount());

                    List<ManagedCompanyPage.ManagedCompany> managedCompanies = response.getItems();
                    ArrayList<PagedResult2.PagedEntry> items = new ArrayList<>();
                    if (managedCompanies != null) {
                        // The base URL is read once before the loop, and only when the list is
                        // non-null.
                        String url = ((UrlProvider) AppConfig.getInstance().urlProvider).getBaseUrl();
                        for (ManagedCompanyPage.ManagedCompany managedCompany : managedCompanies) {
                            PagedResult2.PagedEntry item1 = pagedResult.new PagedEntry();
                            // Unlike kind 0, a null list entry is not skipped: it throws
                            // NullPointerException out of apply.
                            Objects.requireNonNull(managedCompany);
                            // Fields land in entry slots with other names: class id goes to id,
                            // company name to path, the external company flag to updatedAt and
                            // company id to parentId. Readers of PagedEntry must follow this
                            // mapping.
                            item1.id = managedCompany.getClassId();
                            item1.path = managedCompany.getCompanyName();
                            item1.updatedAt = managedCompany.getIsExternalCompany();
                            item1.parentId = managedCompany.getCompanyId();
                            // the base URL ends with a separator that the image path already carries
                            item1.name = url.substring(0, url.length() - 1) + managedCompany.getCompanyImage();
                            // The default flag goes to createdAt, the pending company flag to
                            // depth and the super admin flag to size.
                            item1.createdAt = managedCompany.getIsDefault();
                            item1.depth = managedCompany.getPendingCompany();
                            item1.size = managedCompany.getSuperAdmin();

                            items.add(item1);
                        }
                    }
                    pagedResult.setData(items);
                }
                return pagedResult;
            }
            case 5: {
                ResponseParser mapper = this.responseParser;
                CompanySetupResponse response = (CompanySetupResponse) item;
                Objects.requireNonNull(mapper);

                ShippingOptionsResponse baseResponse = null;
                // A null response returns null, and null setup data returns a response whose data
                // is null.
                if (response != null) {
                    baseResponse = new ShippingOptionsResponse();
                    baseResponse.setHasError(response.getHasError());
                    baseResponse.setMessage(response.getMessage());
                    CompanySetupResponse.CompanySetup setup = response.getData();
                    ShippingOptionsResponse.ShippingDetail shippingDetail = null;
                    if (setup != null) {
                        shippingDetail = new ShippingOptionsResponse.ShippingDetail();
                        // Contact fields go into fields with shipping names: email to note, first
                        // name to title, last name to subtitle, phone to
                        // footer. Readers of ShippingDetail have to follow this mapping.
                        shippingDetail.note = setup.getContactEmail();
                        shippingDetail.title = setup.getContactFirstName();
                        shippingDetail.subtitle = setup.getContactLastName();
                        shippingDetail.footer = setup.getContactPhone();

                        List<CompanySetupResponse.CompanyEntity> entities = setup.getCompanyEntities();
                        ArrayList<ShippingOptionsResponse.ShippingOption> options = new ArrayList<>();
                        if (entities != null) {
                            for (CompanySetupResponse.CompanyEntity entity : entities) {
                                // Null entities are skipped, so options holds only built entries.
                                // Each option's preferences come from the entity's subtypes
                                // through the parser.
                                ShippingOptionsResponse.ShippingOption option = null;
                                if (entity != null) {
                                    option = new ShippingOptionsResponse.ShippingOption();
                                    option.id = entity.getId();
                                    option.name = entity.getName();
                                    option.preferences = mapper.mapItemSummaries(entity.getCompanySubTypes());
                                }
                                if (option != null) {
                                    options.add(option);
                                }
                            }
                        }
                        shippingDetail.options = options;
                        // Countries, states and beverage categories go to primaryPreferences,
                        // secondaryPreferences and tertiaryPreferences (as the form's country and
                        // state spinners and its category picker read them).
                        shippingDetail.primaryPreferences = mapper.mapItemSummaries(setup.getCountries());
                        shippingDetail.tertiaryPreferences = mapper.mapItemSummaries(setup.getBeverageCategories());
                        shippingDetail.secondaryPreferences = mapper.mapItemSummaries(setup.getStates());
                    }
                    baseResponse.setData(shippingDetail);
                }
                return baseResponse;
            }
            case 6:
                return responseParser.convertResponse((ApiResponse) item);
            case 7: {
                ResponseParser mapper = this.responseParser;
                ProductPage response = (ProductPage) item;
                Objects.requireNonNull(mapper);

                CategoryResponse output = new CategoryResponse();
                if (response != null) {
                    output.setHasError(response.getHasError());
                    output.setMessage(response.getMessage());

                    List<ProductPage.Product> items = response.getProducts();
                    ArrayList<CategoryResponse.Category> results = new ArrayList<>();

                    // The base URL is read before the null check on the product list, so it is
                    // fetched even when the page has no products.
                    String url = ((UrlProvider) AppConfig.getInstance().urlProvider).getBaseUrl();

                    if (items != null) {
                        for (ProductPage.Product item2 : items) {
                            CategoryResponse.Category item1 = output.new Category();
                            // A null product throws NullPointerException out of apply.
                            Objects.requireNonNull(item2);
                            // The trimmed base URL plus the product image goes into code, and the
                            // product name into name: base "B/" with image "/p.png" gives
                            // "B/p.png".
                            item1.code = url.substring(0, url.length() - 1) + item2.getProductImage();
                            item1.name = item2.getProductName();
                            results.add(item1);
                        }
                    }
                    output.setData(results);
                }
                return output;
            }
            case 8: {
                ResponseParser mapper = this.responseParser;
                CompanyProfileResponse response = (CompanyProfileResponse) item;
                Objects.requireNonNull(mapper);

                CompanyDetails details = null;
                // A null response returns null, and null profile data returns details whose
                // company info is null.
                if (response != null) {
                    details = new CompanyDetails();
                    details.setHasError(response.getHasError());
                    details.setMessage(response.getMessage());

                    CompanyProfileResponse.CompanyProfile profile = response.getData();
                    CompanyDetails.CompanyInfo info = null;
                    if (profile != null) {
                        info = new CompanyDetails.CompanyInfo();
                        info.addressOne = profile.getAddressOne();
                        info.addressId = profile.getAddressId();
                        // Beverage categories and, below, subtypes go through the parser's
                        // mapItemSummaries.
                        info.companyBeverageCategories = mapper.mapItemSummaries(profile.getCompanyBeverageCategories());
                        info.city = profile.getCity();
                        info.companyId = profile.getCompanyId();
                        info.companyLicense = profile.getCompanyLicense();
                        // The logo uses the full base URL with no character cut, unlike the other
                        // image fields in this mapper: base "B/" with logo "l.png" gives
                        // "B/l.png".
                        info.companyLogo = ((UrlProvider) AppConfig.getInstance().urlProvider).getBaseUrl() + profile.getCompanyLogo();
                        info.companyName = profile.getCompanyName();
                        info.companySubTypes = mapper.mapItemSummaries(profile.getCompanySubTypes());
                        info.companyWebsite = profile.getCompanyWebsite();
                        info.contactEmail = profile.getContactEmail();
                        info.contactFirstName = profile.getContactFirstName();
                        info.contactLastName = profile.getContactLastName();
                        info.contactPhone = profile.getContactPhone();
                        info.countryId = profile.getCountryId();
                        info.countryName = profile.getCountryName();
                        info.hasCompanyLogo = profile.getHasCompanyLogo();
                        info.nonUsState = profile.getNonUsState();
                        info.stateId = profile.getStateId();
                        info.stateName = profile.getStateName();
                        info.zipCode = profile.getZipCode();
                    }
                    details.setCompanyInfo(info);
                }

                return details;
            }
            case 9: {
                ResponseParser mapper = this.responseParser;
                CompanyDetailResponse response = (CompanyDetailResponse) item;
                Objects.requireNonNull(mapper);
                DetailResponse output = new DetailResponse();
                DetailResponse.Detail itemOutput = null;
                // The response is used without a null check, so a null response throws
                // NullPointerException here instead of returning an empty model.
                CompanyDetailResponse.CompanyDetails detail = response.getData();

                String url = ((UrlProvider) AppConfig.getInstance().urlProvider).getBaseUrl();

                if (detail != null) {
                    itemOutput = output.new Detail();
                    DetailResponse.DetailSummary summary = null;
                    CompanyDetailResponse.Address address = detail.getAddress();
                    // A null address leaves the summary null. Address parts fill summary fields
                    // with other names: line one goes to title, line two to subtitle, city to
                    // price, country to quantity, state to status and zip code to date.
                    if (address != null) {
                        summary = output.new DetailSummary();
                        summary.title = address.getAddressOne();
                        summary.subtitle = address.getAddressTwo();
                        summary.price = address.getCity();
                        summary.quantity = address.getCountry();
                        summary.status = address.getState();
                        summary.date = address.getZipCode();
                    }
                    itemOutput.summary = summary;
                    itemOutput.timestamp = detail.getClassId();
                    // Each image URL is built only when its has flag equals exactly 1; any other
                    // value stores null. Base "B/" with flag 1 and image "/bg.png" gives
                    // "B/bg.png".
                    itemOutput.name = detail.getHasCompanyBackgroundImage() == 1 ?
                            url.substring(0, url.length() - 1) + detail.getCompanyBackgroundImage() : null;
                    itemOutput.description = detail.getCompanyDescription();
                    // Company id goes to amount, class id to timestamp above, company name to
                    // state and subtitle to zip.
                    itemOutput.amount = detail.getCompanyId();
                    itemOutput.address = detail.getHasCompanyImage() == 1 ?
                            url.substring(0, url.length() - 1) + detail.getCompanyImage() : null;
                    itemOutput.city = detail.getHasCompanyMedia() == 1 ?
                            url.substring(0, url.length() - 1) + detail.getCompanyMedia() : null;
                    itemOutput.state = detail.getCompanyName();
                    itemOutput.zip = detail.getCompanySubtitle();
                    itemOutput.email = detail.getEmail();
                    itemOutput.facebookPage = detail.getFacebookAccount();
                    List<CompanyDetailResponse.IndustryTag> tags = detail.getIndustryTags();
                    ArrayList<DetailResponse.DetailTag> detailTags = new ArrayList<>();
                    if (tags != null) {
                        for (CompanyDetailResponse.IndustryTag tag : tags) {
                            DetailResponse.DetailTag detailTag = output.new DetailTag();
                            // A null tag throws NullPointerException, and each tag keeps only its
                            // name.
                            Objects.requireNonNull(tag);
                            detailTag.value = tag.getName();
                            detailTags.add(detailTag);
                        }
                    }
                    itemOutput.tags = detailTags;
                    // The affiliation flag goes to count and the pending request to level. The
                    // LinkedIn, Skype, Twitter and website values go to type, code, note and
                    // reference.
                    itemOutput.count = detail.getIsAffiliated();
                    itemOutput.type = detail.getLinkedinAccount();
                    itemOutput.level = detail.getPendingRequest();
                    itemOutput.phone = detail.getPhoneNumber();
                    itemOutput.code = detail.getSkypeAccount();
                    itemOutput.note = detail.getTwitterAccount();
                    itemOutput.reference = detail.getWebsite();
                }

                // Message and error flag are copied even when the data is null, so the caller
                // still sees the server's status.
                output.setData(itemOutput);
                output.setMessage(response.getMessage());
                output.setHasError(response.getHasError());
                return output;
            }
            default: {
                ResponseParser mapper = this.responseParser;
                // Reached by kind 10 and by any other value without a case of its own.
                UserPage response = (UserPage) item;
                Objects.requireNonNull(mapper);

                ItemListResponse result = new ItemListResponse();
                // A null response returns an empty list model with nothing set.
                if (response != null) {
                    result.setHasError(response.getHasError());
                    result.setMessage(response.getMessage());

                    List<UserPage.User> itemResults = response.getUsers();
                    ArrayList<ItemListResponse.Item> items = new ArrayList<>();

                    String url = ((UrlProvider) AppConfig.getInstance().urlProvider).getBaseUrl();

                    if (itemResults != null) {
                        for (UserPage.User user : itemResults) {
                            ItemListResponse.Item item1 = result.new Item();
                            // A null user throws NullPointerException out of apply.
                            Objects.requireNonNull(user);
                            item1.code = user.getName();
                            // Code holds the user's name, and label holds the trimmed base URL
                            // plus the picture file name.
                            item1.label = url.substring(0, url.length() - 1) + user.getPictureFilename();
                            items.add(item1);
                        }
                    }
                    result.setData(items);
                }
                return result;
            }
        }
    }

    public ResultMapper(ResponseParser responseParser, int kind) {
        this.kind = kind;

        // The switch has only a default branch, so every kind stores the parser the same way.
        switch (kind) {
            default:
                this.responseParser = responseParser;
        }
    }
}

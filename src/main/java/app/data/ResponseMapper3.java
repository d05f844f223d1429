/*
 * Converts license, customer and permission replies into feed models, with the kind number given
 * at construction choosing the branch in a. Each branch casts its argument to one reply type,
 * checks the ResponseParser2 helper for null and copies fields into a new model. It calls the
 * helper for shared pieces such as base fields, option lists and the allZero result. Kinds 0 and 1
 * return a model even when the reply is null, while kinds 2 to 5 and the default return null in
 * that case.
 */
package app.data;

import java.util.Objects;

import app.feed.AuditSettings;
import app.feed.CategoryGroups;
import app.feed.CustomerDetails;
import app.feed.CustomerStatus;
import app.feed.OrderHistory;
import app.feed.SalesDataResponse;
import app.feed.SingleResponse;
import app.license.model.CustomerSearchResponse;
import app.license.model.BillingInfo;
import app.license.model.CustomerSearchResult;

import app.license.model.DefaultSettings;
import app.license.model.LicenseConfig;
import app.license.model.LicenseResponse;
import app.license.model.ResaleResponse;
import app.mapper.ResponseParser2;
import app.response.Permissions;

public final class ResponseMapper3 implements pe.c_2 {
    // Selects which response type this instance maps
    public final int kind;

    /**
     * Shared helper for every branch. Each branch calls Objects.requireNonNull on it before use,
     * so a null helper fails any call with NullPointerException.
     */
    public final ResponseParser2 mapper;

    public ResponseMapper3(ResponseParser2 mapper, int kind) {
        this.kind = kind;
        // Only a default arm exists, so any kind value is accepted and stored. Values without a
        // case in a reach the permissions branch.
        switch (kind) {
            default: {
                this.mapper = mapper;
                break;
            }
        }
    }

    @Override
    public final Object a(Object obj) {
        switch (kind) {
            case 0: {
                ResponseParser2 parser = mapper;
                LicenseResponse licenseResponse = (LicenseResponse) obj;
                // The helper is checked before the reply is inspected, so a null helper fails even
                // when the reply itself is null.
                Objects.requireNonNull(parser);
                SingleResponse selveNexResponse = new SingleResponse();
                if (licenseResponse != null) {
                    // The helper copies base reply fields before the data block is read, so they
                    // are set even when the data block is null.
                    parser.mapBase(licenseResponse, selveNexResponse);
                    LicenseResponse.LicenseData licenseData = licenseResponse.getData();
                    // The payload is created and attached unconditionally, so a reply without data
                    // still yields a payload with default field values.
                    SingleResponse.Payload payload = new SingleResponse.Payload();
                    if (licenseData != null) {
                        payload.code = licenseData.getCustomerLicense();
                        payload.name = licenseData.getCustomerStatus();
                        // The four flags land in generic fields: width gets internal review,
                        // height expired, depth delinquent and weight resale pending.
                        payload.width = licenseData.getIsInternalReviewRequired();
                        payload.height = licenseData.getIsLicenseExpired();
                        payload.depth = licenseData.getIsLicenseDelinquent();
                        payload.weight = licenseData.getIsResaleCertificatePending();
                        // count is not a copy but the helper's allZero result over the same four
                        // flags, passed in the order review, delinquent, expired, resale pending.
                        payload.count = parser.allZero(licenseData.getIsInternalReviewRequired(), licenseData.getIsLicenseDelinquent(), licenseData.getIsLicenseExpired(), licenseData.getIsResaleCertificatePending());
                    }
                    selveNexResponse.setData(payload);
                }
                return selveNexResponse;
            }
            case 1: {
                ResponseParser2 parser = mapper;
                // This kind never returns null: a null reply yields a CustomerStatus with only its
                // default values.
                app.license.model.CustomerStatus customerStatusResponse = (app.license.model.CustomerStatus) obj;
                Objects.requireNonNull(parser);
                CustomerStatus accountStatusDto = new CustomerStatus();
                if (customerStatusResponse != null) {
                    // Fields are copied under matching names. The four flags are kept individually
                    // and are also combined into licenseActive below.
                    accountStatusDto.setCustomerType(customerStatusResponse.getCustomerType());
                    accountStatusDto.setLicenseNumber(customerStatusResponse.getLicenseNumber());
                    accountStatusDto.setId(customerStatusResponse.getId());
                    accountStatusDto.setCustomerName(customerStatusResponse.getCustomerName());
                    accountStatusDto.setStatus(customerStatusResponse.getStatus());
                    accountStatusDto.setResaleCertificatePending(customerStatusResponse.getIsResaleCertificatePending());
                    accountStatusDto.setLicenseDelinquent(customerStatusResponse.getIsLicenseDelinquent());
                    accountStatusDto.setLicenseExpired(customerStatusResponse.getIsLicenseExpired());
                    accountStatusDto.setInternalReviewRequired(customerStatusResponse.getIsInternalReviewRequired());
                    // licenseActive comes from allZero over the four flags rather than from the
                    // reply, with the same argument order as kind 0.
                    accountStatusDto.setLicenseActive(parser.allZero(customerStatusResponse.getIsInternalReviewRequired(), customerStatusResponse.getIsLicenseDelinquent(), customerStatusResponse.getIsLicenseExpired(), customerStatusResponse.getIsResaleCertificatePending()));
                }
                return accountStatusDto;
            }
            case 2: {
                ResponseParser2 parser = mapper;
                CustomerSearchResponse customerSearchResponse = (CustomerSearchResponse) obj;
                Objects.requireNonNull(parser);
                // The total is copied even when the data block is missing, and in that case
                // details stay unset.
                if (customerSearchResponse != null) {
                    OrderHistory customerSearchDto = new OrderHistory();
                    customerSearchDto.count = customerSearchResponse.getTotalRecords();
                    CustomerSearchResult customerSearchResult = customerSearchResponse.getData();
                    if (customerSearchResult != null) {
                        // Details is an inner class, so it is created through the owning
                        // OrderHistory instance.
                        OrderHistory.Details customerSearchResultDto = customerSearchDto.new Details();
                        // Other customers fill secondaryItems and recent customers fill
                        // primaryItems, each mapped through mapResponses.
                        customerSearchResultDto.secondaryItems = parser.mapResponses(customerSearchResult.getOtherCustomers());
                        customerSearchResultDto.primaryItems = parser.mapResponses(customerSearchResult.getRecentCustomers());
                        customerSearchDto.details = customerSearchResultDto;
                    }
                    return customerSearchDto;
                }
                return null;
            }
            case 3: {
                ResponseParser2 parser = mapper;
                LicenseConfig lookupResponse = (LicenseConfig) obj;
                Objects.requireNonNull(parser);
                if (lookupResponse != null) {
                    CategoryGroups lookupGroupDto = new CategoryGroups();
                    lookupGroupDto.primary = parser.mapOptions(lookupResponse.getEntityPermissions());
                    lookupGroupDto.secondary = parser.mapOptions(lookupResponse.getCustomerType());
                    lookupGroupDto.tertiary = parser.mapOptions(lookupResponse.getLicenseState());
                    lookupGroupDto.related = parser.mapOptions(lookupResponse.getStatus());
                    lookupGroupDto.recommended = parser.mapOptions(lookupResponse.getEntityKinds());
                    lookupGroupDto.primary = parser.mapOptions(lookupResponse.getEntityPermissions());
                    lookupGroupDto.toolId = lookupResponse.getToolId();
                    lookupGroupDto.menuItemId = lookupResponse.getMenuItemId();
                    lookupGroupDto.kindId = lookupResponse.getEntityNoteKindId();
                    // The option lists must already be built at this point, because fillOptions
                    // and fillSingleOptions receive them as their targets.
                    DefaultSettings defaultsResponse = lookupResponse.getDefaults();
                    // Defaults are optional, and without them the lists keep exactly what
                    // mapOptions produced. With them, the customer type, licensed state and status
                    // defaults go to the secondary, tertiary and related lists.
                    if (defaultsResponse != null) {
                        parser.fillOptions(defaultsResponse.getCustomerType(), lookupGroupDto.secondary);
                        parser.fillOptions(defaultsResponse.getLicensedState(), lookupGroupDto.tertiary);
                        parser.fillOptions(defaultsResponse.getStatus(), lookupGroupDto.related);
                        // The entity kinds and permissions defaults are objects, so each is
                        // checked for null and only its id is passed to fillSingleOptions, for the
                        // recommended and primary lists.
                        if (defaultsResponse.getEntityKinds() != null) {
                            parser.fillSingleOptions(defaultsResponse.getEntityKinds().getId(), lookupGroupDto.recommended);
                        }
                        if (defaultsResponse.getEntityPermissions() != null) {
                            parser.fillSingleOptions(defaultsResponse.getEntityPermissions().getId(), lookupGroupDto.primary);
                        }
                    }
                    return lookupGroupDto;
                }
                return null;
            }
            case 4: {
                ResponseParser2 parser = mapper;
                ResaleResponse resaleCertificateResponse = (ResaleResponse) obj;
                Objects.requireNonNull(parser);
                // A null reply gives null. A reply without data still gets an empty SalesData
                // attached, because the inner object is created before the data check.
                if (resaleCertificateResponse != null) {
                    SalesDataResponse resaleCertificateDto = new SalesDataResponse();
                    resaleCertificateDto.setMessage(resaleCertificateResponse.getMsg());
                    resaleCertificateDto.setHasError(resaleCertificateResponse.getHasError());
                    ResaleResponse.ResaleData resaleCertificateDataResponse = resaleCertificateResponse.getData();
                    // SalesData is an inner class and must be created through the owning response
                    // object.
                    SalesDataResponse.SalesData resaleCertificateData = resaleCertificateDto.new SalesData();
                    if (resaleCertificateDataResponse != null) {
                        // Customer status goes to label, and the four flags go to sales, bottles,
                        // cases and units in the order review, delinquent, expired, resale
                        // pending.
                        resaleCertificateData.label = resaleCertificateDataResponse.getCustomerStatus();
                        resaleCertificateData.sales = resaleCertificateDataResponse.getIsInternalReviewRequired();
                        resaleCertificateData.bottles = resaleCertificateDataResponse.getIsLicenseDelinquent();
                        resaleCertificateData.cases = resaleCertificateDataResponse.getIsLicenseExpired();
                        resaleCertificateData.units = resaleCertificateDataResponse.getIsResaleCertificatePending();
                        // weight is derived through allZero from the four flags, not copied.
                        resaleCertificateData.weight = parser.allZero(resaleCertificateDataResponse.getIsInternalReviewRequired(), resaleCertificateDataResponse.getIsLicenseDelinquent(), resaleCertificateDataResponse.getIsLicenseExpired(), resaleCertificateDataResponse.getIsResaleCertificatePending());
                    }
                    resaleCertificateDto.setData(resaleCertificateData);
                    return resaleCertificateDto;
                }
                return null;
            }
            case 5: {
                ResponseParser2 parser = mapper;
                BillingInfo billingInfoResponse = (BillingInfo) obj;
                Objects.requireNonNull(parser);
                // Billing, shipping, license and contact fields are copied one to one, and the
                // model's status comes from the reply's customer status.
                if (billingInfoResponse != null) {
                    CustomerDetails customerBillingDto = new CustomerDetails();
                    customerBillingDto.billingAddressOne = billingInfoResponse.getBillingAddressOne();
                    customerBillingDto.billingAddressThree = billingInfoResponse.getBillingAddressThree();
                    customerBillingDto.billingAddressTwo = billingInfoResponse.getBillingAddressTwo();
                    customerBillingDto.billingCity = billingInfoResponse.getBillingCity();
                    customerBillingDto.billingState = billingInfoResponse.getBillingState();
                    customerBillingDto.billingZipCode = billingInfoResponse.getBillingZipCode();
                    customerBillingDto.createdBy = billingInfoResponse.getCreatedBy();
                    customerBillingDto.customerName = billingInfoResponse.getCustomerName();
                    customerBillingDto.customerType = billingInfoResponse.getCustomerType();
                    customerBillingDto.email = billingInfoResponse.getEmail();
                    customerBillingDto.shippingAddressOne = billingInfoResponse.getShippingAddressOne();
                    customerBillingDto.shippingAddressThree = billingInfoResponse.getShippingAddressThree();
                    customerBillingDto.shippingAddressTwo = billingInfoResponse.getShippingAddressTwo();
                    customerBillingDto.shippingState = billingInfoResponse.getShippingState();
                    customerBillingDto.shippingZipCode = billingInfoResponse.getShippingZipCode();
                    customerBillingDto.shippingCity = billingInfoResponse.getShippingCity();
                    customerBillingDto.licenseNumber = billingInfoResponse.getLicenseNumber();
                    customerBillingDto.licenseState = billingInfoResponse.getLicenseState();
                    customerBillingDto.phoneNumber = billingInfoResponse.getPhoneNumber();
                    customerBillingDto.status = billingInfoResponse.getCustomerStatus();
                    return customerBillingDto;
                }
                return null;
            }
            default: {
                ResponseParser2 parser = mapper;
                // Reached by any kind other than 0 to 5, so an unlisted kind given a
                // non-Permissions argument throws ClassCastException.
                Permissions permissionResponse = (Permissions) obj;
                Objects.requireNonNull(parser);
                if (permissionResponse != null) {
                    AuditSettings auditPermissionDto = new AuditSettings();
                    // The reply's update flag becomes edit permission and its read flag becomes
                    // view permission, while audit, create and delete keep their names.
                    auditPermissionDto.setAuditPermission(permissionResponse.isAudit());
                    auditPermissionDto.setCreatePermission(permissionResponse.isCreate());
                    auditPermissionDto.setDeletePermission(permissionResponse.isDelete());
                    auditPermissionDto.setEditPermission(permissionResponse.isUpdate());
                    auditPermissionDto.setViewPermission(permissionResponse.isRead());
                    return auditPermissionDto;
                }
                return null;
            }
        }
    }
}

/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Retrofit turns each method into a
 * request against a relative path under router.php, resolved against the base URL of the Retrofit
 * instance that builds it. Every method returns Call<String>, so the raw response body comes back
 * as text and callers must parse the JSON themselves. Most methods send a prebuilt JSON string as
 * the body or pass ids as query or path values. The multipart methods upload files with form parts
 * and set no fixed headers, which leaves the multipart boundary to Retrofit.
 */
package com.talbelix.data.net.retrofit;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit implements this interface at runtime as a proxy, so it is never implemented by hand.
 * The Retrofit builder must register a converter that can write a String body and read a String
 * response, or method parsing fails. Each returned Call runs once, through execute() or enqueue();
 * a retry needs clone(). Some paths are bound to more than one method. The two getDropDownIPT
 * overloads differ only by the optional bevtypegroup query. POST methods with no body, such as
 * getCustomerDetail or the dashboard section calls, send an empty body and carry their values in
 * the URL query.
 */
public interface ApiService {

    //Login Api
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("router.php/api_login")
    Call<String> logIn(@Body String logInRequest);

    //Apple Login/Signup Api
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("router.php/apple-signup-login")
    Call<String> appleLoginSignup(@Body String logInRequest);


    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("router.php/auth/verify_2FA_verification_code_for_login")
    Call<String> loginVerifyCode(@Body String logInRequest);


    /**
     * Submits a second-factor code to verify_2FA_verification_code, the endpoint without the login
     * suffix used by loginVerifyCode. The parameter is the complete request body, not just the
     * code digits, so the caller must wrap the code in whatever JSON object the server expects. An
     * empty or malformed string is still sent, because nothing here checks it. As with the other
     * JSON methods, the fixed headers mark the body as JSON and ask for a JSON reply, which comes
     * back as a String for the caller to decode and act on.
     */
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("router.php/auth/verify_2FA_verification_code")
    Call<String> verifyCode(@Body String verifyCode);

    /**
     * Asks the server to send a fresh second-factor code by posting the caller's JSON string to
     * resend_2FA_verification_code. Its signature matches sendVerificationCode, a String body
     * returning Call<String>, but the paths differ, so the two cannot be swapped by renaming
     * alone. Repeated calls each build a separate request, because a Retrofit Call cannot be
     * reused. Any throttling between resends is left to the server or to the calling code. The
     * response is returned raw, so delivery success or an error message must be read from the JSON
     * by the caller.
     */
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("router.php/auth/resend_2FA_verification_code")
    Call<String> reSendVerificationCode(@Body String verifyCode);

    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("router.php/auth/password_verification")
    Call<String> verifyAuthSetupPassword(@Body String password);

    /**
     * Requests that a second-factor code be sent, posting the caller's JSON to
     * auth/send_2FA_verification_code. This is the first-time send, while reSendVerificationCode
     * hits the resend path, so the server can treat the two differently. The body's content, such
     * as which channel to use, is set entirely by the caller's string, because this declaration
     * adds nothing. Network failures reach the callback's onFailure or make execute() throw an
     * IOException. Server-side errors still arrive as a normal response whose string body holds
     * the details, so both paths must be handled.
     */
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("router.php/auth/send_2FA_verification_code")
    Call<String> sendVerificationCode(@Body String verificationRequest);

    //SocialLogin Api
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("router.php/social-signup-login")
    Call<String> loginViaGoogle(@Body String logInRequest);


    /**
     * Posts a social sign-in request to linkedin-signup-login, a path of its own, separate from
     * the one loginViaGoogle and appleLoginSignup use. The parameter is the full JSON body, so any
     * token or profile fields the server needs must already be serialized into it by the caller.
     * Like the other JSON methods, it carries fixed Accept and Content-Type headers for JSON. As
     * the path suggests, the one endpoint may both sign in an existing account and create a new
     * one, but that outcome is visible only in the returned string, which the caller must parse.
     */
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("router.php/linkedin-signup-login")
    Call<String> logInViaLinkedIn(@Body String logInRequest);


    //SignUp Api
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("router.php/signup-create-new-user")
    Call<String> signUp(@Body String signupRequest);


    //Email Verification Resent
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("router.php/resend-verification-email")
    Call<String> resendVerificationEmail(@Body String resendVerificationEmailRequest);

    //Send Reset Password Request
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("router.php/send-password-reset-email")
    Call<String> sendResetPasswordLink(@Body String resendVerificationEmailRequest);

    //Reset Password
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("router.php/reset-password-api")
    Call<String> resetPassword(@Body String reSetPasswordRequest);

    //HeaderData Api
    @GET("router.php/headerdata")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getHeaderData();

    //SelectedClient List Api
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("router.php/selectclient")
    Call<String> getClientList();


    //Change Client Api
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("router.php/doSelectClient")
    Call<String> doSelectClient(@Body String request);


    //Company Profile
    @GET("router.php/company-profile")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getCompanyProfile(@Query("class_id") long classId, @Query("company_id") long companyId, @Query("is_external_company") long is_external_company,
                                   @Query("requested_company_page") String requested_company_page);

    //Company Employees
    @GET("router.php/company-profile/employees")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getCompanyEmployee(@Query("company_id") long company_id, @Query("is_external_company") long is_external_company);


    //Company products
    @GET("router.php/company-profile/products")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getCompanyProduct(@Query("company_id") long company_id, @Query("is_external_company") long is_external_company);


    //Favorite Companies API
    @POST("router.php/company/get-my-affiliated-company")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getMyCompanyList(@Body String getMyCompanyListRequest);


    //Get Experience
    @POST("router.php/get_experience")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getExperienceList();


    //Add/Edit Experience
    @POST("router.php/add_experience")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> addEditExperience(@Body String request);


    //Filter Company experiences/companies api
    @POST("router.php/filter_company_experience")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getFilterCompanyExperience(@Body String request);


    //Delete Experience
    @POST("router.php/delete_experience")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> deleteExperience(@Body String request);


    //Affiliated Company
    @POST("router.php/company/affiliate-company")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> affiliateCompany(@Body String affiliateCompanyRequest);


    //Account OverView
    @POST("router.php/dashboard/get/1")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getAccountOverview();


    //Order Status
    @GET("router.php/order_status_system/details")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getOrderDetails(@Query("order_id") String order_id);


    //Get order Summary
    @POST("router.php/order_status_system/summary")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> orderStatusSummary(@Body String orderStatusSummary);


    //Marketplace orders summary
    @GET("router.php/marketplace/orders/summary")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getOrders(@Query("page") int page);


    //Marketplace order details
    @GET("router.php/marketplace/orders/detail")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getMarketPlaceOrderDetails(@Query("order_id") String order_id);


    //marketplace Shopping cart summary
    @GET("router.php/marketplace/shopping_cart/summary")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getTortaToSummary();


    //marketplace Shopping cart Add Item
    @POST("router.php/marketplace/shopping_cart/add")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> addItemToCart(@Body String request);


    //marketplace Shopping cart Delete Item
    @POST("router.php/marketplace/shopping_cart/delete")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> deleteItemToCart(@Body String request);


    //Marketplace Catalog Api
    @POST("router.php/marketplace/catalog/summary")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getCatalogSummary(@Body String summary);


    //Marketplace Catalog Dropdown Filter
    @POST("router.php/marketplace/catalog/filters")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getCatalogFilter(@Body String summary);


    //Marketplace Catalog Detail
    @GET("router.php/marketplace/catalog/details")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getCatalogDetail(@Query("product_id") String product_id);

    //Marketplace Brand Item
    @POST("router.php/purchase-orders-navigator/brand/search")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> brandItem(@Body String request);


    //Marketplace Sub Brand Item
    @POST("router.php/purchase-orders-navigator/sub_brand/search")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> subBrandItem(@Body String summary);


    //Marketplace Sub Brand Product Item
    @POST("router.php/purchase-orders-navigator/sub_brand_product/search")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> subBrandProductItem(@Body String summary);


    //Accounts Receivable Summary
    @POST("router.php/api/accounts_receivable/summary")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getGalsaNexSummary(@Body String summary);


    //Accounts Receivable Dropdown
    @GET("router.php/api/accounts_receivable/dropdown")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> galsaNexDropDown();


    //Accounts Receivable Confirm Payment
    @POST("router.php/accounts_receivable/confirmed_payment")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> confirmPayment(@Body String request);


    //Accounts Receivable On Delinquency
    @POST("router.php/accounts_receivable/on_delinquency")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> onDelinquency(@Body String request);


    //Marketplace Sub Inventory Product Item
    @POST("router.php/purchase-orders-navigator/inventory_products/search")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> inventoryProductItem(@Body String request);


    //Marketplace Product Price Request
    @GET("router.php/marketplace/catalog/details/request_price")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> requestProductPrice(@Query("product_id") String product_id);


    //Marketplace Reorder
    @POST("router.php/marketplace/orders/reorder")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> reOrder(@Query("orderId") String product_id);


    //Marketplace Shipping/Order instruction
    @POST("router.php/marketplace/shopping_cart/add/instruction")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> addInstruction(@Body String request);

    //Marketplace Shipping/Order preferences
    @POST("router.php/marketplace/shopping_cart/add_preferences")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> addOrderPreferences(@Body String request);

    //Marketplace checkout
    @POST("router.php/marketplace/shopping_cart/checkout")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> checkout();


    //Marketplace Billing Summary
    @POST("router.php/market_place_billing/summary")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getBillingSummary(@Body String request);


    //Marketplace Billing Detail
    @POST("router.php/market_place_billing/products")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getBillingDetail(@Body String details);


    //Marketplace Billing Product
    @POST("router.php/market_place_billing/product/status")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getBillingProductStatus(@Body String product_id);


    //Sales Report get Summary
    @POST("router.php/ajax/sales_reports/getsummary")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getSummary(@Body String request);


    //InVoice DropDown
    @GET("router.php/ajax/sales_reports/invoice_dropdown")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> inVoiceDropDown();


    //Inventory Location Dropdown
    @POST("router.php/inventory/location/filters")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getInventoryByLocationFilters();


    //Inventory Location Summary
    @POST("router.php/inventory/location/summary")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getInventoryByLocationSummary(@Body RequestBody request);


    //Customer entry summary
    @POST("router.php/api/customer_entry/summary")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getCustomers(@Body String request);


    //Customer entry Detail
    @POST("router.php/api/customer_entry/details")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getCustomerDetail(@Query("customer_id") String customer_id);


    //Customer entry Filters
    @POST("router.php/api/customer_entry/dropdowns")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getCustomerFilters();


    //Customer Permission
    @POST("router.php/api/customer_entry/permissions")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getCustomerPermissions();


    //Customer License update
    @POST("router.php/api/customer_entry/license_update")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> updateLicense(@Body String request);


    //Upload file
    @Multipart
    @POST("router.php/api/customer_entry/upload_resale_certificate")
    Call<String> uploadResaleCertificateFile(@Part("id") RequestBody org_name,
                                             @Part("class_id") RequestBody site_id,
                                             @Part MultipartBody.Part file);


    //Create Customer
    @POST("router.php/customer_add")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> createCustomer(@Body String request);


    //International_Shipment summary
    @POST("router.php/international_shipments/summary")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getInternationalShipmentSummary(@Body RequestBody request);


    //International_shipment Detail
    @GET("router.php/international_shipments/details")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getInternationalShipmentDetail(@Query("shipment_id") String shipment_id);


    //International_shipment address
    @POST("router.php/international_shipments/address")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getInternationalShipmentAddress(@Body String request);


    //Domestic_shipment Detail
    @GET("router.php/domestic_shipments/details")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getFenbeRenDetail(@Query("shipment_id") String shipment_id);


    //Add International_shipment
    @POST("router.php/international_shipments/shipment_request_save")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> addInternationalShipment(@Body String request);

    //international_shipment Products
    @GET("router.php/international_shipments/get_products")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getProducts(@Query("client_id") String shipment_id);


    //International_shipment filters
    @POST("router.php/international_shipments/dropdown")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getInternationalShippingFilters();

    //Domestic_Shipment Vendor Details
    @GET("router.php/domestic_shipments/vendor_details")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getVendorDetails(@Query("vendor_id") String customer_id, @Query("type") String isVendor);


    //Domestic_Shipment summary
    @POST("router.php/domestic_shipments/summary")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getFenbeRenSummary(@Body RequestBody request);


    //Domestic_Shipment Vendor search
    @POST("router.php/domestic_shipments/vendor_search")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> vendorSearchItem(@Body String request);


    //all company Search Order Company
    @POST("router.php/company/get-all-companies")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> allCompanySearchItem(@Body String request);


    //Domestic_Shipment Request relationship manager
    @POST("router.php/domestic_shipments/client_relationship_manager")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getRelationShipManager(@Body String request);


    //Domestic_Shipment Get products
    @GET("router.php/domestic_shipments/get_products")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getDomesticsProducts(@Query("client_id") String shipment_id);


    //Domestic_Shipment Get products
    @POST("router.php/domestic_shipments/get_products")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getDomesticProducts(@Body String request);


    //domestic_shipment filters
    @POST("router.php/domestic_shipments/dropdown")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getFenbeRenFilters();


    //Add Domestic_shipment
    @POST("router.php/domestic_shipments/save_request_shipment")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> addFenbeRen(@Body String request);


    //Get Profile
    @GET("router.php/get_profile")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getProfile();


    //Get Profile Short Details
    @GET("router.php/get_profile_short_details")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getProfileShort();


    //Save Profile
    @POST("router.php/save_profile")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> saveProfile(@Body String request);


    //Profile emails and phones
    @GET("router.php/get_profile_emails_phones")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> profileReminder();


    //Save profile emails and phones
    @POST("router.php/save_profile_emails_phones")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> saveProfileReminder(@Body String request);


    //Update Reminder
    @POST("router.php/update_reminder")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> updateProfileReminder();


    //delete profile
    @POST("router.php/delete_profile_picture")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> removeProfilePicture();


    //Get Menus
    @GET("router.php/get_menus")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getMenus();


    //Get State List
    @POST("router.php/get_dropdown")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getStateList();


    //Chargebacks Filter
    @GET("router.php/chargebacks/dropdown")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getChargebacksFilter();

    //Purchase Order Filter
    @GET("router.php/purchase-orders-navigator/dropdown")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> purchaseOrderFilter();


    //Account Payable Filter
    @GET("router.php/upcoming_payments/api/dropdowns")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> accountPayableFilter();


    //Delete Notification
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @DELETE("router.php/notification/delete/{id}")
    Call<String> deleteNotification(@Path("id") String customerId);


    //Chargebacks Summary
    @POST("router.php/chargebacks/summary")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getChargebacksSummary(@Body String request);


    //Purchase Order Summary
    @POST("router.php/purchase-orders-navigator/summary")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> purchaseOrderSummary(@Body String request);


    //Account Payable Summary
    @POST("router.php/upcoming_payments/api/summary")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> accountPayableSummary(@Body String request);


    //Chargebacks Change Status
    @POST("router.php/chargebacks/approval_status/update")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getChargebacksChangeStatus(@Body String request);


    //Update Brand
    @POST("router.php/chargebacks/update_brand")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getChargebacksUpdateBrand(@Body String request);

    //Update Market
    @POST("router.php/chargebacks/update_market")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getChargebacksUpdateMarket(@Body String request);


    //Update Effective Date
    @POST("router.php/chargebacks/update_effective_date")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getChargebacksUpdateEffectiveDate(@Body String request);


    //Update Allocation
    @POST("router.php/chargebacks/line_item/save_allocation")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getChargebacksUpdateAllocation(@Body String request);


    //Cash Summary
    @POST("router.php/ajax/cash/report/get_summary")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> cashSummary(@Body String request);


    //Cash dropDown
    @POST("router.php/cash/report/get_dropdowns")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> cashDropDown();


    //Cash Memo
    @POST("router.php/cash/report/memos")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> cashMemo(@Body String request);


    //Orders Status Upload Dropdowns
    @POST("router.php/order_status_system/uploadsDropdowns")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getUploadDropdownValues();


    //Orders Create Retail Order
    @POST("router.php/order_status_system/save")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> createRetailOrder(@Body String request);


    //Order status Search Customers
    @POST("router.php/order_status_system/customer/search")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> orderSearchItem(@Body String request);


    //Orders Products by Client
    @GET("router.php/order_status_system/products")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getProductsByClient(@Query("client_id") String client_id);


    //Orders Dropdown
    @POST("router.php/order_status_system/dropdown")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> orderStatusDropDown(@Body String request);


    //Orders Product Line Items
    @POST("router.php/order_status_system/product_line_items")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> orderStatusLineItem(@Body String request);


    //Orders Change Status
    @POST("router.php/order_status_system/change_status")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> changeStatusMyOrder(@Body String request);


    //Subscribed Event List
    @GET("router.php/notifications/subscribed_event_list")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getSubscribedEventLists();


    //Save Subscribed Events
    @POST("router.php/notifications/subscribed_events/save")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> saveSubscribedEventLists(@Body String request);


    //Interactive Pricing Tool dropdowns
    @GET("router.php/interactive_pricing_tool/dropdowns")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getDropDownIPT();

    //Interactive Pricing Tool dropdowns
    @GET("router.php/interactive_pricing_tool/dropdowns")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getDropDownIPT(@Query("bevtypegroup") int bevtypegroup);

    //Interactive Pricing Tool summary
    @POST("router.php/interactive_pricing_tool/summary")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getSummaryIPT(@Body String request);

    //Interactive Pricing Tool get States
    @GET("router.php/interactive_pricing_tool/states")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getStatesIPT(@Query("bev_type_id") int bev_type_id);

    //Change User Email
    @POST("router.php/change-user-email")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> changeUserEmail(@Body String request);


    //Logout
    @GET("router.php/logout")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> signOut();


    //Create Company Dropdown
    @GET("router.php/company-signup/company-signup-dropdown")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getCreateCompanyDropdown();


    //Create Company
    @Multipart
    @POST("router.php/company-signup/create-company")
    Call<String> createCompanyAll(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);


    //Verify Current Password
    @POST("router.php/verify-current-password")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> verifyCurrentPassword(@Body String request);


    //Change Password
    @POST("router.php/settings/update_password")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> changePassword(@Body String request);


    //Update Two Factor Status
    @POST("router.php/auth/update_two_factor_authentication_status")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> updateTwoFactorStatus(@Body String request);


    //Send FCM Token
    @POST("router.php/notification/save_user_firebase_token")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> sendFCMToken(@Body String request);


    //activity Feed List
    @GET("router.php/refresh/notifications")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getActivityFeedList(@Query("page") int page, @Query("show") int show);


    //Activity feed list subscription
    @GET("router.php/notifications/subscribed_event_list")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getActivityFeedSettings();


    //Update Activity Feed Settings
    @POST("router.php/notifications/subscribed_events/save")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> updateActivityFeedSettings(@Body String request);


    //Turn Off Notification
    @POST("router.php/notification/update_user_settings")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> turnOffNotification(@Body String request);


    //update Status
    @POST("router.php/notification/update_status")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> updateNotificationStatus(@Body String request);


    //Upload profile image
    @Multipart
    @POST("router.php/update_profile_picture")
    Call<String> uploadProfilePicture(@Part MultipartBody.Part file);


    //Get Notification List
    @POST("router.php/notification/summary")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getNotificationList(@Body String request);


    //Get Notification Settings
    @POST("router.php/notification/user_settings")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getNotificationSettings(@Body String request);


    //Change Notification Settings
    @POST("router.php/notification/update_user_settings")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> updateNotificationSettings(@Body String request);


    //Change Company
    @GET("router.php/changeCompany")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> changeCompany(@Query("company_id") String company_id);


    //Set Default Company
    @POST("router.php/company/set-default-company")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> setDefaultCompany(@Body String company_id);


    //Find Company by License
    @GET("router.php/company-signup/get-license")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> findCompanyByLicense(@Query("license_number") String license_number, @Query("license_state") int license_state);


    //Confirm Retailer Company
    @Multipart
    @POST("router.php/company-signup/confirm-retailer-company")
    Call<String> createRetailerCompany(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);


    //Get Attachments
    @GET("router.php/api/files/resource/action")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getAttachments(@Query("entity") String entity, @Query("tool") String tool);


    //Upload Attachment
    @Multipart
    @POST("router.php/api/files")
    Call<String> uploadFile(@Part("name") RequestBody name, @Part("tool") RequestBody tool, @Part("kind") RequestBody kind,
                            @Part("entity") RequestBody product, @Part("permission_id") RequestBody type, @Part MultipartBody.Part file);


    //Delete Attachment
    @DELETE("router.php/api/files/{uploadId}")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> deleteAttachment(@Path("uploadId") String uploadId);


    //Tool Permissions
    @GET("router.php/api/permissions")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getToolPermissions(@Query("menu_items_id") String menu_items_id);


    //Audit Trail
    @GET("router.php/api/audit_trail")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getAudits(@Query("entity") String entity, @Query("menu_item_id") String menuItemId, @Query("tool") String tool);


    //Get Notes
    @GET("router.php/api/notes/resource/action")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getInternationalNote(@Query("entity") String entity, @Query("menu_item_id") String menuItemId, @Query("tool") String tool);


    //Add Note
    @POST("router.php/api/notes/resource/action")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> addInternationalNote(@Body String request);


    //Delete Note
    @DELETE("router.php/api/notes/{id}")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> deleteInternationalNote(@Path("id") String attachment_id, @Query("menu_items_id") String menuItemId);


    //Edit Note
    @PUT("router.php/api/notes/{id}")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> editInternationalNote(@Path("id") String attachmentId, @Body String request);


    //Survey image files
    @GET("router.php/field-sales-survey/answer/files/list")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getSurveyImageFiles(@Query("customer_survey_id") String customerSurveyId, @Query("question_id") String questionId);


    //Delete survey file
    @DELETE("router.php/field-sales-survey/answer/files/destroy/{id}")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> deleteSurveyFile(@Path("id") String customerSurveyId);


    //Completed surveys
    @GET("router.php/field-sales-survey/user-surveys")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getCompletedSurveySummary();


    //Upload survey image file
    @Multipart
    @POST("router.php/field-sales-survey/answer/files/store")
    Call<String> uploadSurveyImageFile(@Part("customer_survey_id") RequestBody customerSurveyId, @Part("question_id") RequestBody questionId,
                                       @Part("latitude") RequestBody latitude, @Part("longitude") RequestBody longitude,
                                       @Part MultipartBody.Part file);


    //Add survey answers
    @POST("router.php/field-sales-survey/answer/add")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> addSurveyAnswers(@Body String request);

    //Update survey status
    @POST("router.php/field-sales-survey/update-status")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> updateStatus(@Body String request);


    //Survey questions
    @GET("router.php/field-sales-survey/questions")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getSurveyQuestions(@Query("customer_survey_id") String customerSurveyId);


    //Geo fence entry
    @POST("router.php/field-sales-survey/user/geo-location-entry")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> userGeoFenceEntry(@Body String request);


    //Geo fence exit
    @POST("router.php/field-sales-survey/user/geo-location-exit")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> userGeoFenceExit(@Body String request);


    //Survey status
    @POST("router.php/field-sales-survey/user/survey-status")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> showSurveyExpiredPopup(@Body String status);


    //Dashboard section update status
    @POST("router.php/dashboard/dashboard-section-update-status")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getDashboardSectionUpdateStatus(@Query("dashboard_id") int dashboard_id);


    //Dashboard section
    @POST("router.php/dashboard/get-dashboard-section")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getDashboardSection(@Query("dashboard_id") int dashboard_id, @Query("section_id") int section_id);


    //Dashboard section refresh
    @POST("router.php/dashboard/dashboard-section-refresh")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> dashboardSectionRefreshSync(@Query("dashboard_id") int dashboard_id, @Query("section_id") int section_id);


    //Get Regions
    @POST("router.php/field-sales-survey/regions")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getRegions(@Body String request);


    //Cola Summary Dropdown
    @POST("router.php/ajax/federalcompliance/cola_summary_dropDown")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> colaDropDown();


    //cola Summary
    @POST("router.php/ajax/federalcompliance/get_cola_summary")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> colaSummary(@Body String request);


    //Cola Waiver Dropdown
    @GET("router.php/ajax/federalcompliance/com_cola_waiver_mobile_dropDown")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> selveNexDropDown();


    //cola Waiver
    @POST("router.php/ajax/federalcompliance/com_cola_waiver_mobile_get")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> selveNexSummary(@Body String request);


    //cola Waiver Detail
    @POST("router.php/ajax/federalcompliance/com_cola_waiver_mobile/details")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> selveNexDetail(@Query("id") String id);


    //Tool university Summary
    @POST("router.php/ajax/cms-tool/summary")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getUniversitySummary(@Body String request);


    //Tool university Dropdown
    @POST("router.php/ajax/cms-tool/dropdown")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getUniversityDropDown(@Body String request);


    //Tool university Detail
    @GET("router.php/ajax/cms-tool/details")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getGaldaTix(@Query("id") long id, @Query("tool_type_id") int tool_type_id);


    //activity Feed List Without Login
    @GET("router.php/refresh/open/notifications")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getActivityFeedListForFreeUser(@Query("page") int page, @Query("show") int show);


    //Activity Feed Settings Without Login
    @GET("router.php/notifications/subscribed_event_list_by_free_user")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getActivityFeedSettingsForFreeUser();


    //Update Activity Feed Settings Without Login
    @POST("router.php/notifications/subscribed_events_by_free_user/save")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> updateActivityFeedSettingsForFreeUser(@Body String request);


    //Get Company Status
    @GET("router.php/dashboard/get-company-popup-details")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getLorbeTroStatus();


    //Get Company Status free user
    @GET("router.php/dashboard/open/get-company-popup-details")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getLorbeTroStatusForFreeUser();


    //Get 2FA Status
    @GET("router.php/auth/get_two_factor_authentication_settings")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> getTwoFactorAuthStatus();


    //Set 2FA Reminder
    @GET("router.php/auth/add_next_2FA_reminder")
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    Call<String> setNextAuthSetupReminder();
}

/*
 * Holds a customer's billing record as Gson fills it from a JSON reply. Each field is bound by
 * @SerializedName to a snake_case key, and the public getters return the stored values unchanged.
 * Billing and shipping addresses are kept as parallel sets of fields: lines one to three, city,
 * state and zip. Gson sets only the keys it finds in the reply, so an absent key leaves its field
 * null.
 */
package app.license.model;

import com.google.gson.annotations.SerializedName;

/**
 * Model class of the API Response
 */
public class BillingInfo extends app.model.base.BasicResponse {
    @SerializedName("customer_type")
    private String customerType;

    @SerializedName("customer_name")
    private String customerName;

    @SerializedName("email")
    private String email;

    @SerializedName("phone_number")
    private String phoneNumber;

    @SerializedName("license_number")
    private String licenseNumber;

    @SerializedName("license_state")
    private String licenseState;

    @SerializedName("email_description")
    private String emailDescription;

    @SerializedName("status")
    private String status;

    @SerializedName("billing_address_one")
    private String billingAddressOne;

    @SerializedName("billing_address_two")
    private String billingAddressTwo;

    @SerializedName("shipping_address_one")
    private String shippingAddressOne;

    @SerializedName("shipping_address_two")
    private String shippingAddressTwo;

    @SerializedName("billing_city")
    private String billingCity;

    @SerializedName("shipping_city")
    private String shippingCity;

    @SerializedName("billing_state")
    private String billingState;

    @SerializedName("shipping_state")
    private String shippingState;

    @SerializedName("billing_zip_code")
    private String billingZipCode;

    @SerializedName("shipping_zip_code")
    private String shippingZipCode;

    @SerializedName("billing_address_three")
    private String billingAddressThree;

    @SerializedName("shipping_address_three")
    private String shippingAddressThree;

    /**
     * The non-US state fields are stored apart from billingState and shippingState, so a reply may
     * fill either one or both; nothing in this class merges them into one value.
     */
    @SerializedName("billing_non_us_state")
    private String billingNonUsState;

    @SerializedName("shipping_non_us_state")
    private String shippingNonUsState;

    /**
     * Declared as Object, so Gson's object adapter picks the runtime type from the JSON: a string
     * gives a String, a number gives a Double, an object gives a map, and null gives null.
     */
    @SerializedName("created_by")
    private Object createdBy;

    @SerializedName("updated_by")
    private String updatedBy;

    @SerializedName("quickbooks_id")
    private String quickbooksId;

    //getters

    public String getBillingAddressOne() {
        // Every getter returns its field as it is, or null when the key was missing or JSON null;
        // none of them trims, defaults or formats the value.
        return billingAddressOne;
    }

    public String getBillingAddressThree() {
        return billingAddressThree;
    }

    public String getBillingAddressTwo() {
        return billingAddressTwo;
    }

    public String getBillingCity() {
        return billingCity;
    }

    public String getBillingState() {
        return billingState;
    }

    public String getBillingZipCode() {
        return billingZipCode;
    }

    /**
     * Callers must check the runtime type before using this value, because it may be a String, a
     * Double, a map or null, depending on the reply.
     */
    public Object getCreatedBy() {
        return createdBy;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerType() {
        return customerType;
    }

    /** The customer's status (getStatus is the reply's error flag). */
    public String getCustomerStatus() {
        return status;
    }

    public String getEmail() {
        return email;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public String getLicenseState() {
        return licenseState;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getShippingAddressOne() {
        return shippingAddressOne;
    }

    public String getShippingAddressThree() {
        return shippingAddressThree;
    }

    public String getShippingAddressTwo() {
        return shippingAddressTwo;
    }

    public String getShippingCity() {
        return shippingCity;
    }

    public String getShippingState() {
        return shippingState;
    }

    public String getShippingZipCode() {
        return shippingZipCode;
    }

}

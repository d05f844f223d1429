package model;

/**
 * A new customer as the add-customer review sends it: the form's values under the keys that
 * AddCustomerPresenter.customerToJson writes.
 */
public class Customer {
    public String name;
    public String customerType;
    public String licenseNumber;
    public String licenseState;
    public String phoneNumber;
    public String email;
    public String shippingAddressOne;
    public String shippingAddressTwo;
    public String shippingCity;
    public String shippingState;
    public String shippingZipCode;
    public String billingAddressOne;
    public String billingAddressTwo;
    public String billingCity;
    public String billingState;
    public String billingZipCode;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }
}

package app.feed;

/**
 * One customer's details as the detail screen shows them: name, type, contact, licence and the
 * billing and shipping addresses.
 */
public class CustomerDetails {
    public String billingAddressLineFour;
    public String billingAddressOne;
    public String billingAddressThree;
    public String billingAddressTwo;
    public String billingCity;
    public String billingCountry;
    public String billingState;
    public String billingZipCode;
    public Object createdBy;
    public String customerName;
    public String customerType;
    public String email;
    public String licenseNumber;
    public String licenseState;
    public String phoneNumber;
    public String shippingAddressLineFour;
    public String shippingAddressOne;
    public String shippingAddressThree;
    public String shippingAddressTwo;
    public String shippingCity;
    public String shippingCountry;
    public String shippingState;
    public String shippingZipCode;
    public String status;
}

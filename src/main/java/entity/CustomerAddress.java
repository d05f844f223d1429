package entity;

/**
 * The shipping and billing addresses of a new customer, as the add-customer address pages write
 * them (ShippingAddressFragment.fillAddress).
 */
public class CustomerAddress {
    public String shippingAddressLine1;
    public String shippingAddressLine2;
    public String shippingCity;
    public String shippingStateId;
    public String shippingStateName;
    public String shippingZip;
    public String billingAddressLine1;
    public String billingAddressLine2;
    public String billingCity;
    public String billingStateId;
    public String billingStateName;
    public String billingZip;
}

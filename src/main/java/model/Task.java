package model;

import entity.CustomerAddress;

/**
 * The add-customer form's request: the customer's own fields (CreateCustomerFragment) on top of
 * the addresses the address pages write (ShippingAddressFragment.fillAddress).
 */
public class Task extends CustomerAddress {
    public String customerName;
    public String customerTypeId;
    public String customerTypeName;
    public String license;
    public String licenseStateId;
    public String licenseStateName;
    public String phone;
    public String email;
}

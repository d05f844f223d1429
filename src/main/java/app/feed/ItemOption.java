package app.feed;

/**
 * One option of a server list: a vendor address of the domestic shipment form (company, address
 * lines, city, state, zip and country, with the text the address picker shows) or a plain
 * option (id, name, code, label, value and its order).
 */
public class ItemOption {
    public String id;
    public String name;
    public String code;
    public String description;
    public String value;
    public String label;
    public String sortOrder;
    public String type;
    public String active;
    public String position;
    public String group;
    public String companyName;
    public String addressType;
    public String addressLine1;
    public String addressLine2;
    public String street;
    public String district;
    public String city;
    public String state;
    public String region;
    public String fallbackRegion;
    public String zipCode;
    public String postalCode;
    public String postcode;
    public String country;
    public String phone;
    public String email;
    public String displayText;
    public String fullAddress;
}

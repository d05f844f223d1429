package app.feed;

/**
 * The address of an international shipment facility (international_shipments/address): contact,
 * street address, city, state, zip code, country, phone and e-mail. Fields stay null when the
 * reply has none.
 */
public class AddressDetails {
    public String contactName;
    public String address;
    public String city;
    public String state;
    public String stateId;
    public String nonUsState;
    public String zipCode;
    public String countryId;
    public String phoneNumber;
    public String email;
}

package app.feed;

/**
 * primary defaults to false. No field here is required or checked.
 */
public class AddressRecord {

    public String street;
    public String street2;
    public String city;
    public String state;
    public String postalCode;
    public String country;
    public boolean primary;

}

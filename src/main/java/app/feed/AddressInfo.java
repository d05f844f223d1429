package app.feed;

/**
 * All fields are strings, null until assigned, with no format checks.
 */
public class AddressInfo {
    public String street;
    public String country;
    public String name;
    public String city;
    public String state;
    public String zip;
}

package app.feed;

/**
 * A plain holder. Every field is an unchecked string and may be null.
 */
public class ContactInfo {
    public String firstName;
    public String lastName;
    public String email;
    public String phone;
    public String fax;
    public String website;
}

/*
 * Plain holder of three public strings: phone, name and email.
 */
package app.feed;

public class ContactDetails {

    public String phone;
    public String name;
    public String email;

}

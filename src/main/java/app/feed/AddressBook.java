/*
 * Holds a list of address entries; postal codes are ints, so leading zeros are lost.
 */
package app.feed;

import java.util.List;

public class AddressBook {

    public class AddressEntry {

        public String street;
        public String city;
        public int postalCode;
        public String state;
        public String country;

    }

    public List<AddressEntry> addresses;

}

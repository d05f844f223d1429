/*
 * AddressInfo entries with int total and pages, all public fields.
 */
package app.feed;

import java.util.List;

public class Listing {

    public List<AddressInfo> entries;
    public int total;
    public int pages;
}

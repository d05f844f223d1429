/*
 * One page of ContactInfo items with its page index and page count.
 */
package app.feed;

import java.util.List;

public class ListPage {

    public int pageCount;
    public int pageIndex;

    public List<ContactInfo> items;

}

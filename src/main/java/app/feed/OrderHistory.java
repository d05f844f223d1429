/*
 * Holds a count and two lists of customer items; Details is an inner class whose lists start null.
 */
package app.feed;

import java.util.List;

public class OrderHistory {

    public class Details {

        public List<CustomerItem> primaryItems = null;
        public List<CustomerItem> secondaryItems = null;

    }


    public int count;
    public Details details;

}

/*
 * Holds a last-updated string and a list of AccountOverviewItem entries, both public, and toString
 * prints both.
 */
package app.feed;

import java.util.List;

public class AccountOverview {

    public String lastUpdated;
    public List<AccountOverviewItem> items;

    @Override
    public String toString() {
        return "AccountOverview{" +
                "lastUpdated='" + lastUpdated + '\'' +
                ", items=" + items +
                '}';
    }
}

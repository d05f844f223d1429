package app.facts;

import java.util.HashMap;
import java.util.List;

import app.feed.AccountOverviewItem;

/** What the account overview shows: its tiles by category, when they were updated, and whether a refresh runs. */
public class FactsState {
    public HashMap<Integer, List<AccountOverviewItem>> groups;
    public String updatedAt;
    public boolean refreshing;
}

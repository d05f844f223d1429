package app.feed;

import java.util.List;

/**
 * Each list stays null until assigned, and none of them starts empty.
 */
public class CategoryGroups {

    public List<NamedOption> primary;
    public List<NamedOption> secondary;
    public List<NamedOption> tertiary;
    public List<NamedOption> related;
    public List<NamedOption> recommended;
    /** The customer tool's ids and the user's permissions in it, which the customer's detail screen is opened with. */
    public String toolId;
    public String menuItemId;
    public String kindId;
    public AuditSettings permissions;

}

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

}

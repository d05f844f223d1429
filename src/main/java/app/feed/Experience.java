package app.feed;

/**
 * One work experience of the profile, as the experience list and the add / edit form show it.
 */
public class Experience {
    public long experienceId;
    public long experienceExternal;
    public String companyId;
    public String companyName;
    public String title;
    public String city;
    public String state;
    public String startDate;
    public String endDate;
    public long currentFlag;
    public long durationMonths;
    public String description;
    public String logoUrl;
}

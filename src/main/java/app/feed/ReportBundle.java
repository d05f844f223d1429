/*
 * Groups a list of ScheduleSlot sections with brand and account NamedOption lists.
 */
package app.feed;

import java.util.List;

public class ReportBundle {
    public List<ScheduleSlot> sections;
    public List<NamedOption> brands;
    public List<NamedOption> accounts;
}

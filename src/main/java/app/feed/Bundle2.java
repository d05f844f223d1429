/*
 * Public-field holder pairing schedule slots with two named-option lists.
 */
package app.feed;

import java.util.List;

public class Bundle2 {

    public List<ScheduleSlot> dates;
    public List<NamedOption> items;
    public List<NamedOption> extras;
}

/*
 * Groups eight lists of NamedOption and one list of ScheduleSlot as public fields, with no logic,
 * and every list is null until assigned.
 */
package app.feed;

import java.util.List;

public class PreferenceGroups {
    public List<NamedOption> originalPreferences;
    public List<NamedOption> shortShipPreferences;
    public List<NamedOption> anyPreferences;
    public List<NamedOption> cancelPreferences;
    public List<ScheduleSlot> preferenceDetails;
    public List<NamedOption> holdPreferences;
    public List<NamedOption> substitutePreferences;
    public List<NamedOption> deliveryPreferences;
    public List<NamedOption> notePreferences;
}

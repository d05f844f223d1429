/*
 * Holds the same nine lists as PreferenceGroups under the same field names, plus seven more for
 * rush, same-day, standard, expedited, backorder, gift and bulk. It does not extend
 * PreferenceGroups, so an instance cannot be passed where that type is expected.
 */
package app.feed;

import java.util.List;

public class ExtendedPreferenceGroups {
    public List<NamedOption> originalPreferences;
    public List<NamedOption> shortShipPreferences;
    public List<NamedOption> anyPreferences;
    public List<NamedOption> cancelPreferences;
    public List<ScheduleSlot> preferenceDetails;
    public List<NamedOption> holdPreferences;
    public List<NamedOption> substitutePreferences;
    public List<NamedOption> deliveryPreferences;
    public List<NamedOption> notePreferences;
    public List<NamedOption> rushPreferences;
    public List<NamedOption> sameDayPreferences;
    public List<NamedOption> standardPreferences;
    public List<NamedOption> expeditedPreferences;
    public List<NamedOption> backorderPreferences;
    public List<NamedOption> giftPreferences;
    public List<NamedOption> bulkPreferences;
}

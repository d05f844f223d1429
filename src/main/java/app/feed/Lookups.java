/*
 * Public-field bundle of lookups: NamedOption lists, four ScheduleSlot tier lists for price, tax,
 * rate and surcharge, plus label, note, a default date and ids as Strings.
 */
package app.feed;

import java.util.List;

public class Lookups {

    public List<NamedOption> countries;

    public List<NamedOption> statuses;

    public List<ScheduleSlot> priceTiers;

    public List<ScheduleSlot> taxTiers;

    public List<ScheduleSlot> rateTiers;

    public List<ScheduleSlot> surchargeTiers;
    public List<NamedOption> shipmentTypes;
    public List<NamedOption> commodityTypes;
    public List<NamedOption> clients;

    public String label;

    public List<NamedOption> fileTypes;
    public List<NamedOption> temperatureTypes;
    public List<NamedOption> usStates;
    /**
     * Kept as a String; nothing here parses it or fixes its format.
     */
    public String defaultDate;

    public String note;

    public AuditSettings permissions;
    public String menuItemId;
    public String toolId;
    public String entityKind;
}

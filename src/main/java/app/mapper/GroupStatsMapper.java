/*
 * Converts stats preferences into PreferenceGroups and balance report groups into display groups.
 * toStats copies each option list through the inherited toOptions and the dated entries into
 * schedule slots, then marks one default. toGroups copies titles and label/value pairs while
 * keeping the shape of the input.
 */
package app.mapper;

import java.util.ArrayList;
import java.util.List;

import app.base.FieldInfo;
import app.feed.AccountBalanceReport.BalanceGroup;
import app.feed.AccountBalanceReport.LabelValue;
import app.feed.NamedOption;
import app.feed.PreferenceGroups;
import app.feed.ScheduleSlot;
import app.filter.model.DatedValue;
import app.stats.BalanceReport;
import app.stats.StatsPreferences;
import com.google.gson.Gson;

public class GroupStatsMapper extends FieldInfo {
    public final Gson gson = app.json.AnnotatedFieldNaming.gson();

    public GroupStatsMapper() {
        super(18);
        this.serializer = this.gson;
    }

    /**
     * statsPreferences and its preference-details list must be non-null; the returned groups
     * object always exists.
     */
    public PreferenceGroups toStats(StatsPreferences statsPreferences) {
        PreferenceGroups groups = new PreferenceGroups();
        groups.originalPreferences = toOptions(statsPreferences.getOriginalPreferences());
        groups.shortShipPreferences = toOptions(statsPreferences.getShortShipPreferences());
        groups.anyPreferences = toOptions(statsPreferences.getAnyPreferences());
        groups.cancelPreferences = toOptions(statsPreferences.getCancelPreferences());
        // Each dated value becomes a ScheduleSlot with the same id, name, mobile name, start and
        // end, in input order.
        List<ScheduleSlot> preferenceDetails = new ArrayList<>();
        for (DatedValue dated : statsPreferences.getPreferenceDetails()) {
            ScheduleSlot scheduleSlot1 = new ScheduleSlot();
            scheduleSlot1.setId(dated.getId());
            scheduleSlot1.setEnd(dated.getEnd());
            scheduleSlot1.setMobileName(dated.getMobileName());
            scheduleSlot1.setName(dated.getName());
            scheduleSlot1.setStart(dated.getStart());
            preferenceDetails.add(scheduleSlot1);
        }
        groups.preferenceDetails = preferenceDetails;
        groups.holdPreferences = toOptions(statsPreferences.getHoldPreferences());
        groups.substitutePreferences = toOptions(statsPreferences.getSubstitutePreferences());
        groups.deliveryPreferences = toOptions(statsPreferences.getDeliveryPreferences());
        groups.notePreferences = toOptions(statsPreferences.getNotePreferences());
        // The first hold option becomes the default whenever the hold list is non-empty. No other
        // group gets a default here.
        List<NamedOption> preferences = groups.holdPreferences;
        if (preferences != null && !preferences.isEmpty()) {
            groups.holdPreferences.get(0).setDefault(true);
        }
        return groups;
    }

    /**
     * The output keeps the input's order and size. A null group or a null item stays null in its
     * position, and a group whose item list is null gets an empty list. groups itself must be
     * non-null.
     */
    public final List<BalanceGroup> toGroups(List<BalanceReport.Group> groups) {
        List<BalanceGroup> balanceGroups = new ArrayList<>();
        for (BalanceReport.Group group : groups) {
            BalanceGroup groups1 = null;
            if (group != null) {
                groups1 = new BalanceGroup();
                groups1.setTitle(group.getTitle());
                List<BalanceReport.Item> groupItems = group.getItems();
                List<LabelValue> balanceItems = new ArrayList<>();
                if (groupItems != null) {
                    for (BalanceReport.Item balanceItem : groupItems) {
                        LabelValue items = null;
                        if (balanceItem != null) {
                            items = new LabelValue();
                            items.setLabel(balanceItem.getLabel());
                            items.setValue(balanceItem.getValue());
                        }
                        balanceItems.add(items);
                    }
                }
                groups1.setItems(balanceItems);
            }
            balanceGroups.add(groups1);
        }
        return balanceGroups;
    }
}

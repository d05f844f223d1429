/*
 * Builds ExtendedPreferenceGroups from a filter-options reply. Each server option list becomes a
 * matching group through the inherited toOptions, and dated entries are copied into schedule
 * slots. The reply's defaults then flag the default sort option, the default case-conversion
 * option and one default slot. Flags are set on the groups already built, so conversion must come
 * before selection.
 */
package app.mapper;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.base.FieldInfo;
import app.feed.ExtendedPreferenceGroups;
import app.feed.ScheduleSlot;
import app.filter.model.DatedValue;
import app.filter.model.FilterOptions;
import app.filter.model.FilterSettings;
import com.google.gson.Gson;

public class DetailMapper extends FieldInfo {
    public final Gson gson = app.json.AnnotatedFieldNaming.gson();

    public DetailMapper() {
        super(18);
        this.serializer = this.gson;
    }

    /**
     * preferences and its date list must be non-null; the returned groups object always exists.
     */
    public ExtendedPreferenceGroups toDetail(FilterOptions preferences) {
        ExtendedPreferenceGroups preferenceGroups = new ExtendedPreferenceGroups();
        preferenceGroups.originalPreferences = toOptions(preferences.getBrand());
        preferenceGroups.shortShipPreferences = toOptions(preferences.getCaseConversion());
        preferenceGroups.anyPreferences = toOptions(preferences.getCustomerName());
        preferenceGroups.cancelPreferences = toOptions(preferences.getCustomerType());
        // Each dated value becomes a ScheduleSlot with the same id, name, mobile name, start and
        // end, in input order.
        List<ScheduleSlot> preferenceDetails = new ArrayList<>();
        for (DatedValue calendarEventApp : preferences.getDates()) {
            ScheduleSlot scheduleSlot1 = new ScheduleSlot();
            scheduleSlot1.setId(calendarEventApp.getId());
            scheduleSlot1.setEnd(calendarEventApp.getEnd());
            scheduleSlot1.setMobileName(calendarEventApp.getMobileName());
            scheduleSlot1.setName(calendarEventApp.getName());
            scheduleSlot1.setStart(calendarEventApp.getStart());
            preferenceDetails.add(scheduleSlot1);
        }
        preferenceGroups.preferenceDetails = preferenceDetails;
        preferenceGroups.holdPreferences = toOptions(preferences.getInventoryProducts());
        // throws when the sample flag is missing
        preferences.getIsSample().booleanValue();
        preferenceGroups.substitutePreferences = toOptions(preferences.getLicensedState());
        preferenceGroups.deliveryPreferences = toOptions(preferences.getNationalAccount());
        preferenceGroups.notePreferences = toOptions(preferences.getPriceOperators());
        preferenceGroups.rushPreferences = toOptions(preferences.getProductSubType());
        preferenceGroups.sameDayPreferences = toOptions(preferences.getQuantityOperators());
        preferenceGroups.standardPreferences = toOptions(preferences.getSortingFieldsMobile());
        preferenceGroups.expeditedPreferences = toOptions(preferences.getStateDistributionGroup());
        preferenceGroups.backorderPreferences = toOptions(preferences.getSubBrand());
        preferenceGroups.giftPreferences = toOptions(preferences.getSubBrandProduct());
        preferenceGroups.bulkPreferences = toOptions(preferences.getViewBy());
        FilterSettings settings = preferences.getDefaults();
        if (settings != null) {
            // The sort default is selected within the options built from getSortingFieldsMobile.
            if (!TextUtils.isEmpty(settings.getSortBy())) {
                selectDefault(settings.getSortBy(), preferenceGroups.standardPreferences);
            }
            if (!(settings.getCaseConversion() == null || settings.getCaseConversion().isEmpty())) {
                // Only the first case-conversion default is used, and it is turned into a String
                // before it is matched against the case-conversion options.
                selectDefault(String.valueOf(settings.getCaseConversion().get(0)), preferenceGroups.shortShipPreferences);
            }
            if (!(settings.getDates() == null || settings.getDates().isEmpty())) {
                List<ScheduleSlot> details = preferenceGroups.preferenceDetails;
                // Only the first default date id counts, and the cast requires that entry to be an
                // Integer.
                int id = (Integer) settings.getDates().get(0);
                // falls back to the first slot when no slot has the default date id
                int i = 0;
                for (int i2 = 0; i2 < details.size(); i2++) {
                    if (details.get(i2).getId() == id) {
                        i = i2;
                        break;
                    }
                }
                // Exactly one slot gets the flag. With slot ids [7, 9, 12], default 9 flags the
                // second slot and default 4 flags the first. An empty slot list makes get(0)
                // throw.
                details.get(i).setDefault(true);
                return preferenceGroups;
            }
        }
        return preferenceGroups;
    }
}

package app.feed.listeners;

import app.feed.NamedOption;
import app.feed.ScheduleSlot;
import app.feed.model.ParcelableEntry;
import app.feed.model.ParcelableRecord;

import java.util.List;

import org.json.JSONArray;

/**
 * The sales invoice filter's lists: its pickers (check-all entry first), its date presets for the
 * date-range screen, and the chosen entries as the id arrays the summary request sends.
 */
public class FilterItemMapper {

    /** The ids (keys) of the chosen entries. */
    public JSONArray toJsonValue(List<ParcelableEntry> entries) {
        return SelectableListBuilder.keys(entries);
    }

    /** First the check-all entry (no key, label), then one entry per option (key = id). */
    public List<ParcelableEntry> toMarketFilterItems(List<NamedOption> options, String checkAllLabel) {
        return SelectableListBuilder.checkAllEntries(options, checkAllLabel);
    }

    /** The options marked default, as entries (key = id): a filter's initial selection. */
    public List<ParcelableEntry> mapItems(List<NamedOption> options) {
        return SelectableListBuilder.defaultEntries(options);
    }

    /** The date presets as the date-range screen reads them (count id, code label, notes start, name end). */
    public List<ParcelableRecord> toFilterItems(List<ScheduleSlot> slots) {
        return SelectableListBuilder.dateRanges(slots);
    }

    /** The position of the option whose id is id, or -1. */
    public int indexOfValue(List<NamedOption> options, String id) {
        return SelectableListBuilder.indexOf(options, id);
    }

    /** The id of the option marked default, or null when none is. */
    public String selectedValue(List<NamedOption> options) {
        return SelectableListBuilder.defaultId(options);
    }
}

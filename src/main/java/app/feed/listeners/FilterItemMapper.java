package app.feed.listeners;

import app.feed.NamedOption;
import app.feed.ScheduleSlot;
import app.feed.model.ParcelableEntry;
import app.feed.model.ParcelableRecord;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * The sales invoice filter's lists: its pickers (check-all entry first), its date presets for the
 * date-range screen, and the chosen entries as the id arrays the summary request sends.
 */
public class FilterItemMapper {

    /** The ids (keys) of the chosen entries. */
    public JSONArray toJsonValue(List<ParcelableEntry> entries) {
        JSONArray array = new JSONArray();
        if (entries != null) {
            for (ParcelableEntry entry : entries) {
                array.put(entry.key);
            }
        }
        return array;
    }

    /** First the check-all entry (no key, label), then one entry per option (key = id). */
    public List<ParcelableEntry> toMarketFilterItems(List<NamedOption> options, String checkAllLabel) {
        List<ParcelableEntry> entries = new ArrayList<>();
        ParcelableEntry all = new ParcelableEntry();
        all.value = checkAllLabel;
        entries.add(all);
        if (options != null) {
            for (NamedOption option : options) {
                ParcelableEntry entry = new ParcelableEntry();
                entry.key = option.getId();
                entry.value = option.getName();
                entries.add(entry);
            }
        }
        return entries;
    }

    /** The options marked default, as entries (key = id): a filter's initial selection. */
    public List<ParcelableEntry> mapItems(List<NamedOption> options) {
        List<ParcelableEntry> entries = new ArrayList<>();
        if (options != null) {
            for (NamedOption option : options) {
                if (option.isDefault()) {
                    ParcelableEntry entry = new ParcelableEntry();
                    entry.key = option.getId();
                    entry.value = option.getName();
                    entries.add(entry);
                }
            }
        }
        return entries;
    }

    /** The date presets as the date-range screen reads them (count id, code label, notes start, name end). */
    public List<ParcelableRecord> toFilterItems(List<ScheduleSlot> slots) {
        List<ParcelableRecord> ranges = new ArrayList<>();
        if (slots != null) {
            for (ScheduleSlot slot : slots) {
                ParcelableRecord range = new ParcelableRecord();
                range.count = slot.getId();
                range.code = slot.getMobileName();
                range.notes = slot.getStart();
                range.name = slot.getEnd();
                range.selected = slot.isDefault();
                ranges.add(range);
            }
        }
        return ranges;
    }

    /** The position of the option whose id is id, or -1. */
    public int indexOfValue(List<NamedOption> options, String id) {
        if (options != null && id != null) {
            for (int i = 0; i < options.size(); i++) {
                if (id.equals(options.get(i).getId())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /** The id of the option marked default, or null when none is. */
    public String selectedValue(List<NamedOption> options) {
        if (options != null) {
            for (NamedOption option : options) {
                if (option.isDefault()) {
                    return option.getId();
                }
            }
        }
        return null;
    }
}

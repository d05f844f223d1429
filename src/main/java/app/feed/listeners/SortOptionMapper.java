package app.feed.listeners;

import android.content.Context;

import app.feed.NamedOption;
import app.feed.ScheduleSlot;
import app.feed.model.ParcelableEntry;
import app.feed.model.ParcelableRecord;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * The AR report filter's lists: its sort options, its pickers (check-all entry first), its date
 * presets for the date-range screen, and the chosen entries as the id arrays the query sends.
 */
public class SortOptionMapper {
    public final Context context;

    public SortOptionMapper(Context context) {
        this.context = context;
    }

    /** The fields the AR report can be sorted by (id = the query's sort value). */
    public List<NamedOption> getSortOptions() {
        List<NamedOption> options = new ArrayList<>();
        options.add(new NamedOption("due_date", "Due date"));
        options.add(new NamedOption("invoice_date", "Invoice date"));
        options.add(new NamedOption("balance", "Balance"));
        options.add(new NamedOption("customer_name", "Customer"));
        return options;
    }

    /** The sort field a report starts with (the first sort option). */
    public String getTitle() {
        return getSortOptions().get(0).getId();
    }

    /** The position of the option whose id is id, or -1. */
    public int indexOf(List<NamedOption> options, String id) {
        if (options != null && id != null) {
            for (int i = 0; i < options.size(); i++) {
                if (id.equals(options.get(i).getId())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /** One entry per option (key = id, value = name), without the check-all entry. */
    public List<ParcelableEntry> mapEntries(List<NamedOption> options) {
        List<ParcelableEntry> entries = toEntries(options, null);
        entries.remove(0);
        return entries;
    }

    /** First the check-all entry (no key, label), then one entry per option (key = id). */
    public List<ParcelableEntry> toEntries(List<NamedOption> options, String checkAllLabel) {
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

    /** The date presets as the date-range screen reads them (count id, code label, notes start, name end). */
    public List<ParcelableRecord> toDateRanges(List<ScheduleSlot> slots) {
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

    /** The ids (keys) of the chosen entries. */
    public JSONArray toQueryValue(List<ParcelableEntry> entries) {
        JSONArray array = new JSONArray();
        if (entries != null) {
            for (ParcelableEntry entry : entries) {
                array.put(entry.key);
            }
        }
        return array;
    }
}

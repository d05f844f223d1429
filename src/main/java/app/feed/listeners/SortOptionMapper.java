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
        return SelectableListBuilder.indexOf(options, id);
    }

    /** One entry per option (key = id, value = name), without the check-all entry. */
    public List<ParcelableEntry> mapEntries(List<NamedOption> options) {
        return SelectableListBuilder.optionEntries(options);
    }

    /** First the check-all entry (no key, label), then one entry per option (key = id). */
    public List<ParcelableEntry> toEntries(List<NamedOption> options, String checkAllLabel) {
        return SelectableListBuilder.checkAllEntries(options, checkAllLabel);
    }

    /** The date presets as the date-range screen reads them (count id, code label, notes start, name end). */
    public List<ParcelableRecord> toDateRanges(List<ScheduleSlot> slots) {
        return SelectableListBuilder.dateRanges(slots);
    }

    /** The ids (keys) of the chosen entries. */
    public JSONArray toQueryValue(List<ParcelableEntry> entries) {
        return SelectableListBuilder.keys(entries);
    }
}

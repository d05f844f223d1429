package app.feed.listeners;

import app.feed.NamedOption;
import app.feed.ScheduleSlot;
import app.feed.model.ParcelableEntry;
import app.feed.model.ParcelableRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * The cash report filter's lists: the default and the position of the chosen sort-date type and
 * the date presets for the date-range screen.
 */
public class TypeFilterMapper {
    public final int kind;

    public TypeFilterMapper(int kind) {
        this.kind = kind;
    }

    /** The id of the option marked default, or null when none is. */
    public String formatCurrency(List<NamedOption> options) {
        return SelectableListBuilder.defaultId(options);
    }

    /** The dropdown row of the option whose id is id (row 0 is the spinner's prompt), or 0. */
    public int totalFor(List<NamedOption> options, String id) {
        return SelectableListBuilder.indexOf(options, id) + 1;
    }

    /** The date presets as the date-range screen reads them (count id, code label, notes start, name end). */
    public List<ParcelableRecord> toFilterItems(List<ScheduleSlot> slots) {
        return SelectableListBuilder.dateRanges(slots);
    }

    /** The chosen picker entries (key id, value name) as the options a list request sends. */
    public List<NamedOption> toNamedOptions(List<ParcelableEntry> entries) {
        List<NamedOption> options = new ArrayList<>();
        if (entries != null) {
            for (ParcelableEntry entry : entries) {
                options.add(new NamedOption(entry.key, entry.value));
            }
        }
        return options;
    }

    /** A picker's entries: the check-all entry first, then each option (key id, value name). */
    public List<ParcelableEntry> toEntries(List<NamedOption> options, String checkAllLabel) {
        return SelectableListBuilder.checkAllEntries(options, checkAllLabel);
    }

    /** The experience form's company list (id, name) for the single-choice picker, the chosen company checked. */
    public List<app.feed.model.ExtendedEntry> toCheckableList(List<app.feed.Reference> references, String selectedId) {
        List<app.feed.model.ExtendedEntry> entries = new ArrayList<>();
        if (references != null) {
            for (app.feed.Reference reference : references) {
                app.feed.model.ExtendedEntry entry = new app.feed.model.ExtendedEntry();
                entry.key = String.valueOf(reference.id);
                entry.value = reference.name;
                entry.enabled = entry.key.equals(selectedId);
                entries.add(entry);
            }
        }
        return entries;
    }
}

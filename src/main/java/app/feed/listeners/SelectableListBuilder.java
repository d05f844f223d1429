package app.feed.listeners;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import app.feed.NamedOption;
import app.feed.ScheduleSlot;
import app.feed.model.ParcelableEntry;
import app.feed.model.ParcelableRecord;
import app.mapper.BaseMapper;

/**
 * Builds the rows of a multi-select search list: a "check all" row (no id) first, then the
 * results. A result keeps the check it had in the list shown before the search. Its static
 * methods build the lists the filter mappers of this package hand out: picker entries, default
 * selections, date presets, id arrays, an option's position and the default option's id.
 */
public class SelectableListBuilder {

    public List<NamedOption> buildWithHeader(List<? extends NamedOption> results, String allLabel,
                                             List<NamedOption> current) {
        List<NamedOption> rows = new ArrayList<>();
        NamedOption header = new NamedOption(null, allLabel);
        rows.add(header);
        boolean allChecked = !results.isEmpty();
        for (NamedOption result : results) {
            if (current != null) {
                for (NamedOption shown : current) {
                    if (shown.getId() != null && shown.getId().equals(result.getId()) && shown.isDefault()) {
                        result.setDefault(true);
                    }
                }
            }
            allChecked &= result.isDefault();
            rows.add(result);
        }
        header.setDefault(allChecked);
        return rows;
    }

    /** One entry per option (key = id, value = name); null gives none. */
    public static List<ParcelableEntry> optionEntries(List<NamedOption> options) {
        List<ParcelableEntry> entries = new ArrayList<>();
        if (options != null) {
            for (NamedOption option : options) {
                entries.add(BaseMapper.toEntry(option));
            }
        }
        return entries;
    }

    /** A picker's entries: first the check-all entry (no key, label), then one entry per option. */
    public static List<ParcelableEntry> checkAllEntries(List<NamedOption> options, String checkAllLabel) {
        List<ParcelableEntry> entries = new ArrayList<>();
        ParcelableEntry all = new ParcelableEntry();
        all.value = checkAllLabel;
        entries.add(all);
        entries.addAll(optionEntries(options));
        return entries;
    }

    /** The options marked default, as entries (key = id): a filter's initial selection; null gives none. */
    public static ArrayList<ParcelableEntry> defaultEntries(List<? extends NamedOption> options) {
        ArrayList<ParcelableEntry> entries = new ArrayList<>();
        if (options != null) {
            for (NamedOption option : options) {
                if (option.isDefault()) {
                    entries.add(BaseMapper.toEntry(option));
                }
            }
        }
        return entries;
    }

    /** The date presets as the date-range screen reads them (count id, code label, notes start, name end). */
    public static List<ParcelableRecord> dateRanges(List<ScheduleSlot> slots) {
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

    /** The ids (keys) of the chosen entries; null gives an empty array. */
    public static JSONArray keys(List<ParcelableEntry> entries) {
        JSONArray array = new JSONArray();
        if (entries != null) {
            for (ParcelableEntry entry : entries) {
                array.put(entry.key);
            }
        }
        return array;
    }

    /** The position of the option whose id is id, or -1. */
    public static int indexOf(List<NamedOption> options, String id) {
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
    public static String defaultId(List<NamedOption> options) {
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

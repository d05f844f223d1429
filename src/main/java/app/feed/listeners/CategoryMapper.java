package app.feed.listeners;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import app.feed.NamedOption;
import app.feed.ProductFilters;
import app.feed.ScheduleSlot;
import app.feed.SelectableItem;
import app.feed.model.ParcelableEntry;
import app.feed.model.ParcelableRecord;

/**
 * Filter helper of the marketplace screens: carries the user's choices over to freshly loaded
 * filter groups and writes the chosen ids of a group as the JSON array a request sends.
 */
public class CategoryMapper {

    public final int kind;

    public CategoryMapper(int kind) {
        this.kind = kind;
    }

    /**
     * The loaded filters, with each item selected that was selected under the same id in the same
     * group of previous, and previous's sort and order. With no previous filters the loaded ones
     * are returned as they are.
     */
    public ProductFilters mergeSelections(ProductFilters loaded, ProductFilters previous) {
        if (previous == null) {
            return loaded;
        }
        for (Map.Entry<String, List<SelectableItem>> group : loaded.getFilters().entrySet()) {
            List<SelectableItem> chosen = previous.getFilters().get(group.getKey());
            if (chosen == null || group.getValue() == null) {
                continue;
            }
            for (SelectableItem item : group.getValue()) {
                for (SelectableItem old : chosen) {
                    if (old.getId() == item.getId() && old.isSelected()) {
                        item.setSelected(true);
                    }
                }
            }
        }
        loaded.setFilterSort(previous.getFilterSort());
        loaded.setFilterOrder(previous.getFilterOrder());
        return loaded;
    }

    /** The ids of the selected items, in list order; a null list gives an empty array. */
    public JSONArray toJsonIds(List<SelectableItem> items) {
        JSONArray ids = new JSONArray();
        if (items != null) {
            for (SelectableItem item : items) {
                if (item.isSelected()) {
                    ids.put(item.getId());
                }
            }
        }
        return ids;
    }

    /** The preselected choices of a filter: one entry per option flagged default; null gives none. */
    public ArrayList<ParcelableEntry> toEntries(List<? extends NamedOption> options) {
        return SelectableListBuilder.defaultEntries(options);
    }

    /** The picker list of a filter: a first "check all" row (null key), then every option (key = id, value = name). */
    public List<ParcelableEntry> toEntries(List<NamedOption> options, String checkAllLabel) {
        return SelectableListBuilder.checkAllEntries(options, checkAllLabel);
    }

    /** Date presets as the date range screen reads them: count = id, code = label, notes = start, name = end. */
    public List<ParcelableRecord> toRecords(List<ScheduleSlot> slots) {
        return SelectableListBuilder.dateRanges(slots);
    }

    /** The ids (keys) of the chosen entries as a JSON array. */
    public JSONArray toJsonValues(List<ParcelableEntry> items) {
        return SelectableListBuilder.keys(items);
    }
}

package app.feed.listeners;

import app.feed.Filters;
import app.feed.NamedOption;
import app.feed.model.ParcelableEntry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Turns the Inventory by Location filter lists into what the screens show and send: picker
 * entries, the active location group, its tab names and the JSON id arrays of a selection.
 */
public class DefaultFinder {

    /**
     * The options of one list as picker entries: first the check-all entry (no key, label), then
     * one entry per option (key = id, value = name).
     */
    public List<ParcelableEntry> find(List<NamedOption> options, String checkAllLabel) {
        return SelectableListBuilder.checkAllEntries(options, checkAllLabel);
    }

    /** The first active option, or null when none is. */
    public Filters.FilterOption findActive(List<Filters.FilterOption> options) {
        if (options != null) {
            for (Filters.FilterOption option : options) {
                if (option.active) {
                    return option;
                }
            }
        }
        return null;
    }

    /** One named option (id = code, name = description) per location group. */
    public List<NamedOption> mapCategories(List<Filters.FilterOption> options) {
        List<NamedOption> categories = new ArrayList<>();
        if (options != null) {
            for (Filters.FilterOption option : options) {
                NamedOption category = new NamedOption(option.code, option.description);
                category.setDefault(option.active);
                categories.add(category);
            }
        }
        return categories;
    }

    /** The ids (keys) of the selected entries. */
    public JSONArray toJsonArray(List<ParcelableEntry> items) {
        return SelectableListBuilder.keys(items);
    }
}

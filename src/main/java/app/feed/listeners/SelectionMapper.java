package app.feed.listeners;

import java.util.List;

import org.json.JSONArray;

import app.feed.NamedOption;
import app.feed.model.ParcelableEntry;

/**
 * The filter screens' lists: the options of a filter as picker entries (check-all entry first),
 * the options marked default as the initial selection, and a selection as the id or name arrays
 * that the summary requests send.
 */
public class SelectionMapper {

    public final int kind;

    public SelectionMapper(int kind) {
        this.kind = kind;
    }

    /** First the check-all entry (no key, title), then one entry per option. */
    public List<ParcelableEntry> mapOptions(List<NamedOption> options, String checkAllTitle) {
        return SelectableListBuilder.checkAllEntries(options, checkAllTitle);
    }

    /** The options marked default. */
    public List<ParcelableEntry> mapSelected(List<NamedOption> options) {
        return SelectableListBuilder.defaultEntries(options);
    }

    /** The ids of the chosen entries: an entry's key, or an option's id. */
    public JSONArray toJsonIds(List<?> entries) {
        JSONArray array = new JSONArray();
        if (entries != null) {
            for (Object entry : entries) {
                array.put(entry instanceof NamedOption ? ((NamedOption) entry).getId() : ((ParcelableEntry) entry).key);
            }
        }
        return array;
    }

    /** The names (values) of the chosen entries. */
    public JSONArray toJsonNames(List<ParcelableEntry> entries) {
        JSONArray array = new JSONArray();
        if (entries != null) {
            for (ParcelableEntry entry : entries) {
                array.put(entry.value);
            }
        }
        return array;
    }
}

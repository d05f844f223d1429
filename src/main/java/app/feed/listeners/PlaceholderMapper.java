package app.feed.listeners;

import java.util.List;

import org.json.JSONArray;

import app.feed.NamedOption;
import app.feed.model.ParcelableEntry;

/**
 * Turns University topics into picker entries (key = id, value = name) and writes the chosen
 * ones as the JSON id array the list request sends.
 */
public class PlaceholderMapper {

    public ParcelableEntry toEntry(NamedOption topic) {
        ParcelableEntry entry = new ParcelableEntry();
        entry.key = topic.getId();
        entry.value = topic.getName();
        return entry;
    }

    public JSONArray toJsonArray(List<ParcelableEntry> items) {
        JSONArray array = new JSONArray();
        if (items != null) {
            for (ParcelableEntry item : items) {
                array.put(item.key);
            }
        }
        return array;
    }
}

package app.feed.listeners;

import java.util.List;

import org.json.JSONArray;

import app.feed.model.ParcelableEntry;

/**
 * Writes the chosen University topics as the JSON id array the list request sends.
 */
public class PlaceholderMapper {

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

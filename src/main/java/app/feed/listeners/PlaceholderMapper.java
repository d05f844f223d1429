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
        return app.mapper.BaseMapper.toEntry(topic);
    }

    public JSONArray toJsonArray(List<ParcelableEntry> items) {
        return SelectableListBuilder.keys(items);
    }
}

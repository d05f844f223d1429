package app.mapper;

import app.feed.NamedOption;
import app.feed.model.ParcelableEntry;

/**
 * An option of a reply as the picker entry the filter screens pass around (key = id, value =
 * name).
 */
public final class BaseMapper {

    private BaseMapper() {
    }

    public static ParcelableEntry toEntry(NamedOption option) {
        ParcelableEntry entry = new ParcelableEntry();
        entry.key = option.getId();
        entry.value = option.getName();
        return entry;
    }

    public static ParcelableEntry toParcelableEntry(NamedOption option) {
        return toEntry(option);
    }
}

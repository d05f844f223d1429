package mapper;

import java.util.ArrayList;
import java.util.List;

import app.feed.NamedOption;
import app.feed.model.ParcelableEntry;

/**
 * Maps the server's option lists for the screens that hold one.
 */
public class BaseMapper {

    /** One picker entry per option (an empty list for null). */
    public static List<ParcelableEntry> map(List<NamedOption> options) {
        List<ParcelableEntry> entries = new ArrayList<>();
        if (options != null) {
            for (NamedOption option : options) {
                entries.add(app.mapper.BaseMapper.toEntry(option));
            }
        }
        return entries;
    }
}

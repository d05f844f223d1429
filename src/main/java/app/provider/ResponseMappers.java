package app.provider;

import java.util.Collections;
import java.util.List;

import app.audit2.AuditSection;
import app.audit2.MenuItem2;
import app.audit2.PositionComparator;
import reactive.functions.Function;

/**
 * Shared steps of the response flows.
 */
public final class ResponseMappers {

    /** Orders the fields of each audit section, and of each of its groups, by their position. */
    public static final Function<List<AuditSection>, List<AuditSection>> SECTIONS = sections -> {
        for (AuditSection section : sections) {
            Collections.sort(section.items, PositionComparator.INSTANCE);
            for (List<MenuItem2> group : section.groupedItems) {
                Collections.sort(group, PositionComparator.INSTANCE);
            }
        }
        return sections;
    };

    private ResponseMappers() {
    }
}

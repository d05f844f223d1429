package app.feed.listeners;

import java.util.ArrayList;
import java.util.List;

import app.feed.NamedOption;

/**
 * Builds the rows of a multi-select search list: a "check all" row (no id) first, then the
 * results. A result keeps the check it had in the list shown before the search.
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
}

package app.feed.listeners;

import app.feed.NamedOption;
import app.feed.ReportPage;
import app.feed.model.AccountsPayableItem;
import app.feed.model.ParcelableEntry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * The accounts payable filter lists as picker entries, the chosen entries as the id arrays the
 * summary request sends, and the aging graph rows as the parcels the graph screen takes.
 */
public class StringArrayMapper {

    /** First the check-all entry (no key, label), then one entry per option (key = id). */
    public List<ParcelableEntry> map(List<NamedOption> options, String checkAllLabel) {
        return SelectableListBuilder.checkAllEntries(options, checkAllLabel);
    }

    /** The ids (keys) of the chosen entries. */
    public JSONArray serialize(List<ParcelableEntry> entries) {
        return SelectableListBuilder.keys(entries);
    }

    public ArrayList<AccountsPayableItem> toGraphItems(List<? extends ReportPage.GraphNode> nodes) {
        ArrayList<AccountsPayableItem> items = new ArrayList<>();
        if (nodes != null) {
            for (ReportPage.GraphNode node : nodes) {
                AccountsPayableItem item = new AccountsPayableItem();
                item.label = node.label;
                item.type = node.type;
                item.value = node.value;
                item.source = node.source;
                item.target = node.target;
                item.weight = node.weight;
                items.add(item);
            }
        }
        return items;
    }
}

package app.search.list;

import android.view.View;
import android.widget.ExpandableListView;

import com.talbelix.parkstreet.view.marketPlace.orderPreferences.submenusearchlist.SearchFieldGroupChildFragment;

/**
 * Handles group clicks for the fragment's adapter, keeping at most one selected key.
 */
public final class GroupClickHandler implements ExpandableListView.OnGroupClickListener {

    public final SearchFieldGroupChildFragment fragment;

    public GroupClickHandler(SearchFieldGroupChildFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Callback method to be invoked when a group in this expandable list has
     * been clicked.
     *
     * @param parent   The ExpandableListView where the click happened
     * @param v        The view within the expandable list/ListView that was
     *                 clicked
     * @param groupPosition The group position that was clicked
     * @param id       The row id of the group that was clicked
     * @return True if the click was handled
     */

    @Override
    public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

        SearchFieldGroupAdapter adapter = fragment.adapter;
        // Earlier selections are dropped so that at most one key remains after this click.
        if(!adapter.selectedKeys.isEmpty()) {
            adapter.selectedKeys.clear();
            adapter.notifyDataSetChanged();
        }
        // Toggles the stored flag. Returning false lets the list do its own expand or collapse as
        // well.
        adapter.groups.get(groupPosition).setExpanded(!adapter.groups.get(groupPosition).isExpanded());
        // A group without options is itself the selectable item, so its id becomes the selection.
        if(adapter.groups.get(groupPosition).getOptions()==null || adapter.groups.get(groupPosition).getOptions().isEmpty()) {
            adapter.selectedKeys.add(adapter.groups.get(groupPosition).getId());
        }
        // Every option in every group is reset to unchecked, enabled and not clickable.
        for(int i=0; i<adapter.groups.size();i++) {
            if(adapter.groups.get(i).getOptions()!=null ) {
                for (int j = 0; j < adapter.groups.get(i).getOptions().size(); j++) {
                    adapter.groups.get(i).getOptions().get(j).setCheck(false);
                    adapter.groups.get(i).getOptions().get(j).setEnabled(true);
                    adapter.groups.get(i).getOptions().get(j).setClickable(false);
                }
            }
        }

        fragment.adapter.notifyDataSetChanged();
        return false;
    }
}

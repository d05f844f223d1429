/*
 * Feeds an ExpandableListView with PreferenceGroup rows and their PreferenceOption children, using
 * list positions as ids. groups must be assigned before the view queries the adapter, because the
 * counts read it directly. selectedKeys is shared with the group click handler in this package: a
 * group row shows as checked when its id is in the list, and applyFilter expands groups that hold
 * an option whose id is in it. After groups or selectedKeys change, notifyDataSetChanged redraws
 * the rows, and applyFilter brings the view's expand state in line with each group's expanded
 * flag.
 */
package app.search.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.parkstreet.R;

import java.util.ArrayList;
import java.util.List;

import app.feed.OrderPreferenceResult.PreferenceGroup;
import app.feed.OrderPreferenceResult.PreferenceOption;

public class SearchFieldGroupAdapter extends BaseExpandableListAdapter {
    public Context context;
    public List<PreferenceGroup> groups;
    /**
     * Starts empty and holds ids that getGroupView matches against group ids and applyFilter
     * matches against option ids.
     */
    public List<String> selectedKeys = new ArrayList<>();

    public SearchFieldGroupAdapter(Context context) {

        this.context = context;
    }

    public void applyFilter(String searchText, ExpandableListView expandableListView) {
        // TextUtils.isEmpty treats both null and "" as no search.
        if (TextUtils.isEmpty(searchText)) {
            if (groups != null) {
                for (int i = 0; i < groups.size(); i++) {
                    // Each group starts collapsed and is reopened only if one of its options has a
                    // selected id; the break leaves just the key loop.
                    groups.get(i).setExpanded(false);
                    List<PreferenceOption> options = groups.get(i).getOptions();
                    if (options != null) {
                        for (int j = 0; j < options.size(); j++) {
                            for (int k = 0; k < selectedKeys.size(); k++) {
                                if (options.get(j).getId().equals(selectedKeys.get(k))) {
                                    groups.get(i).setExpanded(true);
                                    break;
                                }
                            }
                        }
                    }
                    // The group's flag is then pushed to the list view so the widget matches the
                    // model.
                    if (groups.get(i).isExpanded()) {
                        expandableListView.expandGroup(i);
                    } else {
                        expandableListView.collapseGroup(i);
                    }
                }
            }
        } else {
            if (groups != null) {
                for (int i = 0; i < groups.size(); i++) {
                    // Any non-empty search text expands every group, whatever the selection.
                    groups.get(i).setExpanded(true);
                    expandableListView.expandGroup(i);
                }
            }
        }
    }

    /**
     * Copies id, name, expanded and check from the first group onto the second; the target's
     * options are left as they were.
     */
    public final void copyGroup(PreferenceGroup preferenceGroup, PreferenceGroup group) {
        group.setId(preferenceGroup.getId());
        group.setName(preferenceGroup.getName());
        group.setExpanded(preferenceGroup.isExpanded());
        group.setCheck(preferenceGroup.isCheck());
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getOptions().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Positions serve as ids, and hasStableIds returns false to match.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView,
                             ViewGroup parent) {

        final ViewHolder holder;

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A recycled view is reused as it is; only an empty slot inflates row_child.
            convertView = infalInflater.inflate(R.layout.row_child, null);
        }

        holder = new ViewHolder();

        holder.tvName = (CheckedTextView) convertView
                .findViewById(R.id.tvName);
        holder.tvArrow = (TextView) convertView
                .findViewById(R.id.tvGroupArrow);
        List<PreferenceOption> options = groups.get(groupPosition).getOptions();

        // In child rows the option name goes into the tvGroupArrow text, while tvName only carries
        // the checked, clickable and enabled state.
        holder.tvArrow.setText(options.get(childPosition).getName());
        holder.tvName.setChecked(options.get(childPosition).isCheck());
        holder.tvName.setClickable(options.get(childPosition).isClickable());
        holder.tvName.setEnabled(options.get(childPosition).isEnabled());

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<PreferenceOption> options = groups.get(groupPosition).getOptions();
        // Groups without an options list report no children, so the list requests no child rows
        // for them.
        return options == null ? 0 : options.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // Throws if groups has not been assigned yet.
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded,
                             View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.row_group, null);
        }

        ViewHolder holder = new ViewHolder();
        holder.tvArrow = (TextView) convertView
                .findViewById(R.id.tvGroupArrow);
        holder.tvName = (CheckedTextView) convertView
                .findViewById(R.id.tvName);
        holder.toggleCollapseButton = (ImageView) convertView
                .findViewById(R.id.toggleCollapseButton);
        List<PreferenceOption> options = groups.get(groupPosition).getOptions();
        // Groups with options show their name beside a collapse toggle; groups without options
        // show it in the checkable tvName instead.
        if (options != null && !groups.get(groupPosition).getOptions().isEmpty()) {
            holder.tvArrow.setVisibility(View.VISIBLE);
            holder.tvArrow.setText(groups.get(groupPosition).getName());
            holder.tvName.setVisibility(View.GONE);
            holder.toggleCollapseButton.setVisibility(View.VISIBLE);
        } else {
            holder.tvArrow.setVisibility(View.GONE);
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvName.setText(groups.get(groupPosition).getName());
            holder.toggleCollapseButton.setVisibility(View.GONE);
        }
        // The toggle icon is turned 180 degrees while the group is expanded.
        holder.toggleCollapseButton.setRotation(groups.get(groupPosition).isExpanded() ? 180.0f : 0.0f);
        // The row is checked when any key matches the group id, and unchecked otherwise.
        holder.tvName.setChecked(selectedKeys.contains(groups.get(groupPosition).getId()));

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row accepts selection, whatever its enabled flag.
        return true;
    }

    private static class ViewHolder {
        TextView tvArrow;
        CheckedTextView tvName;
        ImageView toggleCollapseButton;
    }

}

// Stand-in for the thoughtbot expandable-recyclerview library's adapter (not served by any registry
// here): groups (he.a_2) and their items flattened into RecyclerView rows, groups expanded and
// collapsed by their row. The subclass creates and binds the group and child rows.
package expandable;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.menu.Position;

public abstract class ExpandableAdapter<GVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int GROUP_VIEW_TYPE = 2;
    private static final int CHILD_VIEW_TYPE = 1;

    private final List<? extends he.a_2<?>> groupList;
    private final boolean[] expanded;
    public final FlatList flatList = new FlatList();
    public final FlatList positionResolver = flatList;
    public final ExpandController expandController = new ExpandController();

    public ExpandableAdapter(List<? extends he.a_2<?>> groups) {
        this.groupList = groups;
        this.expanded = new boolean[groups.size()];
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent);

    public abstract void onBindGroupViewHolder(GVH holder, int groupIndex, boolean isExpanded);

    public abstract void onBindChildViewHolder(CVH holder, int groupIndex, int childIndex);

    @Override
    public int getItemCount() {
        int count = 0;
        for (int g = 0; g < groupList.size(); g++) {
            count += 1 + (expanded[g] ? groupList.get(g).items.size() : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return flatList.getItem(position).isGroup ? GROUP_VIEW_TYPE : CHILD_VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == GROUP_VIEW_TYPE ? onCreateGroupViewHolder(parent) : onCreateChildViewHolder(parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FlatItem item = flatList.getItem(position);
        if (item.isGroup) {
            onBindGroupViewHolder((GVH) holder, item.groupIndex, expanded[item.groupIndex]);
        } else {
            onBindChildViewHolder((CVH) holder, item.groupIndex, item.childIndex);
        }
    }

    /** Whether the group at a flat position is expanded (false for no row). */
    public boolean isGroupExpanded(int flatPosition) {
        if (flatPosition < 0 || flatPosition >= getItemCount()) {
            return false;
        }
        return expanded[flatList.getItem(flatPosition).groupIndex];
    }

    /** Redraws the row at a flat position (nothing for no row). */
    public void notifyFlatItemChanged(int flatPosition) {
        if (flatPosition >= 0 && flatPosition < getItemCount()) {
            notifyItemChanged(flatPosition);
        }
    }

    public void refreshItem(int flatPosition) {
        notifyFlatItemChanged(flatPosition);
    }

    /** A row: a group (childIndex -1) or one of its items. */
    public static final class FlatItem {
        public final int groupIndex;
        public final int childIndex;
        public final boolean isGroup;

        FlatItem(int groupIndex, int childIndex) {
            this.groupIndex = groupIndex;
            this.childIndex = childIndex;
            this.isGroup = childIndex < 0;
        }
    }

    /** Maps flat row positions to groups and items and back. */
    public final class FlatList {
        public FlatItem getItem(int flatPosition) {
            int row = 0;
            for (int g = 0; g < groupList.size(); g++) {
                if (row == flatPosition) {
                    return new FlatItem(g, -1);
                }
                row++;
                int size = expanded[g] ? groupList.get(g).items.size() : 0;
                if (flatPosition < row + size) {
                    return new FlatItem(g, flatPosition - row);
                }
                row += size;
            }
            throw new IndexOutOfBoundsException("no row " + flatPosition);
        }

        public Position resolvePosition(int flatPosition) {
            FlatItem item = getItem(flatPosition);
            return new Position(item.groupIndex, item.childIndex);
        }

        /** The group's row, or -1 for no group. */
        public int getFlatPosition(int groupIndex) {
            if (groupIndex < 0 || groupIndex >= groupList.size()) {
                return -1;
            }
            int row = 0;
            for (int g = 0; g < groupIndex; g++) {
                row += 1 + (expanded[g] ? groupList.get(g).items.size() : 0);
            }
            return row;
        }

        /** An item's row (the group's for child -1), or -1 while its group is collapsed. */
        public int getChildFlatPosition(int groupIndex, int childIndex) {
            int groupRow = getFlatPosition(groupIndex);
            if (childIndex < 0 || groupRow < 0) {
                return groupRow;
            }
            return expanded[groupIndex] ? groupRow + 1 + childIndex : -1;
        }

        public int resolveIndex(int groupIndex, int childIndex) {
            return getChildFlatPosition(groupIndex, childIndex);
        }
    }

    /** Expands or collapses the group of a flat row. */
    public final class ExpandController {
        public void toggle(int flatPosition) {
            if (flatPosition < 0 || flatPosition >= getItemCount()) {
                return;
            }
            int group = flatList.getItem(flatPosition).groupIndex;
            expanded[group] = !expanded[group];
            notifyDataSetChanged();
        }
    }
}

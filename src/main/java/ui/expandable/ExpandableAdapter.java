package ui.expandable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class
ExpandableAdapter<S extends ExpandableGroup<C>, C, SVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int GROUP_VIEW_TYPE = 1;
    private static final int CHILD_VIEW_TYPE = 2;

    public int groupViewType = GROUP_VIEW_TYPE;
    public int childViewType = CHILD_VIEW_TYPE;

    public List<S> groups;
    public List<FlatItem<S, C>> flatItems;


    /**
     * Takes in a list of multi-level {@link ExpandableGroup} items and flattens them into
     * top-level, single {@link FlatItem} items to be used in a RecyclerView.
     *
     * @param groups the list of {@link ExpandableGroup} to flatten
     */
    public final List<FlatItem<S, C>> flatten(List<S> groups) {
        List<FlatItem<S, C>> flatList = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            S group = groups.get(i);
            flatList.add(new FlatItem<S, C>(group, i));

            List<C> children = group.getChildren();
            for (int j = 0; j < children.size(); j++) {
                flatList.add(new FlatItem<S, C>(children.get(j), i, j));
            }
        }

        return flatList;
    }


}

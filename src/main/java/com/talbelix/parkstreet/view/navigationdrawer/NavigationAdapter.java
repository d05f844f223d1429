/*
 * Drives a two-level navigation list in which groups expand to show their menu items and one group
 * or child is highlighted. selectItem handles a group click: it expands the group and collapses
 * the one opened before. For a group without items it also moves the highlight and sends the group
 * name to the drawer fragment. selectByName sets the highlight from a title. The bind methods read
 * selectedGroup and selectedChild, so each change to them must be followed by a notify call.
 */
package com.talbelix.parkstreet.view.navigationdrawer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import accountoverview.RouterClickListener;
import com.parkstreet.R;
import app.drawer.NavigationMenuGroup;
import app.drawer.NavigationItemListener;
import app.drawer.NavigationMenuItem;
import app.drawer2.NavigationItemViewHolder;
import app.drawer2.PlaceholderViewHolder;
import expandable.ExpandableAdapter;

import java.util.List;

public class NavigationAdapter extends ExpandableAdapter<NavigationAdapter.GroupHolder, NavigationAdapter.MenuHolder>
        implements ProfileDrawerComponent, NavigationItemListener {
    public List<NavigationMenuGroup> groups;
    public NavigationListener listener;
    /**
     * Group index of the last group handled by selectItem, used to collapse that group when
     * another opens; it is -1 before the first click.
     */
    public int selectedPosition = -1;
    /**
     * selectedGroup and selectedChild name the highlighted row; a selectedChild of -1 means the
     * group row itself is highlighted.
     */
    public int selectedGroup = 0;
    public int selectedChild = -1;
    public NavigationAdapter(final List<NavigationMenuGroup> groups, NavigationListener listener){
        super(groups);
        this.groups = groups;
        this.listener = listener;
    }
    /**
     * Toggles the group at the given flat position and collapses the previously selected group.
     * Groups without sub menus are reported to the drawer fragment.
     *
     * @param position flat position of the clicked group
     * @return always false
     */
    public boolean selectItem(int position) {
        // The toggle comes first, so isGroupExpanded below reports the state after this click.
        expandController.toggle(position);
        int groupPos = flatList.getItem(position).groupIndex;
        // The previous group is collapsed and redrawn only when this click opened a different
        // group.
        if(isGroupExpanded(position) && flatList.getFlatPosition(selectedPosition) != position){
            if(isGroupExpanded(flatList.getFlatPosition(selectedPosition))) {
                expandController.toggle(flatList.getFlatPosition(selectedPosition));
                notifyFlatItemChanged(flatList.getFlatPosition(selectedPosition));
            }
        }
        selectedPosition = groupPos;
        notifyFlatItemChanged(flatList.getFlatPosition(groupPos));

        // A group with no items is a destination on its own, so it takes the highlight.
        if(groups.get(groupPos).items.size() == 0)

        {
           // The last group keeps the old highlight but still reports its name. For other groups
           // the old child row is redrawn before the selection moves, and the new row after it.
           if(groupPos != groups.size() - 1) {// not last group
                notifyFlatItemChanged(flatList.getChildFlatPosition(selectedGroup,selectedChild));
                selectedGroup = groupPos;
                selectedChild = -1;
                notifyFlatItemChanged(flatList.getChildFlatPosition(groupPos,selectedChild));
            }
            ((NavigationDrawerFragment) listener).titleData.i(groups.get(groupPos).name);
        }


        return false;
    }

    /**
     * Scans groups in order and stops at the first match. A group name matches ignoring case and
     * is checked before that group's items, while item titles must match exactly. For example, a
     * name equal to the second item of group 1 sets selectedGroup to 1 and selectedChild to 1, and
     * expands group 1 if it is closed. With no match both become -1, so no row is highlighted.
     */
    public void selectByName(String name) {
        boolean isMainSelection = false;
        for(int index=0; index < groups.size();index++ ){
            if(groups.get(index).name.equalsIgnoreCase(name)){
                selectedGroup = index;
                selectedChild = -1;
                notifyDataSetChanged();
                isMainSelection = true;
                break;
            }
           List<NavigationMenuItem> subMenuList = groups.get(index).items;
            if(subMenuList != null){
                for(int j=0;j<subMenuList.size();j++){
                    if(subMenuList.get(j).getTitle().equals(name)){
                        selectedGroup = index;
                        selectedChild = j;
                        notifyDataSetChanged();
                        int groupPos = flatList.getFlatPosition(selectedGroup);
                        // selectItem expands the closed group; since the group has items, it
                        // leaves selectedGroup and selectedChild as set here.
                        if(!isGroupExpanded(groupPos))
                            selectItem(groupPos);
                        return;
                    }
                }
            }
        }

        if(!isMainSelection) {
            selectedGroup =-1;
            selectedChild = -1;
            notifyDataSetChanged();
        }

    }

    @Override
    public GroupHolder onCreateGroupViewHolder(ViewGroup parent) {
        GroupHolder holder = new GroupHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_navigation_group, parent, false));
        holder.listener = this;
        return holder;
    }

    @Override
    public MenuHolder onCreateChildViewHolder(ViewGroup parent) {
        return new MenuHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_navigation_menu, parent, false), this);
    }

    /** A group row: its name, an arrow when it has items (turned while open), highlighted when selected. */
    @Override
    public void onBindGroupViewHolder(GroupHolder holder, int groupIndex, boolean isExpanded) {
        NavigationMenuGroup group = groups.get(groupIndex);
        holder.menuNameTextView.setText(group.name);
        // The group row lights up only while none of its children is selected.
        holder.menuNameTextView.setSelected(groupIndex == selectedGroup && selectedChild == -1);
        holder.arrowImageView.setVisibility(group.items.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        holder.arrowImageView.setRotation(isExpanded ? 180f : 0f);
    }

    @Override
    public void onBindChildViewHolder(MenuHolder holder, int groupIndex, int childIndex) {
        holder.menuNameTextView.setText(groups.get(groupIndex).items.get(childIndex).getTitle());
        // A selectedChild of -1 never equals a child index, so no child is highlighted while a
        // group is selected.
        holder.menuNameTextView.setSelected(groupIndex == selectedGroup && childIndex == selectedChild);
    }

    public interface NavigationListener {


    }

    public static class GroupHolder extends NavigationItemViewHolder{
        @BindView(R.id.menuNameTextView)
        public TextView menuNameTextView;

        @BindView(R.id.menuImageView)
        public ImageView menuImageView;
        @BindView(R.id.arrowImageView)
        public ImageView arrowImageView;

        public GroupHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public static class MenuHolder extends PlaceholderViewHolder {

        public static final int DEFAULT_VALUE;

        @BindView(R.id.menuNameTextView)
        public TextView menuNameTextView;

        static {
            DEFAULT_VALUE = 0;
        }

        public MenuHolder(View view, ProfileDrawerComponent profileDrawerComponent) {
            super(view);
            ButterKnife.bind(this, view);
            // Child clicks go to a RouterClickListener that is given this holder and the component
            // passed in.
            view.setOnClickListener(new RouterClickListener(this,profileDrawerComponent));
        }
    }
}

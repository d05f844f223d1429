package ui.expandable;

/**
 * FlatItem used to create flat list of {@link ExpandableGroup} items and their children.
 */
public class FlatItem<S extends ExpandableGroup<C>, C> {
    /**
     * group is set only by the group constructor. For child items it stays null, so read it only
     * when isGroup is true.
     */
    public S group;
    public C child;

    public int groupIndex;
    public int childIndex;

    // True if the item is {@link ExpandableGroup}, false if its a child
    public boolean isGroup;

    /**
     * Constructor for an Expandable {@link ExpandableGroup}
     *
     * @param group {@link ExpandableGroup}
     * @param index the group index
     */
    public FlatItem(S group, int index) {
        this.group = group;
        this.groupIndex = index;
        this.isGroup = true;
        // A childIndex of -1 marks a group row. Child rows always carry an index of 0 or more.
        this.childIndex = -1;
    }

    /**
     * Constructor for a child in an Expandable {@link ExpandableGroup}
     *
     * @param child      the child {@link C}
     * @param groupIndex index of the {@link ExpandableGroup} it belongs to.
     * @param index      the index of the child
     */
    public FlatItem(C child, int groupIndex, int index) {
        this.child = child;
        this.groupIndex = groupIndex;
        this.isGroup = false;
        this.childIndex = index;
    }
}

package ui.expandable;

import java.util.List;

public interface ExpandableGroup<C> {
    /**
     * Returns a list of items that should be used as the underlying
     * child items of the parent expandable list view.
     *
     * @return a list of {@link C} objects that are the underlying children of the
     * parent expandable list view.
     */
    List<C> getChildren();
}

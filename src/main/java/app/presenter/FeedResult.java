/*
 * Groups a list of Code children under a tag string for an expandable list; getChildren returns
 * the stored list itself.
 */
package app.presenter;

import java.util.List;

import app.feed.Code;
import ui.expandable.ExpandableGroup;

public class FeedResult implements ExpandableGroup<Code>
{
    public final List<Code> items;
    public final String tag;

    public FeedResult(final List<Code> items, final String tag)
    {
        this.items = items;
        this.tag = tag;
    }

    @Override
    public List<Code> getChildren() {
        return items;
    }
}

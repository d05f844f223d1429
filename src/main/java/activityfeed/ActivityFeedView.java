/*
 * Screen callbacks: show one group's options, show the empty state, or set one row's flag.
 */
package activityfeed;

import java.util.List;

import app.feed.Groups;
import presentation.base.BaseView;

public interface ActivityFeedView extends BaseView {
    void showCategories(List<? extends Groups.Option> activeCategories);

    void showNoData();

    void setActive(int position, boolean active);
}

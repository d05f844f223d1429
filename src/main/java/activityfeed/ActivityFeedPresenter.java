/*
 * Loads feed category settings and switches one category on or off by position.
 */
package activityfeed;

import presentation.base.RetryableView;

public interface ActivityFeedPresenter extends RetryableView {
    void loadSettings();

    void setActive(int position, boolean active);
}

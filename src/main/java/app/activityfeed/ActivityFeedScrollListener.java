/*
 * Forwards endless-scroll load requests to the presenter with the fragment adapter's load-more
 * flag and item counts, leaving the decision to fetch to showPagination. The first-visible and
 * scroll-delta hooks do nothing.
 */
package app.activityfeed;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.listener.EndlessScrollListener;

import com.talbelix.parkstreet.view.activityfeed.ActivityFeedFragment;

public class ActivityFeedScrollListener extends EndlessScrollListener {

    public final ActivityFeedFragment fragment;

    public ActivityFeedScrollListener(ActivityFeedFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onFirstVisibleChanged(int firstVisibleItem) {

    }

    @Override
    public void onScrollDeltaChanged(int delta) {

    }

    @Override
    public void onLoadNextPage(int page) {
        // The page argument from the base listener is ignored; the presenter keeps its own page
        // counter.
        fragment.view.showPagination(fragment.adapter.loadMoreVisible, fragment.adapter.getItemCount(), fragment.adapter.items.size());
    }

}

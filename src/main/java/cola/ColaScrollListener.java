/*
 * Endless-scroll listener for the cola fragment that ignores first-visible and scroll-delta
 * changes. When the base class asks for the next page, it passes the adapter's load-more flag,
 * item count and backing list size to the presenter's updateCounts.
 */
package cola;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talbelix.parkstreet.view.colas.ColaFragment;

import app.listener.EndlessScrollListener;

public class ColaScrollListener extends EndlessScrollListener {

    public final ColaFragment fragment;

    public ColaScrollListener(ColaFragment fragment, LinearLayoutManager manager) {
        super(manager);
        this.fragment = fragment;
    }

    @Override
    public void onFirstVisibleChanged(int firstVisibleItem) {

    }

    @Override
    public void onScrollDeltaChanged(int deltaY) {

    }

    /**
     * The page number is not forwarded; the presenter receives only the adapter counts.
     */
    @Override
    public void onLoadNextPage(int page) {
        // Hands the adapter's current state to the presenter
        fragment.presenter.updateCounts(fragment.adapter.showLoadMore,
                fragment.adapter.getItemCount(), fragment.adapter.items.size());
    }
}

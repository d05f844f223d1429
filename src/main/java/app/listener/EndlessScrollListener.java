/*
 * Requests more pages of a RecyclerView as it scrolls. Each scroll event first reports dy and the
 * first visible position to the subclass. It then compares item counts from the supplied layout
 * manager to decide whether the next page is due. After a request the loading flag stays set until
 * the item count grows past the count seen at the last load, so only one page is requested at a
 * time.
 */
package app.listener;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    public int previousTotal = 0; // The total number of items in the dataset after the last load
    public boolean loading = true; // True if we are still waiting for the last set of data to load.
    public int visibleItemCount, totalItemCount, firstVisibleItem;
    public int currentPage = 1;

    /**
     * Only the manager passed to the constructor is set; with neither set, the counts keep their
     * previous values.
     */
    public LinearLayoutManager linearLayoutManager;
    public GridLayoutManager gridLayoutManager;

    public EndlessScrollListener(GridLayoutManager gridLayoutManager) {
        this.gridLayoutManager = gridLayoutManager;
    }

    public EndlessScrollListener(LinearLayoutManager linearLayoutManager) {
        this.linearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        onScrollDeltaChanged(dy);

        visibleItemCount = recyclerView.getChildCount();
        if (linearLayoutManager != null) {
            totalItemCount = linearLayoutManager.getItemCount();
            firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
        }
        if (gridLayoutManager != null) {
            totalItemCount = gridLayoutManager.getItemCount();
            firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();
        }

        onFirstVisibleChanged(firstVisibleItem);

        if (loading) {
            // Because loading starts true and previousTotal starts at 0, the first batch of items
            // clears the flag without requesting a page.
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }
        // Fires when the visible window ends within one item of the list's end: with 20 items, 5
        // visible and first visible 14, 15 <= 15, so page 2 is requested.
        if (!loading && (totalItemCount - visibleItemCount)
                <= (firstVisibleItem + 1)) {

            onLoadNextPage(++currentPage);
            loading = true;
        }
    }

    /**
     * Restores the starting state, so the next growth in item count is measured from zero and the
     * next request is again for page 2.
     */
    public void resetState() {
        this.previousTotal = 0;
        this.loading = true;
        this.firstVisibleItem = 0;
        this.visibleItemCount = 0;
        this.totalItemCount = 0;
        this.currentPage = 1;
    }

    public abstract void onLoadNextPage(int currentPage);

    public abstract void onScrollDeltaChanged(int dy);

    public abstract void onFirstVisibleChanged(int position);
}

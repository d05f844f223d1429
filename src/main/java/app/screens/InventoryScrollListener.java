/*
 * Endless-scroll hook for the inventory list. When the base listener asks for the next page, it
 * hands the fragment's summary adapter state to the presenter; first-visible and scroll-delta
 * changes are ignored.
 */
package app.screens;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talbelix.parkstreet.view.inventory.InventoryByLocationFragment;

import app.listener.EndlessScrollListener;

public class InventoryScrollListener extends EndlessScrollListener {
    public final InventoryByLocationFragment fragment;

    public InventoryScrollListener(InventoryByLocationFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onFirstVisibleChanged(int previousFirstVisible) {
    }

    @Override
    public void onLoadNextPage(int page) {
        // The page number is not used; the presenter gets the load-more flag, the adapter's item
        // count and the size of its items list, in that order.
        fragment.presenter.onScrolled(fragment.summaryAdapter.loadMoreVisible, fragment.summaryAdapter.getItemCount(), fragment.summaryAdapter.items.size());
    }

    @Override
    public void onScrollDeltaChanged(int deltaChanged) {

    }
}

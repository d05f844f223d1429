/*
 * Connects the catalog grid's endless scrolling to the presenter. Only the page-load callback
 * acts, passing the adapter's load-more flag and item count to onScrolled, which decides whether
 * to fetch; the base class's page number is not used.
 */
package app.marketplace;

import androidx.recyclerview.widget.GridLayoutManager;

import app.listener.EndlessScrollListener;

import com.talbelix.parkstreet.view.marketPlace.CatalogAdapter;
import com.talbelix.parkstreet.view.marketPlace.CatalogFragment;

public final class CatalogScrollListener extends EndlessScrollListener {

    public final CatalogFragment fragment;

    public CatalogScrollListener(CatalogFragment catalogFragment, GridLayoutManager gridLayoutManager) {
        super(gridLayoutManager);
        this.fragment = catalogFragment;
    }

    @Override
    public void onFirstVisibleChanged(int firstVisibleItemPosition) {

    }

    @Override
    public void onScrollDeltaChanged(int dy) {

    }

    @Override
    public void onLoadNextPage(int page) {
        CatalogScreen catalogScreen = fragment.getPresenter();
        CatalogAdapter adapter = fragment.adapter;
        // Both values become null when the adapter is missing, which makes onScrolled return
        // without loading.
        Boolean loadMoreVisible = adapter == null ? null : Boolean.valueOf(adapter.loadMoreVisible);
        CatalogAdapter adapter2 = fragment.adapter;
        catalogScreen.onScrolled(loadMoreVisible, adapter2 != null ? Integer.valueOf(adapter2.getItemCount()) : null);
    }
}

/*
 * Turns endless-scroll page events into a load-more check. It does not use the page number it is
 * given; it passes the adapter's load-more flag, item count and pending position to the presenter,
 * which decides whether to fetch.
 */
package billing;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talbelix.parkstreet.view.marketPlace.billing.BillingAdapter;

import app.listener.EndlessScrollListener;

public final class BillingScrollListener extends EndlessScrollListener {
    public final BillingFragment view;

    public BillingScrollListener(BillingFragment view, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.view = view;
    }

    @Override
    public void onScrollDeltaChanged(int deltaY) {
    }

    @Override
    public void onFirstVisibleChanged(int firstVisibleItemPosition) {
    }

    @Override
    public void onLoadNextPage(int page) {
        view.getPresenter().onLoadMore(view.adapter.loadMoreVisible, view.adapter.getItemCount(), view.adapter.pendingPosition);
    }
}

/*
 * Paging hook for the chargebacks list: it reacts only to the next-page event and ignores
 * first-visible and scroll-delta changes.
 */
package app.chargebacks;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talbelix.parkstreet.view.chargeback.ChargebacksFragment;

import app.listener.EndlessScrollListener;

public final class ChargebacksScrollListener extends EndlessScrollListener {

    public final ChargebacksFragment fragment;

    public ChargebacksScrollListener(ChargebacksFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onFirstVisibleChanged(int firstVisibleChildPosition) {
    }

    @Override
    public void onScrollDeltaChanged(int dy) {
    }

    @Override
    public void onLoadNextPage(int number) {
        // Forwards the adapter's load-more flag, item count and last position to the presenter's
        // applyFilters. With no adapter yet it passes null, null and 0.
        fragment.getPresenter().applyFilters(fragment.adapter != null ? fragment.adapter.showLoadMore : null,
                fragment.adapter != null ? fragment.adapter.getItemCount() : null,
                fragment.adapter != null ? fragment.adapter.lastPosition : 0);
    }
}

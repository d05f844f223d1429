/*
 * Connects endless scrolling on the purchase-order list to the presenter. When the base listener
 * asks for the next page, it reads the adapter's loading flag, item count and pending position and
 * passes them to onScrolled, which decides whether to fetch. The scroll-delta and first-visible
 * callbacks do nothing.
 */
package app.purchaseorder;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talbelix.parkstreet.view.purchaseorder.PurchaseOrderListFragment;
import com.talbelix.parkstreet.view.purchaseorder.PurchaseOrderSummaryAdapter;

import app.listener.EndlessScrollListener;

public final class PurchaseOrderScrollListener extends EndlessScrollListener {
    public final PurchaseOrderListFragment fragment;

    public PurchaseOrderScrollListener(PurchaseOrderListFragment purchaseOrderListFragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.fragment = purchaseOrderListFragment;
    }

    @Override
    public void onScrollDeltaChanged(int i) {
    }

    @Override
    public void onFirstVisibleChanged(int i) {
    }

    @Override
    public void onLoadNextPage(int i) {
        PurchaseOrderListFragment purchaseOrderListFragment = this.fragment;
        // With no adapter, nothing is reported, so scrolling before the list is set up never loads
        // a page.
        if (purchaseOrderListFragment.adapter != null) {
            int pendingPosition = 0;
            PurchaseOrderPresenter presenter = purchaseOrderListFragment.getPresenter();
            PurchaseOrderSummaryAdapter adapter = purchaseOrderListFragment.adapter;
            Boolean loadingMore = adapter == null ? null : Boolean.valueOf(adapter.doit);
            PurchaseOrderSummaryAdapter countAdapter = purchaseOrderListFragment.adapter;
            Integer itemCount = countAdapter == null ? null : Integer.valueOf(countAdapter.getItemCount());
            PurchaseOrderSummaryAdapter positionAdapter = purchaseOrderListFragment.adapter;
            if (positionAdapter != null) {
                pendingPosition = positionAdapter.pendingPosition;
            }
            // The presenter gets the raw values and makes the paging decision itself.
            presenter.onScrolled(loadingMore, itemCount, pendingPosition);
        }
    }
}

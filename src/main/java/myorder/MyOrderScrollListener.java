/*
 * Forwards scroll events from the order list to the fragment's presenter. A scroll delta becomes a
 * loadPage call. A next-page request becomes an updateSummary call carrying the adapter's
 * load-more flag, its item count and its selected position. The first-visible callback does
 * nothing.
 */
package myorder;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.listener.EndlessScrollListener;

import com.talbelix.parkstreet.view.myorder.MyOrderFragment;
import com.talbelix.parkstreet.view.myorder.MyOrderSummaryAdapter;

public final class MyOrderScrollListener extends EndlessScrollListener {
    public final MyOrderFragment fragment;

    @Override
    public void onFirstVisibleChanged(int i) {
    }

    public MyOrderScrollListener(MyOrderFragment myOrderFragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.fragment = myOrderFragment;
    }

    @Override
    public void onLoadNextPage(int i) {
        MyOrderFragment myOrderFragment = this.fragment;
        // No summary is sent while the fragment has no adapter.
        if (myOrderFragment.adapter != null) {
            MyOrderView presenter = myOrderFragment.getPresenter();
            MyOrderSummaryAdapter myOrderSummaryAdapter = this.fragment.adapter;
            int selectedPage = 0;
            // The adapter is read afresh for each value, so if it has become null since the check
            // above, the flag and the count pass as null and selectedPage stays 0.
            Boolean showLoadMore = myOrderSummaryAdapter == null ? null : Boolean.valueOf(myOrderSummaryAdapter.showLoadMore);
            MyOrderSummaryAdapter myOrderSummaryAdapter2 = this.fragment.adapter;
            Integer itemCount = myOrderSummaryAdapter2 == null ? null : Integer.valueOf(myOrderSummaryAdapter2.getItemCount());
            MyOrderSummaryAdapter myOrderSummaryAdapter3 = this.fragment.adapter;
            if (myOrderSummaryAdapter3 != null) {
                selectedPage = myOrderSummaryAdapter3.selectedPosition;
            }
            presenter.updateSummary(showLoadMore, itemCount, selectedPage);
        }
    }

    @Override
    public void onScrollDeltaChanged(int i) {
        this.fragment.getPresenter().loadPage(i);
    }
}

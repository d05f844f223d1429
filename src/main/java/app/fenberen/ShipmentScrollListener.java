/*
 * Forwards scroll events from the fragment's list to its presenter. onLoadNextPage ignores the
 * page number computed by the base listener and passes the adapter's load-more flag, item count
 * and shipment count, leaving both the decision and the page counter to onScrolled.
 */
package app.fenberen;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.listener.EndlessScrollListener;

import com.talbelix.parkstreet.view.fenberen.FenbeRenFragment;
import com.talbelix.parkstreet.view.fenberen.FenbeRenSummaryAdapter;

public class ShipmentScrollListener extends EndlessScrollListener {

    public final FenbeRenFragment fragment;

    public ShipmentScrollListener(FenbeRenFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onLoadNextPage(int page) {
        FenbeRenSummaryAdapter adapter = this.fragment.adapter;
        this.fragment.presenter
                .onScrolled(adapter.loadMoreEnabled,
                        adapter.getItemCount(), fragment.adapter.shipments.size());
    }

    @Override
    public void onScrollDeltaChanged(int dy) {
        // The scroll delta goes to onScrollDeltaChanged, which hides or shows the add-shipment button by its sign.
        this.fragment.presenter.onScrollDeltaChanged(dy);
    }

    @Override
    public void onFirstVisibleChanged(int position) {

    }
}

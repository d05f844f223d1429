/*
 * Scroll listener for the shipment list. It passes the adapter's load-more flag, item count and
 * shipment count to the presenter, which decides whether to fetch another page. It also reports
 * scroll deltas, which the presenter uses to hide or show the add button.
 */
package app.shipping;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.listener.EndlessScrollListener;
import com.talbelix.parkstreet.view.internationalshipping.InternationalShippingFragment;

public class ShipmentScrollListener extends EndlessScrollListener {

    public final InternationalShippingFragment fragment;

    public ShipmentScrollListener(InternationalShippingFragment fragment,
            LinearLayoutManager manager) {
        super(manager);
        this.fragment = fragment;
    }

    @Override
    public void onLoadNextPage(int currentPage) {
        fragment.presenter.onLoadMore(
                fragment.shipmentAdapter.showLoadMore,
                fragment.shipmentAdapter.getItemCount(),
                fragment.shipmentAdapter.shipments.size()
        );
    }

    @Override
    public void onScrollDeltaChanged(int count) {
        fragment.presenter.onCountChanged(count);
    }

    @Override
    public void onFirstVisibleChanged(int position) { }
}

/*
 * Feeds shipment summaries to a RecyclerView and can add one trailing "load more" row while the
 * next page is fetched. The owning fragment appends to the public shipments list and sets showMore
 * directly, then calls the matching notify method itself. getItemCount, getItemViewType and
 * setLoadMoreShown all treat the footer as sitting at index shipments.size(). A tap on a row's
 * "show more" view goes through the holder to the fragment's presenter, which opens that
 * shipment's detail screen.
 */
package com.talbelix.parkstreet.view.internationalshipping;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.parkstreet.R;

import java.util.List;

import app.feed.AddressInfo;

import app.usecase.DateUtils;

public class InternationalShipmentSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<AddressInfo> shipments;
    public boolean showMore;
    public boolean showLoadMore;
    public ShowMoreListener listener;

    public interface ShowMoreListener {}

    public InternationalShipmentSummaryAdapter(List<AddressInfo>shipments, ShowMoreListener listener) {
        this.shipments = shipments;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // With 10 shipments and the footer shown this returns 11, and the extra row sits at
        // position 10.
        return shipments.size() + (showLoadMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is returned only for the footer position, which exists only while showLoadMore is
        // true; every other row is type 0, and onCreateViewHolder keys off the same two values.
        if (showLoadMore) {
            if (position < shipments.size()) {
                return 0;
            } else {
                return 1;
            }
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The footer row is static, so only shipment rows get data bound.
        if (!(viewHolder instanceof LoadMoreHolder)) {
            Holder holder = (Holder) viewHolder;
            AddressInfo summary = shipments.get(position);
            holder.destinationTextView.setText(summary.destination);
            holder.shipmentNumberTextView.setText(summary.shipmentId);
            holder.statusTextView.setText(summary.status);
            // Both dates arrive as "yyyy-MM-dd hh:mm:ss" text and are shown as, for example, "Mar
            // 5, 2021".
            holder.etaTextView.setText(DateUtils.convertDateFormat(summary.arrivalDate, "yyyy-MM-dd hh:mm:ss", "MMM d, yyyy"));
            holder.etdTextView.setText(DateUtils.convertDateFormat(summary.departureDate, "yyyy-MM-dd hh:mm:ss", "MMM d, yyyy"));
            // The same adapter-wide showMore flag applies to every row, so all rows show the link
            // or none do.
            holder.showmoreTextView.setVisibility(showMore ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == 1) {
            View loadMoreView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_load_more, parent, false);
            return new LoadMoreHolder(loadMoreView);
        } else {
            return new Holder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_international_shipping, parent, false));
        }
    }

    public static class LoadMoreHolder extends RecyclerView.ViewHolder {

        public LoadMoreHolder(View itemView) {
            super(itemView);
        }
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.shipmentNumberTextView) public TextView shipmentNumberTextView;
        @BindView(R.id.statusTextView) public TextView statusTextView;
        @BindView(R.id.attachmentTextView) public TextView etdTextView;
        @BindView(R.id.marketTextView) public TextView etaTextView;
        @BindView(R.id.destinationTextView) public TextView destinationTextView;
        @BindView(R.id.showmoreTextView) public View showmoreTextView;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.showmoreTextView)
        public void onShowMoreButtonClicked() {
            // NO_POSITION means the row is being removed or laid out again, so there is no current
            // shipment to open.
            final int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // This requires the listener to be an InternationalShippingFragment, because the
            // presenter is reached by casting the listener to that type.
            final AddressInfo shipmentInfo = shipments.get(position);
            ((InternationalShippingFragment) listener).presenter.openShipmentDetail(
                    ((InternationalShippingFragment) listener).getActivity(),
                    shipmentInfo.id,
                    shipmentInfo.shipmentId
            );
        }
    }

    /**
     * Callers must change the flag only when it actually flips; notifying an insert or removal
     * with no real change would leave RecyclerView's count out of step with getItemCount.
     */
    public void setLoadMoreShown(boolean showLoadMore) {
        this.showLoadMore = showLoadMore;
        if (showLoadMore) {
            // The footer's index equals the shipment count, so with 10 shipments the insert is
            // reported at position 10.
            notifyItemInserted(shipments.size());
        } else {
            notifyItemRemoved(shipments.size());
        }
    }


}

/*
 * Shows a list of ContactInfo shipments in a RecyclerView, with an optional load-more row after
 * the last shipment. getItemCount and getItemViewType both depend on loadMoreEnabled.
 * onCreateViewHolder turns type 1 into a LoadMoreViewHolder and any other type into a Holder, and
 * onBindViewHolder fills only Holder rows from the shipment at the same index. A click on a row's
 * show-more view sends that shipment's id and number to the hosting fragment's presenter.
 */
package com.talbelix.parkstreet.view.fenberen;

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

import app.feed.ContactInfo;

import app.usecase.DateUtils;

public class FenbeRenSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public OnShowMoreListener listener;

    /**
     * The caller's list is kept as given, so any change made to it later must be followed by a
     * matching notify call, or counts and positions go out of step.
     */
    public List<ContactInfo> shipments;
    /**
     * Read only in onBindViewHolder, so a change affects only rows bound after it.
     */
    public boolean showMoreVisible;
    public boolean loadMoreEnabled;

    public FenbeRenSummaryAdapter(List<ContactInfo> shipments, OnShowMoreListener callback) {
        this.shipments = shipments;
        this.listener = callback;
    }

    @Override
    public int getItemCount() {
        // With 5 shipments and load more on, this gives 6; position 5 is the load-more row.
        return shipments.size() + (loadMoreEnabled ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // When load more is off, every position is a shipment, so only the one row past the end
        // gets type 1.
        if (loadMoreEnabled) {
            if (position < shipments.size()) {
                return 0; // item
            } else {
                return 1; // load more row at the end of the list
            }
        }

        return 0; // item
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        // The load-more row has no data to bind; its layout is shown as inflated.
        if (viewHolder instanceof LoadMoreViewHolder) {
            /* load more is visible */
        } else {
            Holder holder = (Holder) viewHolder;
            // index is always below shipments.size() here, because only those positions get type 0
            // and a Holder.
            ContactInfo shipment = shipments.get(index);

            holder.destinationTextView.setText(shipment.destination);
            holder.shipmentNumberTextView.setText(shipment.shipmentNumber);
            holder.statusTextView.setText(shipment.status);
            holder.etaTextView.setText(DateUtils.convertDateFormat(shipment.estimatedArrivalDate, "yyyy-MM-dd hh:mm:ss",
                    "MMM d, yyyy"));
            holder.etdTextView.setText(DateUtils.convertDateFormat(shipment.estimatedPickupDate, "yyyy-MM-dd hh:mm:ss",
                    "MMM d, yyyy"));

            // The flag is applied on every bind, so a recycled row cannot keep the visibility of
            // the shipment it showed before.
            holder.showmoreTextView.setVisibility(showMoreVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                View progressView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_load_more, parent, false);
                return new LoadMoreViewHolder(progressView);
            // Any unknown view type also falls through to a shipment row.
            case 0: // fall through
            default:
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_international_shipping, parent, false);
                return new Holder(itemView);
        }
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        // The flag is set before notifying, so getItemCount and getItemViewType already count the
        // new row, or leave out the removed one, when RecyclerView asks.
        this.loadMoreEnabled = loadMoreEnabled;

        if (loadMoreEnabled) {
            // shipments.size() is the position of the load-more row, just past the last shipment.
            notifyItemInserted(shipments.size());
        } else {
            notifyItemRemoved(shipments.size());
        }
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.shipmentNumberTextView)
        public TextView shipmentNumberTextView;

        @BindView(R.id.statusTextView)
        public TextView statusTextView;

        @BindView(R.id.attachmentTextView)
        public TextView etdTextView;

        @BindView(R.id.marketTextView)
        public TextView etaTextView;

        @BindView(R.id.destinationTextView)
        public TextView destinationTextView;

        @BindView(R.id.showmoreTextView)
        public View showmoreTextView;

        public Holder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.showmoreTextView)
        public void onShowMoreButtonClicked() {
            // NO_POSITION is returned while the holder is detached or being removed; without this
            // return, shipments.get(-1) would throw.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            ContactInfo booking = shipments.get(getAdapterPosition());

            // the listener is always the hosting FenbeRenFragment
            ((FenbeRenFragment) listener).presenter.submit(booking.id, booking.shipmentNumber);
        }
    }

    /**
     * Declares no methods, so the adapter reaches its host only through the cast in
     * onShowMoreButtonClicked.
     */
    public interface OnShowMoreListener {
    }

    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
        }
    }
}

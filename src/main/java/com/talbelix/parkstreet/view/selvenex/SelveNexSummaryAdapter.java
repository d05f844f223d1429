/*
 * Shows waiver records as rows in a RecyclerView, with an optional trailing footer row while
 * another page loads. The items list is public and is changed directly by SelveNexFragment, which
 * also sends the matching notify calls. The footer always sits at position items.size(), one past
 * the last record. Each row's show-more click reaches the fragment's presenter through the
 * listener, which must be a SelveNexFragment.
 */
package com.talbelix.parkstreet.view.selvenex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.ItemPage;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.parkstreet.R;

import java.util.List;

public class SelveNexSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ItemPage.ItemRecord> items;
    /**
     * Typed as the method-less ShowMoreListener interface, but used only by casting it to
     * SelveNexFragment.
     */
    public ShowMoreListener listener;
    /**
     * Whether rows show their show-more link; read at bind time.
     */
    public boolean showMoreVisible;
    /**
     * Whether the footer row is present; changed through setShowLoadMore so the notify calls
     * match.
     */
    public boolean showLoadMore;

    public SelveNexSummaryAdapter(List<ItemPage.ItemRecord> items, ShowMoreListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Example: 20 records give 21 items with the footer showing and 20 without it.
        return items.size() + (showLoadMore ? 1 : 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer has nothing to bind.
        if (!(holder instanceof LoadMoreHolder)) {
            Holder viewHolder = (Holder) holder;
            ItemPage.ItemRecord record = items.get(position);
            viewHolder.customerTextView.setText(record.name);
            viewHolder.cwReferenceTextView.setText(record.id);
            viewHolder.statusTextView.setText(record.status);
            // dateReqTextView shows record.code and dateSubmittedTextView shows record.type.
            viewHolder.dateReqTextView.setText(record.code);
            viewHolder.dateSubmittedTextView.setText(record.type);
            viewHolder.showmoreTextView.setVisibility(showMoreVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 1:
                View view = inflater.inflate(R.layout.row_load_more, parent, false);
                return new LoadMoreHolder(view);
            // Any unknown view type falls through to a record row.
            default:
            case 0:
                return new Holder(inflater.inflate(R.layout.row_cola_waiver, parent, false));
        }
    }

    // Type 1 is the trailing load-more row shown while the next page loads
    @Override
    public int getItemViewType(int position) {
        // Example: with 20 records and the footer shown, positions 0 to 19 are rows and position
        // 20 is the footer.
        if (showLoadMore) {
            if (position < items.size()) {
                return 0;
            } else {
                return 1;
            }
        } else {
            return 0;
        }
    }

    public void setShowLoadMore(boolean showLoadMore) {
        this.showLoadMore = showLoadMore;
        if (showLoadMore) {
            // The footer's position is items.size() both when it is added and when it is removed,
            // so records must not change between the two calls without their own notify calls.
            notifyItemInserted(items.size());
        } else {
            notifyItemRemoved(items.size());
        }
    }

    /**
     * Non-static, so a click can read the adapter's items and listener.
     */
    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.customerTextView)
        public TextView customerTextView;
        @BindView(R.id.statusTextView)
        public TextView statusTextView;
        @BindView(R.id.cwReferenceTextView)
        public TextView cwReferenceTextView;
        @BindView(R.id.dateReqTextView)
        public TextView dateReqTextView;
        @BindView(R.id.dateSubmittedTextView)
        public TextView dateSubmittedTextView;
        @BindView(R.id.showmoreTextView)
        public View showmoreTextView;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.showmoreTextView)
        public void onShowMoreButtonClicked() {
            // record.date and record.id are passed in the presenter's (customerId, waiverId)
            // order. The cast means only SelveNexFragment can serve as the listener.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            ItemPage.ItemRecord record = items.get(getAdapterPosition());
            ((SelveNexFragment) listener).presenter.showMessage(record.date, record.id);
        }
    }

    public static class LoadMoreHolder extends RecyclerView.ViewHolder {

        public LoadMoreHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Has no methods; SelveNexFragment implements it, and row clicks cast the listener to that
     * class.
     */
    public interface ShowMoreListener {
    }
}

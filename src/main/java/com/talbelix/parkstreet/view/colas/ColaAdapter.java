/*
 * Shows OrderPage entries as rows, with an optional trailing load-more row. The fragment fills the
 * public items list directly and sends the matching notify calls; the adapter only reads that
 * list. View type 0 is an entry row and type 1 is the load-more row. Tapping a row's
 * approval-document link builds a URL from the configured base URL and the entry id. It passes
 * that URL through the fragment's presenter, which opens it externally.
 */
package com.talbelix.parkstreet.view.colas;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.datepicker.e_2;
import com.parkstreet.R;

import app.config.AppConfig;
import app.config.UrlProvider;

import app.feed.OrderPage;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.util2.Logger;

public class ColaAdapter extends RecyclerView.Adapter {

    /**
     * onClick casts this listener to ColaFragment, so any other RowClickListener implementation
     * fails there with a ClassCastException.
     */
    public RowClickListener listener;

    /**
     * While true, one extra row sits at position items.size(), after the last entry.
     */
    public boolean showLoadMore = false;

    public List<OrderPage.Entry> items = new ArrayList<>();

    public interface RowClickListener {

    }

    public ColaAdapter(RowClickListener l) {
        this.listener = l;
    }


    @Override
    public int getItemCount() {

        final int offset = showLoadMore ? 1 : 0;

        // For example, 10 entries with load-more shown give 11 rows, and the 11th row is the
        // load-more row.
        return items.size() + offset;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 entries and load-more shown, positions 0 to 2 get type 0 and position 3 gets type
        // 1. With load-more hidden, every position is type 0.
        return showLoadMore ? position < items.size() ? 0 : 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // A load-more row has no data to bind, so only entry rows are filled.
            if (!(holder instanceof LoadMoreHolder)) {
                final ItemHolder itemHolder = (ItemHolder) holder;

                final OrderPage.Entry item = items.get(position);

                // Each text view shows one entry field, and a null or empty value shows as empty
                // text. The field-to-view pairing here does not follow the view names.
                itemHolder.customerTextView.setText(TextUtils.isEmpty(item.entryStatus) ? "" : item.entryStatus);
                itemHolder.tbbTextView.setText(TextUtils.isEmpty(item.entryNote) ? "" : item.entryNote);
                itemHolder.statusTextView.setText(TextUtils.isEmpty(item.entryDate) ? "" : item.entryDate);
                itemHolder.dateReqTextView.setText(TextUtils.isEmpty(item.entryType) ? "" : item.entryType);
                itemHolder.dateApprovalTextView.setText(TextUtils.isEmpty(item.entryName) ? "" : item.entryName);
                // The link is hidden exactly when onClick would do nothing, because onClick also
                // requires a non-empty entryId.
                itemHolder.appprovalDocTextView.setVisibility((TextUtils.isEmpty(item.entryId)) ? View.GONE : View.VISIBLE);
            }
        } catch (NumberFormatException exception) {
            Logger.error("Exception", "value is not proper");
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 comes only from getItemViewType's load-more case. Every other type inflates the
        // entry row.
        if (viewType == 1) {
            View view = e_2.a(parent, R.layout.row_load_more, parent, false);
            return new LoadMoreHolder(view);
        } else {
            View view = e_2.a(parent, R.layout.row_cola_report_summary, parent, false);
            return new ItemHolder(view);
        }
    }

    public void setShowLoadMore(boolean showLoadMore) {
        this.showLoadMore = showLoadMore;

        if (this.showLoadMore) {
            // The extra row's position equals items.size(). The flag is set first, so getItemCount
            // already reflects the change when this notification is sent.
            notifyItemInserted(items.size());
        } else {
            notifyItemRemoved(items.size());
        }
    }

    public static class LoadMoreHolder extends RecyclerView.ViewHolder {

        public LoadMoreHolder(View itemView) {
            super(itemView);
        }
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.customerTextView)
        public TextView customerTextView;
        @BindView(R.id.statusTextView)
        public TextView statusTextView;
        @BindView(R.id.tbbTextView)
        public TextView tbbTextView;
        @BindView(R.id.dateReqTextView)
        public TextView dateReqTextView;
        @BindView(R.id.dateApprovalTextView)
        public TextView dateApprovalTextView;
        @BindView(R.id.appprovalDocTextView)
        public TextView appprovalDocTextView;



        public ItemHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.appprovalDocTextView)
        public void onClick(View v) {
            final RowClickListener rowClickListener = listener;
            // NO_POSITION means the holder is no longer tied to an adapter row. Returning here
            // avoids calling items.get with -1.
            final int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            final OrderPage.Entry item = items.get(position);
            final ColaFragment fragment = (ColaFragment) rowClickListener;
            Objects.requireNonNull(fragment);
            if (item != null && !TextUtils.isEmpty(item.entryId)) {
                final String path = item.entryId;
                // The document path is relative to the configured base URL.
                final String url = ((UrlProvider) AppConfig.getInstance().urlProvider).getBaseUrl()
                        + (path.startsWith("/") ? path.substring(1) : path);
                // The presenter's showError hands this URL to openColaDetail, which opens it
                // through the navigator in an external app.
                fragment.presenter.showError(url);
            }
        }
    }
}

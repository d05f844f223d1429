/*
 * Feeds a RecyclerView of billing invoices laid out as an optional summary header at position 0,
 * one row per entry of invoices, and an optional load-more row at the end. getItemCount and
 * getItemViewType derive that layout from totalSummaries and loadMoreVisible; onCreateViewHolder
 * builds a holder for each type and onBindViewHolder fills it. Invoice rows report taps on the
 * invoice number and checkbox changes to the BillingActionListener. The summary header hosts a
 * paged inner list whose reported page is stored in scrollState.
 */
package com.talbelix.parkstreet.view.marketPlace.billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.SnapHelper;

import app.cash.PageIndicatorDecoration;

import app.common.DeferredViewAction;
import app.common.UiTaskRunnable;

import app.feed.BillingItem;
import app.feed.CatalogSections;

import app.util2.Logger;

import billing.BillingSummaryAdapter;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.datepicker.e_2;
import com.talbelix.parkstreet.utils.ScrollPositionListener;
import com.parkstreet.R;

import java.util.ArrayList;
import java.util.List;

public final class BillingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int DATA_TYPE = 0;
    private static final int LOAD_MORE_TYPE = 1;
    private static final int SUMMARY_TYPE = 2;

    public final Context context;

    /**
     * Stored by reference, not copied, so rows read the caller's own list and see its later
     * changes.
     */
    public final ArrayList<app.feed.BillingItem> invoices;
    /**
     * Any non-null value turns on the header row, even an empty list; it also feeds the header's
     * inner adapter.
     */
    public List<? extends CatalogSections.Section> totalSummaries;
    public final BillingActionListener listener;

    /**
     * Adds one trailing row; change it through setLoadMoreVisible so the adapter is notified.
     */
    public boolean loadMoreVisible;

    /**
     * Receives the page position reported by the scroll listener on the header's inner list.
     */
    public int scrollState;
    public int pendingPosition;

    public int selectedPosition;

    public BillingAdapter(Context context, ArrayList<BillingItem> invoices, BillingActionListener listener) {
        this.context = context;
        this.invoices = invoices;
        this.listener = listener;
        selectedPosition = -1;
    }

    public final boolean hasTotalSummary() {
        return totalSummaries != null;
    }

    @Override
    public int getItemCount() {
        // Example: 5 invoices, a header and the load-more row give 7 rows.
        return invoices.size() + (loadMoreVisible ? 1 : 0) + (hasTotalSummary() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The header check runs first, so position 0 is never an invoice row while summaries
        // exist.
        if (hasTotalSummary() && position == 0) {
            return SUMMARY_TYPE;
        }

        if (loadMoreVisible) {
            // With 3 invoices and a header, positions 1 to 3 are data and position 4 (3 + 1) is
            // the load-more row.
            if (position < invoices.size() + (hasTotalSummary() ? 1 : 0)) {
                return DATA_TYPE;
            } else {
                return LOAD_MORE_TYPE;
            }
        } else {
            // Without the footer, every position other than the header is an invoice row.
            return DATA_TYPE;
        }
    }

    public final class ItemHolder extends RecyclerView.ViewHolder {

        public static final int TYPE_INVOICE = 0;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            final CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
            checkBox.setOnClickListener( new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // getAdapterPosition counts the header, so with a header the first invoice
                    // reports 1, not 0; the whole list is then rebound, and bind reads
                    // summary.checked again.
                    listener.onInvoiceCheckChanged(getAdapterPosition(), checkBox.isChecked());
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * Does nothing while context is null, because the colour lookups need it. The amount is
         * shown with every space removed, so "12 500" becomes "12500".
         */
        public final void bind(BillingItem summary) {
            if (context != null) {
                TextView invoiceNumberTextView = (TextView) itemView.findViewById(R.id.invoiceNumberTextView);
                TextView statusTextView = (TextView) itemView.findViewById(R.id.statusTextView);
                invoiceNumberTextView.setText("#" + summary.invoiceNumber);
                statusTextView.setText(summary.status);

                // status codes: 1 paid, 2 due, 3 ready, 4 overdue
                switch (summary.statusType) {
                    case 3:
                        statusTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.blueShade2));
                        break;
                    case 1:
                        statusTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.greenShade1));
                        break;
                    case 2:
                        statusTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.yellowShade2));
                        break;
                    case 4:
                        statusTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.redShade1));
                        break;
                    // Codes outside 1 to 4 get the same yellow as code 2.
                    default:
                        statusTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.yellowShade2));
                }
                ((TextView) itemView.findViewById(R.id.invoiceDateTextView)).setText(summary.invoiceDate);
                ((TextView) itemView.findViewById(R.id.dueDateTextView)).setText(summary.dueDate);
                ((TextView) itemView.findViewById(R.id.agingTextView)).setText(summary.aging);
                ((CheckBox) itemView.findViewById(R.id.checkBox)).setChecked(summary.checked);
                ((TextView) itemView.findViewById(R.id.amountTextView)).setText(summary.amount.toString().replace(" ",""));
            }
        }

        @OnClick(R.id.invoiceNumberTextView)
        public final void onButtonClicked(View view) {
            // Disabling the view stops repeat taps from firing. The DeferredViewAction below is
            // queued on the main looper to run 2000 ms later.
            view.setEnabled(false);
            // Subtracting 1 skips the header at position 0, so row 1 maps to invoices[0].
            final int position = getAdapterPosition() - 1;
            final BillingItem summary = invoices.get(position);

            new Handler(Looper.getMainLooper()).postDelayed(new DeferredViewAction(view, 1), 2000);

            int id = view.getId();
            switch (id) {
                case R.id.invoiceNumberTextView:
                    listener.onInvoiceSelected(summary);
                    break;
            }
        }
    }
    public static final class LoadMoreHolder extends RecyclerView.ViewHolder {

        public LoadMoreHolder(View view) {
            super(view);
        }
    }

    public final class SummaryHolder extends RecyclerView.ViewHolder {

        public SummaryHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Invoice rows read invoices[position - 1], taking position 0 as the header. A
     * NumberFormatException thrown while binding is logged and the row is left as it was.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        try {
            if (viewHolder instanceof BillingAdapter.ItemHolder) {
                BillingItem summary = invoices.get(position - 1);
                ((BillingAdapter.ItemHolder) viewHolder).bind(summary);
            } else if (viewHolder instanceof SummaryHolder) {
                RecyclerView billingSummary = viewHolder.itemView.findViewById(R.id.totalSummaryRecyclerView);
                // The header gets a fresh BillingSummaryAdapter on every bind, or no adapter when
                // totalSummaries is null.
                billingSummary.setAdapter(totalSummaries == null ? null : new BillingSummaryAdapter(totalSummaries));
                // View.post queues the UiTaskRunnable, with this holder and adapter, to run later
                // on the UI thread rather than during the bind.
                viewHolder.itemView.findViewById(R.id.totalSummaryRecyclerView).post(new UiTaskRunnable(viewHolder, this));
            }
        } catch (NumberFormatException ne) {
            Logger.error("Exception", "value is not proper");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Load-more rows are static and need no binding.
        if (viewType == LOAD_MORE_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_load_more, parent, false);
            return new BillingAdapter.LoadMoreHolder(view);
        } else if (viewType == SUMMARY_TYPE) {
            View view = e_2.a(parent, R.layout.view_billing_summary_header, parent, false);
            new BillingAdapter.SummaryHolder(view);
            // The snap helper, page indicator and scroll listener are attached once for each
            // header that is created, not on each bind, so rebinding does not stack them.
            SnapHelper snapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
            snapHelper.attachToRecyclerView((RecyclerView) view.findViewById(R.id.totalSummaryRecyclerView));
            ((RecyclerView) view.findViewById(R.id.totalSummaryRecyclerView)).addItemDecoration(new PageIndicatorDecoration());
            ((RecyclerView) view.findViewById(R.id.totalSummaryRecyclerView)).addOnScrollListener(  new ScrollPositionListener(snapHelper,ScrollPositionListener.ScrollNotifyMode.NOTIFY_ON_SCROLL_STATE_IDLE, new ScrollPositionListener.PositionChangeListener() {

                @Override
                public void onPositionChanged(int position) {
                    // Only the latest reported page is kept.
                    scrollState = position;
                }
            }));
            return new BillingAdapter.SummaryHolder(view);
        } else {
            // Every remaining type, DATA_TYPE, gets an invoice card.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_billing_summary_card, parent, false);
            return new BillingAdapter.ItemHolder(view);
        }
    }

    /**
     * The footer's index is invoices.size() plus 1 when the header exists. For example, 4 invoices
     * with a header insert or remove the footer at position 5.
     */
    public final void setLoadMoreVisible(boolean shouldShow) {
        loadMoreVisible = shouldShow;
        if (shouldShow) {
            notifyItemInserted(invoices.size() + (hasTotalSummary() ? 1 : 0));
        } else {
            notifyItemRemoved(invoices.size() + (hasTotalSummary() ? 1 : 0));
        }
    }

    /**
     * Callbacks from invoice rows. onInvoiceSelected gets the tapped invoice;
     * onInvoiceCheckChanged gets the raw adapter position and the new checkbox state.
     */
    public interface BillingActionListener {
        void onInvoiceSelected(BillingItem summary);
        void onInvoiceCheckChanged(int pos, boolean isChecked);
    }
}

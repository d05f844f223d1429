/*
 * Feeds a RecyclerView of invoice report rows, optionally preceded by a summary header that holds
 * its own paged horizontal card list and followed by a load-more row. Positions shift by one
 * whenever totalSummaries is non-null, and getItemCount, getItemViewType, onBindViewHolder, the
 * row click handler and setLoadMore each apply that same offset, so changing the header rule means
 * changing all of them. Clicking a row copies its record into a parcel and opens the detail
 * activity, while the header's graph button opens the graph screen with chart data taken from the
 * presenter's response.
 */
package com.talbelix.parkstreet.view.arreports;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.cash.PageIndicatorDecoration;
import app.common.UiTaskRunnable;
import app.feed.AccountBalanceReport;
import app.feed.model.GalsaNexParcel;
import app.format.CurrencyFormatter;
import app.usecase.DateUtils;
import app.usecase.UiHelper;
import app.util2.Logger;
import com.talbelix.parkstreet.utils.ScrollPositionListener;
import com.talbelix.parkstreet.view.arreports.graph.ArGraphActivity;
import com.parkstreet.R;

import java.util.List;

/**
 * Adapter for the AR report rows, with an optional summary header and a load-more row.
 */

public class ArReportsAdapter extends RecyclerView.Adapter {

    /**
     * Backing rows; the adapter keeps the caller's list reference, so changes to it show only
     * after a notify call.
     */
    public List<AccountBalanceReport.InvoiceRecord> items;
    /**
     * Cards for the header; null means no header, while an empty list still shows one.
     */
    public List<AccountBalanceReport.BalanceGroup> totalSummaries;
    public ActionListener listener;
    /**
     * When true an extra row follows the last item; change it through setLoadMore so the list is
     * notified.
     */
    public boolean loadMore;
    /**
     * Last snapped page of the header's card list, written by the scroll listener set up in
     * onCreateViewHolder.
     */
    public int scrollState;


    public ArReportsAdapter(List<AccountBalanceReport.InvoiceRecord> items,
                            ActionListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Items plus one for the load-more row and one for the header; for example 3 items with
        // both gives 5.
        return items.size() + ((loadMore) ? 1 : 0) + ((hasTotalSummary()) ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (hasTotalSummary()) {
            switch (position) {
                case 0:
                    return TOTAL_SUMM;
            }
        }

        // With 3 items, a header and loadMore, position 0 is the header, 1 to 3 are items because
        // they are below 3 + 1, and 4 is the load-more row.
        if (loadMore) {
            if (position < items.size() + ((hasTotalSummary()) ? 1 : 0)) {
                return ITEM;
            } else {
                return MORE;
            }
        } else {
            return ITEM;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The balance is bound last. If it fails to parse, the balance field is left empty and
        // the error is logged.
        try {
            // A LoadMoreHolder matches neither branch and needs no binding.
            if (holder instanceof ItemHolder) {
                // Subtracting the header offset maps adapter position 1 to the first item when a
                // header is shown.
                AccountBalanceReport.InvoiceRecord record = this.items.get(position - (hasTotalSummary() ? 1 : 0));
                ((ItemHolder) holder).customerTextView.setText(record.getCustomerName());
                ((ItemHolder) holder).invoiceTextView.setText(record.getInvoiceWithDate());
                ((ItemHolder) holder).dueDateTextView.setText(DateUtils.toLongDate(record.getDuedate()));
                ((ItemHolder) holder).agingTextView.setText(String.valueOf(record.getAging()));
                ((ItemHolder) holder).overDueTextView.setText(record.getAgingCategory());

                // Both branches set a background because a recycled holder would otherwise keep
                // the previous row's badge.
                if (record.isDue()) {
                    ((ItemHolder) holder).overDueTextView.setBackgroundResource(R.drawable.gray_rounded_5);
                } else {
                    ((ItemHolder) holder).overDueTextView.setBackgroundResource(R.drawable.orange_rounded);
                }
                ((ItemHolder) holder).totalCaseTextView.setText("");
                ((ItemHolder) holder).totalCaseTextView.setText(CurrencyFormatter.format(Double.parseDouble(record.getBalance())));
            } else if (holder instanceof HeaderHolder) {

                ((HeaderHolder) holder).totalSummaryRecyclerView.setAdapter(new ARTotalSummaryCardAdapter(this.totalSummaries));
                ((HeaderHolder) holder).totalSummaryRecyclerView.post(new UiTaskRunnable(this, holder));

            }
        } catch (NumberFormatException onlyStringException) {
            Logger.error("Exception", "value is not proper");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == MORE) {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_load_more, parent, false);
            return new LoadMoreHolder(view);
        } else if (viewType == TOTAL_SUMM) {
            // creating header view
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_ar_summary_header, parent, false);
            HeaderHolder headerHolder = new HeaderHolder(view);
            // The PagerSnapHelper makes the card list settle on a single card, and the same helper
            // goes to the scroll listener so it can report which card is snapped.
            SnapHelper mSnapHelper = new PagerSnapHelper();
            mSnapHelper.attachToRecyclerView(headerHolder.totalSummaryRecyclerView);
            headerHolder.totalSummaryRecyclerView.addItemDecoration(new PageIndicatorDecoration());
            headerHolder.totalSummaryRecyclerView.addOnScrollListener(new ScrollPositionListener(mSnapHelper, ScrollPositionListener.ScrollNotifyMode.NOTIFY_ON_SCROLL_STATE_IDLE,
                    new ScrollPositionListener.PositionChangeListener() {
                        @Override
                        public void onPositionChanged(int position) {
                            scrollState = position;
                        }
                    }));
            // The returned holder wraps the same view, so the snap helper, decoration and scroll
            // listener attached through headerHolder still apply to its list.
            return new HeaderHolder(view);
        } else {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_ar_report_summary, parent, false);
            return new ArReportsAdapter.ItemHolder(view, ArReportsAdapter.this.listener);
        }
    }

    public boolean hasTotalSummary() {
        return this.totalSummaries != null;
    }

    // Views type
    private static final int ITEM = 0;
    private static final int MORE = 1;
    private static final int TOTAL_SUMM = 2;


    /**
     * Both click handlers cast this listener to ArReportsPresenter. Any other implementation
     * throws ClassCastException on click.
     */
    public interface ActionListener {

    }

    public static class LoadMoreHolder extends RecyclerView.ViewHolder {

        public LoadMoreHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Non-static so the click handler can read the adapter's items and header state.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.customerTextView)
        public TextView customerTextView;

        @BindView(R.id.totalValueTextView)
        public TextView totalValueTextView;

        @BindView(R.id.totalCaseTextView)
        public TextView totalCaseTextView;

        @BindView(R.id.invoiceTextView)
        public TextView invoiceTextView;

        @BindView(R.id.dueDateTextView)
        public TextView dueDateTextView;

        @BindView(R.id.agingTextView)
        public TextView agingTextView;

        @BindView(R.id.overDueTextView)
        public TextView overDueTextView;

        public ActionListener listener;

        /**
         * Looks up the record from the current adapter position minus the header offset, so the
         * click follows the row even after inserts above it, then opens the detail screen.
         */
        @OnClick(R.id.showmoreTextView)
        public void onClick() {
            ActionListener listener = this.listener;
            AccountBalanceReport.InvoiceRecord record = ArReportsAdapter.this.items.get(getAdapterPosition() - (ArReportsAdapter.this.hasTotalSummary() ? 1 : 0));
            ArReportsPresenter handler = (ArReportsPresenter) listener;
            // The context comes from the presenter's view, not from itemView; when it is null no
            // screen is opened.
            Context context = handler.arView.getViewContext();

            // Copy the record into a parcelable for the detail screen
            GalsaNexParcel parcel;
            // If the list holds null at that position, a null parcel is still sent and the detail
            // screen reads no report.
            if (record != null) {
                parcel = new GalsaNexParcel();
                parcel.aging = record.getAging();
                parcel.overDue = record.getAgingCategory();
                parcel.isOverdue = record.isDue();
                parcel.totalValue = record.getAmount();
                parcel.totalCase = record.getBalance();
                parcel.customer = record.getCustomerName();
                parcel.customerType = record.getCustomerType();
                parcel.dueDate = record.getDuedate();
                parcel.invoiceNo = record.getInvoiceWithDate();
                parcel.reportId = record.getInvoiceNum();
                parcel.license = record.getLicenseNumber();
                parcel.poNumber = record.getPoNumber();
                parcel.reportingDate = record.getDelinquencyReportingDate();
                parcel.onDelinquency = record.getOnDelinquencyList();
                parcel.confirmed = record.getConfirmedPayment();
                parcel.state = record.getState();
                parcel.term = record.getTerms();
            } else {
                parcel = null;
            }

            if (context != null) {
                Intent intent = new Intent(context, ArReportsDetailActivity.class);
                // This key must match the one read in ArReportsDetailActivity.onCreate.
                intent.putExtra("ar_report_detail", parcel);
                context.startActivity(intent);
            }
        }

        public ItemHolder(View itemView, ActionListener listener) {
            super(itemView);
            this.listener = listener;
            // listener is set before binding; ButterKnife.bind creates the ItemHolder binding that
            // fills the TextViews and wires the show-more click.
            ButterKnife.bind(this, itemView);
        }

    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.totalSummaryRecyclerView)
        public RecyclerView totalSummaryRecyclerView;


        @OnClick(R.id.showGraphButton)
        public void onShowGraphButtonClick() {
            UiHelper.hideKeyboard(itemView.getContext());
            ArReportsPresenter handler = (ArReportsPresenter) ArReportsAdapter.this.listener;
            // Nothing happens until the presenter holds a response, since the chart data comes
            // from it.
            if (handler.response != null) {
                Context context = handler.arView.getViewContext();
                AccountBalanceReport.ChartData graphData = handler.response.getGraph();
                Intent intent = new Intent(context, ArGraphActivity.class);
                intent.putExtra("graph_data", graphData);
                context.startActivity(intent);
            }
        }

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Flips the footer flag and notifies the position it occupies, just after the last item plus
     * header; for example 3 items with a header gives position 4.
     */
    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
        if (loadMore) {
            // The flag is set before notifying so getItemCount already counts the new row when the
            // RecyclerView queries it.
            notifyItemInserted(this.items.size() + ((hasTotalSummary()) ? 1 : 0));
        } else {
            notifyItemRemoved(this.items.size() + ((hasTotalSummary()) ? 1 : 0));
        }
    }


}

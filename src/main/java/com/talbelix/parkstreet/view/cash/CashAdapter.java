/*
 * Feeds the cash summary list from CashItem rows. It can add a header of swipeable summary cards
 * at position 0, present whenever totalSummaries is non-null, and a loader row after the last item
 * while loadingMore is set. Every position-to-index mapping therefore subtracts a one-row header
 * offset. Taps on the graph button or a row cast actions to CashPresenter and start the graph or
 * detail activity.
 */
package com.talbelix.parkstreet.view.cash;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.datepicker.e_2;
import com.talbelix.parkstreet.utils.ScrollPositionListener;
import com.talbelix.parkstreet.utils.ScrollPositionListener.ScrollNotifyMode;
import com.talbelix.parkstreet.view.cash.graph.CRGraphActivity;
import com.parkstreet.R;

import app.cash.PageIndicatorDecoration;
import app.common.UiTaskRunnable;
import app.crashlytics.CrashlyticsLogger;
import app.feed.CashItem;
import app.feed.ChartData;
import app.feed.Envelope;
import app.feed.model.CashDetail;
import app.usecase.DateUtils;
import app.usecase.UiHelper;
import app.util2.Logger;

import java.util.List;

import app.format.CurrencyFormatter;

public class CashAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_LOADER = 1;
    private static final int TYPE_HEADER = 2;

    /**
     * Held by reference, so clearItems and addItems also change the caller's list.
     */
    public List<CashItem> items;
    public CashActions actions;
    public List<Envelope.Section> totalSummaries;
    public boolean loadingMore;
    /**
     * Index of the summary card to show; set by setTotalSummariesAndScrollToItem and overwritten
     * by the header's scroll listener when swiping settles.
     */
    public int scrollState;

    public CashAdapter(List<CashItem> items, CashActions actions) {
        this.items = items;
        this.actions = actions;
    }

    @Override
    public int getItemCount() {
        // Example: 3 items with a header and loadingMore set give 3 + 1 + 1 = 5 rows.
        return items.size() + (loadingMore ? 1 : 0) + (hasTotalSummary() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if(hasTotalSummary() && position == 0) return TYPE_HEADER;
        if (loadingMore) {
            // Items fill the positions below items.size() plus the header offset; with 3 items and
            // a header, positions 1 to 3 are items and 4 is the loader.
            return position < (items.size() + (hasTotalSummary() ? 1 : 0)) ? TYPE_ITEM : TYPE_LOADER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Header binding sets a new CashTotalSummaryCardAdapter on every bind, then posts a
        // UiTaskRunnable holding this adapter and the holder, to run later on the UI thread once
        // that adapter is in place.
        try {

            if (viewHolder instanceof ItemHolder) {
                // The header shifts every item down one, so position 1 maps to items[0] when a
                // header exists.
                bindItem((ItemHolder) viewHolder, items.get(position - (hasTotalSummary() ? 1 : 0)));
            } else if (viewHolder instanceof HeaderHolder) {
                ((HeaderHolder) viewHolder).totalSummaryRecyclerView.setAdapter(
                        new CashTotalSummaryCardAdapter(totalSummaries)
                );
                ((HeaderHolder) viewHolder).totalSummaryRecyclerView.post(
                        new UiTaskRunnable(this, viewHolder)
                );
            }
        } catch (NumberFormatException e) {
            // Only NumberFormatException is caught, which bindItem raises when value or unit is
            // not a number; the row keeps the blank totals set before parsing.
            Logger.error("Exception", "value is not proper");
            CrashlyticsLogger.getInstance().recordException(e);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case TYPE_LOADER:
                viewHolder = new LoadMoreHolder(
                        e_2.a(parent, R.layout.row_load_more, parent, false)
                );
                break;
            case TYPE_HEADER:
                View headerView = e_2.a(parent, R.layout.view_cash_summary_header, parent, false);
                HeaderHolder headerHolder = new HeaderHolder(headerView, actions);
                // PagerSnapHelper settles the card list on one card at a time after a swipe or
                // fling.
                SnapHelper snapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
                snapHelper.attachToRecyclerView(headerHolder.totalSummaryRecyclerView);
                headerHolder.totalSummaryRecyclerView.addItemDecoration(new PageIndicatorDecoration());
                // The listener reports the snapped position once scrolling goes idle, and the
                // lambda stores it in scrollState; it is attached once per holder, not on each
                // bind.
                headerHolder.totalSummaryRecyclerView.addOnScrollListener(new ScrollPositionListener(snapHelper, ScrollNotifyMode.NOTIFY_ON_SCROLL_STATE_IDLE, position -> scrollState = position));
                viewHolder = headerHolder;
                break;
            case TYPE_ITEM:
            default:
                viewHolder = new ItemHolder(
                        e_2.a(parent, R.layout.row_cash_summary, parent, false)
                );
        }
        return viewHolder;
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {

        /**
         * Expected to be a CashPresenter; onShowGraphButtonClick casts it and throws
         * ClassCastException otherwise.
         */
        public CashActions actions;
        @BindView(R.id.totalSummaryRecyclerView)
        public RecyclerView totalSummaryRecyclerView;

        public HeaderHolder(View itemView, CashActions actions) {
            super(itemView);
            this.actions = actions;
            ButterKnife.bind(this, itemView);
        }

        @OnClick
        public void onShowGraphButtonClick() {
            UiHelper.hideKeyboard(itemView.getContext());
            CashPresenter presenter = (CashPresenter) actions;
            // With no summary loaded, the tap only hides the keyboard.
            if (presenter.summary != null) {
                // Opens the graph screen with the summary's chart data
                Context context = presenter.view.getViewContext();
                ChartData graphData = presenter.summary.metadata;
                Intent intent = new Intent(context, CRGraphActivity.class);
                intent.putExtra("graph_data", graphData);
                context.startActivity(intent);
            }
        }
    }

    public static class LoadMoreHolder extends RecyclerView.ViewHolder {
        public LoadMoreHolder(View itemView) {
            super(itemView);

        }
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cashTypeTextView)
        public TextView cashTypeTextView;
        @BindView(R.id.cashSummaryAccTextView)
        public TextView cashSummaryAccTextView;
        @BindView(R.id.customerTextView)
        public TextView customerTextView;
        @BindView(R.id.totalValueTextView)
        public TextView totalValueTextView;
        @BindView(R.id.totalCaseTextView)
        public TextView totalCaseTextView;
        @BindView(R.id.paymentDateTextView)
        public TextView paymentDateTextView;
        @BindView(R.id.invTextView)
        public TextView invTextView;
        @BindView(R.id.memoTextView)
        public TextView memoTextView;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick
        public void onClick() {
            // Turns the row's adapter position back into a list index by removing the header
            // offset, as onBindViewHolder does.
            CashItem item = items.get(getAdapterPosition() - (hasTotalSummary() ? 1 : 0));
            CashPresenter presenter = (CashPresenter) actions;
            Context context = presenter.view.getViewContext();
            // Copies the list item into the detail model passed to the detail screen
            CashDetail cashDetail = new CashDetail();
            cashDetail.id = item.id;
            cashDetail.value = item.value;
            cashDetail.unit = item.unit;
            cashDetail.date = item.date;
            cashDetail.memoNo = item.memoNo;
            cashDetail.paymentDate = item.paymentDate;
            cashDetail.inv = item.inv;
            cashDetail.reference = item.reference;
            cashDetail.account = item.account;
            cashDetail.number = item.number;
            cashDetail.description = item.description;
            cashDetail.cashType = item.cashType;
            cashDetail.customer = item.customer;
            String memoRequest = presenter.getMemoRequest(1);
            if (context != null) {
                Intent intent = new Intent(context, CashDetailActivity.class);
                intent.putExtra("cash_detail", cashDetail);
                intent.putExtra("memo_request", memoRequest);
                context.startActivity(intent);
            }
        }
    }

    /**
     * An empty but non-null list still counts, so a header row is shown with no cards.
     */
    public boolean hasTotalSummary() {
        return totalSummaries != null;
    }

    public final void bindItem(ItemHolder viewHolder, CashItem item) {
        viewHolder.cashTypeTextView.setText(item.cashType);
        viewHolder.cashSummaryAccTextView.setText(item.account);
        viewHolder.customerTextView.setText(item.customer);
        viewHolder.paymentDateTextView.setText(DateUtils.toLongDate(item.paymentDate));
        viewHolder.invTextView.setText(item.inv);
        viewHolder.memoTextView.setText(item.memoNo);
        // Totals are blanked first, so if parsing below throws, a recycled row shows empty totals
        // instead of another item's numbers.
        viewHolder.totalValueTextView.setText("");
        viewHolder.totalCaseTextView.setText("");
        String totalValue = "";
        // Empty or null text skips parsing and shows blank; any other text must parse as a double,
        // e.g. "1250.5" reaches CurrencyFormatter as 1250.5. unit follows the same rules below.
        if (!TextUtils.isEmpty(item.value)) {
            totalValue = CurrencyFormatter.format(Double.parseDouble(item.value));
        }
        viewHolder.totalValueTextView.setText(totalValue);
        String totalCase = "";
        if (!TextUtils.isEmpty(item.unit)) {
            totalCase = CurrencyFormatter.format(Double.parseDouble(item.unit));
        }
        viewHolder.totalCaseTextView.setText(totalCase);
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
        if (loadingMore) {
            // The loader row sits right after the last item: with 10 items and a header it is
            // inserted or removed at position 11.
            notifyItemInserted(items.size() + (hasTotalSummary() ? 1 : 0));
        } else {
            notifyItemRemoved(items.size() + (hasTotalSummary() ? 1 : 0));
        }
    }

    /** Shows the summary cards in the header, with the card at position in view. */
    public void setTotalSummariesAndScrollToItem(List<Envelope.Section> summaries, int position) {
        this.totalSummaries = summaries;
        this.scrollState = position;
        // A full refresh is needed because setting or clearing the summaries adds or removes the
        // header and shifts every item position.
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /** Appends a page of rows after the rows already listed. */
    public void addItems(List<CashItem> newItems) {
        // start is taken before addAll as the first new row's position; with 5 items and a header,
        // 3 new items go to positions 6 to 8 and any loader moves behind them.
        int start = items.size() + (hasTotalSummary() ? 1 : 0);
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    /**
     * Declares no methods; the holders reach the presenter's fields by casting.
     */
    public interface CashActions {

    }
}

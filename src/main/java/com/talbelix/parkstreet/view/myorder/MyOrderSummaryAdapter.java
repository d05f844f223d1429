/*
 * Renders PageDetail rows for a RecyclerView, plus an optional trailing load-more row while
 * showLoadMore is set. Each order row shows a status badge chosen from count, then either a
 * transfer layout when active is set or a reference layout otherwise. Once the row's visible flag
 * is set, it also shows an expanded section with a nested MyOrderLineAdapter over its items.
 * Clicks reach Holder.onButtonClicked: notes, invoice, approve and reject go to the
 * OrderSummaryListener, while the review button and the down arrow expand the row in place. The
 * adapter keeps the caller's list itself, not a copy, so changes made through getSummaries need
 * matching notify calls.
 */
package com.talbelix.parkstreet.view.myorder;

import myorder.MyOrderLineAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.material.datepicker.e_2;
import com.parkstreet.R;

import app.accounts.view.ViewInflater;

import app.widget.CenteredImageSpan;

import java.util.ArrayList;

import app.feed.PagedResponse.ItemSummary;
import app.feed.PagedResponse.PageDetail;

import app.feed.model.ParcelableEntry;

import androidx.core.content.ContextCompat;

public final class MyOrderSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Adapter positions 0 to data.size()-1 map straight to this list, and the load-more row, when
     * shown, sits just past its end.
     */
    public final ArrayList<PageDetail> data;

    /**
     * Taken from the parent in onCreateViewHolder, and onBindViewHolder skips binding while it is
     * still null.
     */
    public Context context;
    public final OrderSummaryListener listener;
    public int selectedPosition;

    public interface OrderSummaryListener {
        void onLoadMore();

        void onNotesClick(PageDetail summary);

        void onInvoiceClick(String id);

        void onApprove(PageDetail summary, int position);

        void onReject(PageDetail summary, int position);

        ArrayList<ParcelableEntry> getItems();
    }

    /** The rows shown, in order; the fragment adds and removes pages of them. */
    public ArrayList<PageDetail> getSummaries() {
        return data;
    }

    public MyOrderSummaryAdapter(ArrayList<PageDetail> data, OrderSummaryListener listener) {
        this.data = data;
        this.listener = listener;
    }

    /**
     * When true, getItemCount adds one row and getItemViewType reports type 1 for any position at
     * or past data.size().
     */
    public boolean showLoadMore;

    @Override
    public int getItemViewType(int position) {
        // View type 1 is the trailing load-more row
        if (showLoadMore && position >= data.size()) return 1;
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Caching the parent's context here is what makes it available to onBindViewHolder for
        // strings and colours.
        context = parent.getContext();
        View view;
        if (viewType == 1) {
            view = e_2.a(parent, R.layout.row_load_more, parent, false);
            return new LoadMoreViewHolder(view);
        } else {
            view = (ViewInflater.inflate(parent, R.layout.row_my_order, parent, false,
                    "from(parent.context).inf\u2026_my_order, parent, false)"));

            return new Holder(view);
        }
    }

    /**
     * The footer sits at index data.size(). With 10 rows, turning this on inserts position 10 and
     * turning it off removes position 10. The flag must really change, and data must not change in
     * between, or the notification will not match getItemCount.
     */
    public final void setShowLoadMore(boolean showLoadMore) {
        this.showLoadMore = showLoadMore;

        if (showLoadMore) notifyItemInserted(data.size());
        else notifyItemRemoved(data.size());
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The load-more row has nothing to bind.
        if (holder instanceof LoadMoreViewHolder) return;
        final Holder tempHolder = (Holder) holder;
        final PageDetail summary = data.get(position);

        if (context == null) return;

        // Status comes from count: 0 and 2 both show rejected in red, 1 shows approved in green,
        // and any other value shows pending in yellow.
        switch (summary.count) {
            case 0:
                ((TextView) tempHolder.itemView.findViewById(R.id.statusTextView)).setText(context.getString(R.string.rejected));
                ((TextView) tempHolder.itemView.findViewById(R.id.statusTextView)).setBackgroundColor(ContextCompat.getColor(context, R.color.redShade1));
                break;
            case 1:
                ((TextView) tempHolder.itemView.findViewById(R.id.statusTextView)).setText(context.getString(R.string.approved));
                ((TextView) tempHolder.itemView.findViewById(R.id.statusTextView)).setBackgroundColor(ContextCompat.getColor(context, R.color.greenShade1));
                break;
            case 2:
                ((TextView) tempHolder.itemView.findViewById(R.id.statusTextView)).setText(context.getString(R.string.rejected));
                ((TextView) tempHolder.itemView.findViewById(R.id.statusTextView)).setBackgroundColor(ContextCompat.getColor(context, R.color.redShade1));
                break;
            default:
                ((TextView) tempHolder.itemView.findViewById(R.id.statusTextView)).setText(context.getString(R.string.pending));
                ((TextView) tempHolder.itemView.findViewById(R.id.statusTextView)).setBackgroundColor(ContextCompat.getColor(context, R.color.yellowShade2));
        }

        ((TextView) tempHolder.itemView.findViewById(R.id.salesOrderIdTextView)).setText(String.valueOf(summary.id));
        ((TextView) tempHolder.itemView.findViewById(R.id.orderStatusTextView)).setText(summary.category);
        ((TextView) tempHolder.itemView.findViewById(R.id.totalValueTextView)).setText(String.valueOf(summary.totalValue));
        ((TextView) tempHolder.itemView.findViewById(R.id.totalCaseTextView)).setText(summary.description);

        // Active rows hide the sales order id and use the to-reference string with id. Other rows
        // use the po-reference string with code and show the title as vendor text.
        if (summary.active) {
            ((TextView) tempHolder.itemView.findViewById(R.id.transferStatusLabel)).setVisibility(View.VISIBLE);

            Drawable arrowDrawable = tempHolder.itemView.getContext().getDrawable(R.drawable.ic_arrow_right_small);
            // Bounds must be set before an ImageSpan can draw the drawable. A null drawable is
            // still passed to the span.
            if (arrowDrawable != null) arrowDrawable.setBounds(0, 0, arrowDrawable.getIntrinsicWidth(), arrowDrawable.getIntrinsicHeight());
            // Three spaces sit between region and owner, and the image span covers only the middle
            // one. For example, region "North" (length 5) gives "North   X…", and the span runs
            // from index 6 to 7, so the arrow is drawn with one space on each side.
            String vendorText = summary.region + "   " + summary.owner;
            SpannableString sb = new SpannableString(vendorText);
            CenteredImageSpan span = new CenteredImageSpan(arrowDrawable);
            sb.setSpan(span, summary.region.length() + 1, summary.region.length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


            ((TextView) tempHolder.itemView.findViewById(R.id.vendorTextView)).setText(sb, TextView.BufferType.SPANNABLE);
            ((TextView) tempHolder.itemView.findViewById(R.id.salesOrderIdTextView)).setVisibility(View.GONE);
            ((TextView) tempHolder.itemView.findViewById(R.id.textView8)).setVisibility(View.GONE);

            ((TextView) tempHolder.itemView.findViewById(R.id.numberTextView)).setText(context.getString(R.string.to_reference_number, summary.id));
        } else {
            ((TextView) tempHolder.itemView.findViewById(R.id.transferStatusLabel)).setVisibility(View.GONE);

            ((TextView) tempHolder.itemView.findViewById(R.id.numberTextView)).setText(context.getString(R.string.po_reference_number, summary.code));
            ((TextView) tempHolder.itemView.findViewById(R.id.vendorTextView)).setText(summary.title);
            ((TextView) tempHolder.itemView.findViewById(R.id.salesOrderIdTextView)).setVisibility(View.VISIBLE);
            ((TextView) tempHolder.itemView.findViewById(R.id.textView8)).setVisibility(View.VISIBLE);
        }
        // items is cast to ArrayList because MyOrderLineAdapter is built from this list.
        final ArrayList<ItemSummary> allocations = (ArrayList<ItemSummary>) summary.items;

        // Expanded rows swap the review button and arrow for the detail container. Collapsed rows
        // do the opposite, so every branch sets all three visibilities, as recycled views keep old
        // state.
        if(summary.visible){
            ((Button) tempHolder.itemView.findViewById(R.id.reviewApproveButton)).setVisibility(View.GONE);
            ((ImageView) tempHolder.itemView.findViewById(R.id.downArrowImageView)).setVisibility(View.GONE);
            ((ConstraintLayout) tempHolder.itemView.findViewById(R.id.expandContainer)).setVisibility(View.VISIBLE);

            // The invoice link is dimmed when note is empty, which matches onButtonClicked
            // ignoring invoice clicks in that case.
            if(TextUtils.isEmpty(summary.note) ) ((LinearLayout) tempHolder.itemView.findViewById(R.id.invoiceLinear)).setAlpha(0.5f);
            else ((LinearLayout) tempHolder.itemView.findViewById(R.id.invoiceLinear)).setAlpha(1.0f);

            if(allocations.isEmpty()){
                ((TextView) tempHolder.itemView.findViewById(R.id.noDataTextView)).setVisibility(View.VISIBLE);
                ((RecyclerView) tempHolder.itemView.findViewById(R.id.recyclerViewLineItem)).setVisibility(View.GONE);
            }else{

                ((TextView) tempHolder.itemView.findViewById(R.id.noDataTextView)).setVisibility(View.GONE);
                ((RecyclerView) tempHolder.itemView.findViewById(R.id.recyclerViewLineItem)).setVisibility(View.VISIBLE);
                // A new line adapter is created on every bind of an expanded row that has items.
                // An empty list shows the no-data text instead.
                final MyOrderLineAdapter adapter= new MyOrderLineAdapter(allocations,context, summary.active);
                ((RecyclerView) tempHolder.itemView.findViewById(R.id.recyclerViewLineItem)).setHasFixedSize(true);
                ((RecyclerView) tempHolder.itemView.findViewById(R.id.recyclerViewLineItem)).setAdapter(adapter);

            }
            // Transfer rows never show the invoice link, even when expanded.
            if(summary.active) ((LinearLayout) tempHolder.itemView.findViewById(R.id.invoiceLinear)).setVisibility(View.GONE);
            else ((LinearLayout) tempHolder.itemView.findViewById(R.id.invoiceLinear)).setVisibility(View.VISIBLE);
        }else{
            ((ConstraintLayout) tempHolder.itemView.findViewById(R.id.expandContainer)).setVisibility(View.GONE);
            ((Button) tempHolder.itemView.findViewById(R.id.reviewApproveButton)).setVisibility(View.VISIBLE);
            ((ImageView) tempHolder.itemView.findViewById(R.id.downArrowImageView)).setVisibility(View.VISIBLE);
        }



    }

    @Override
    public int getItemCount() {

        // For example, 10 rows with the footer on gives 11 items.
        return data.size() + (showLoadMore ? 1 : 0);
    }

    public final class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public LoadMoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final class Holder extends RecyclerView.ViewHolder {

        public Holder(View row) {

            super(row);
            // Creates the MyOrderSummaryAdapter$Holder_ViewBinding, which routes the row's click
            // targets to onButtonClicked.
            ButterKnife.bind(this, row);
        }

        @Optional
        @OnClick({R.id.notesLinear, R.id.invoiceLinear, R.id.approveTextView, R.id.rejectTextView, R.id.downArrowImageView, R.id.reviewApproveButton})
        public final void onButtonClicked(View view) {

                    // NO_POSITION occurs while the row is being removed or the data is being
                    // reset, and indexing data with it would throw.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    PageDetail summary = data.get(position);

            switch (view.getId()) {

                case R.id.notesLinear:
                    listener.onNotesClick(summary);
                    break;
                case R.id.invoiceLinear:
                    // The invoice is opened by reference, but only when note is non-empty, so a
                    // dimmed link does nothing.
                    if( !TextUtils.isEmpty(summary.note)) listener.onInvoiceClick(summary.reference);
                    break;
                case R.id.approveTextView:
                    // The position passed on lets the listener update or remove this exact row
                    // afterwards.
                    listener.onApprove(summary, getAdapterPosition());
                    break;
                case R.id.rejectTextView:
                    listener.onReject(summary, getAdapterPosition());
                    break;
                case R.id.reviewApproveButton:
                case R.id.downArrowImageView:
                    // Expanding only sets visible on the row's model. notifyDataSetChanged then
                    // rebinds every row, and this one takes the expanded branch in
                    // onBindViewHolder.
                    data.get(getAdapterPosition()).visible=true;
                    notifyDataSetChanged();
                    break;
            }
        }
    }
}

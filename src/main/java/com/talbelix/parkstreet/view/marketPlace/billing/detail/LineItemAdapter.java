/*
 * Lists an order's invoice lines for the billing detail screen, one card per entry of lineItems.
 * The caller owns that list and refills it in place, then calls notifyDataSetChanged.
 * onCreateViewHolder records the parent's context, which onBindViewHolder needs before it fills
 * any text. Tapping a row's catalog button or arrow passes that line's productCode to the
 * ProductSelectionListener.
 */
package com.talbelix.parkstreet.view.marketPlace.billing.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.OrderSummary;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.parkstreet.R;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import vf.f_2;

public final class LineItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull public final ArrayList<OrderSummary.OrderInvoiceLine> lineItems;

    public final ProductSelectionListener listener;



    /**
     * Set from the parent in onCreateViewHolder; while it is null, onBindViewHolder leaves rows
     * unfilled.
     */
    public Context context;

    public LineItemAdapter(@NonNull ArrayList<OrderSummary.OrderInvoiceLine> lineItems, ProductSelectionListener listener) {
        this.lineItems = lineItems;
        this.listener = listener;
        // request options with the launcher icon as error image; the result is not kept
        new RequestOptions().error(R.mipmap.ic_launcher);
    }

    public final class Holder extends RecyclerView.ViewHolder {

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Optional
        @OnClick({R.id.viewInCatalogButton, R.id.viewInCatalogArrowImageView})
        public final void onButtonClicked(View view) {
            // A holder that is being removed or is not yet laid out has no position, and indexing
            // the list with -1 would throw.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            final OrderSummary.OrderInvoiceLine summary = lineItems.get(getAdapterPosition());
            int id = view.getId();
            switch (id) {
                case R.id.viewInCatalogButton:
                case R.id.viewInCatalogArrowImageView:
                    // Both views lead to the same callback.
                    listener.onProductSelected(summary.productCode);
                    break;
                default:
            }
        }

    }


    public interface ProductSelectionListener {
        void onProductSelected(@Nullable String productIDOrName);
    }

    @Override
    public int getItemCount() {
        return lineItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Holder imageHolder = (Holder) holder;
        final OrderSummary.OrderInvoiceLine summary = (OrderSummary.OrderInvoiceLine)lineItems.get(position);
        if (this.context != null) {
            // Example: name "Cola" with code "C12" shows as "Cola (C12)". A null price or total
            // leaves its label empty; otherwise the value goes through f_2.x. Quantity 3 with unit
            // "CASE" shows as "3 case".
            String productName = summary.name + " (" + summary.productCode + ")";
            ((TextView) imageHolder.itemView.findViewById(R.id.productNameTextView)).setText(productName);
            ((TextView) imageHolder.itemView.findViewById(R.id.sizeTextView)).setText(summary.size);
            ((TextView) imageHolder.itemView.findViewById(R.id.priceTextView)).setText(summary.price == null ? null : f_2.x(summary.price, " ", "", false, 4));
            ((TextView) imageHolder.itemView.findViewById(R.id.totalTextView)).setText(summary.total == null ? null : f_2.x(summary.total, " ", "", false, 4));
            ((TextView) imageHolder.itemView.findViewById(R.id.casesLabelTextView)).setText(summary.quantity + " " + summary.unit.toLowerCase());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        View view = LayoutInflater.from(this.context).inflate(R.layout.row_billing_line_items, parent, false);
        return new Holder(view);
    }

}

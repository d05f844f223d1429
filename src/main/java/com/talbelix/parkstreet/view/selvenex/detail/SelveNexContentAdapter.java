/*
 * Lists waiver products in a RecyclerView, one row per product with its description, bottle count
 * and category. The constructor's list is kept by reference as items, and both the row count and
 * each bound row read from it. A change to that list therefore appears only after the adapter is
 * notified of it. Every row uses a single view type, and Holder fills its text views through
 * ButterKnife when it is created.
 */
package com.talbelix.parkstreet.view.selvenex.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.datepicker.e_2;
import com.parkstreet.R;

import java.util.List;

import app.feed.WaiverResponse;

public class SelveNexContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<WaiverResponse.WaiverProduct> items;

    public SelveNexContentAdapter(List<WaiverResponse.WaiverProduct> items){
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so no row is bound from it.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Holder holder = (Holder) viewHolder;

        // RecyclerView passes only positions below getItemCount, so this index is within the list.
        WaiverResponse.WaiverProduct product = items.get(position);
        holder.prodDescTextView.setText( product.getDescription() );
        holder.numOfBottleTextView.setText( product.getNumberOfBottles() );
        holder.typeTextView.setText( product.getCategory() );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = e_2.a(viewGroup, R.layout.row_cola_waiver_product_content, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.prodDescTextView) public TextView prodDescTextView;
        @BindView(R.id.numOfBottleTextView) public TextView numOfBottleTextView;
        @BindView(R.id.typeTextView) public TextView typeTextView;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

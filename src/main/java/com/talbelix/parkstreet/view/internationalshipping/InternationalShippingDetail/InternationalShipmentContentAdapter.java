/*
 * Turns a list of product records into RecyclerView rows, one row per record and all of a single
 * view type. Each row is inflated from the shipping-content row layout and wrapped in a Holder,
 * whose twelve text views ButterKnife binds in its constructor. onBindViewHolder then copies the
 * record's fields into those views, writing blank text where a string field is null or empty.
 */
package com.talbelix.parkstreet.view.internationalshipping.InternationalShippingDetail;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.datepicker.e_2;
import com.parkstreet.R;

import java.util.List;

import app.feed.ReportEnvelope;

public class InternationalShipmentContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null; getItemCount then reports zero, so RecyclerView asks for no bindings.
     */
    public List<ReportEnvelope.ProductRecord> items;

    public InternationalShipmentContentAdapter(List<ReportEnvelope.ProductRecord> reportEnvelopes) {
        this.items = reportEnvelopes;
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one view type, so onCreateViewHolder ignores viewType and every holder can
        // be cast to Holder.
        return 0;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view returned for the row layout, inflated against the parent with false as the last
        // argument, becomes the new holder's item view.
        return new Holder(e_2.a(parent, R.layout.row_international_shipping_content, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Holder viewHolder = (Holder) holder;
        // RecyclerView passes positions below getItemCount, so items is non-null and the index is
        // in range here.
        ReportEnvelope.ProductRecord productRecord = items.get(position);
        viewHolder.productDescTextView.setText(TextUtils.isEmpty(productRecord.getProductDesc()) ? "" : productRecord.getProductDesc());
        // Both description views receive the product description.
        viewHolder.prodDescTextView.setText(TextUtils.isEmpty(productRecord.getProductDesc()) ? "" : productRecord.getProductDesc());
        viewHolder.sizeTextView.setText(TextUtils.isEmpty(productRecord.getProductSize()) ? "" : productRecord.getProductSize());
        viewHolder.abvTextView.setText(TextUtils.isEmpty(productRecord.getProductAbv()) ? "" : productRecord.getProductAbv());
        // Units per case skips the empty-string check and is turned into text with String.valueOf.
        viewHolder.unitPerCaseTextView.setText(String.valueOf(productRecord.getNoOfUnitsPerCase()));
        viewHolder.caseInBondTextView.setText(TextUtils.isEmpty(productRecord.getNoCasesInBond()) ? "" : productRecord.getNoCasesInBond());
        viewHolder.caseTaxPaidTextView.setText(TextUtils.isEmpty(productRecord.getNoCasesTaxPaid()) ? "" : productRecord.getNoCasesTaxPaid());
        viewHolder.totalCaseTextView.setText(TextUtils.isEmpty(productRecord.getTotalCases()) ? "" : productRecord.getTotalCases());
        viewHolder.commodityTypeTextView.setText(TextUtils.isEmpty(productRecord.getCommodityType()) ? "" : productRecord.getCommodityType());
        viewHolder.ttbIDTextView.setText(TextUtils.isEmpty(productRecord.getTtbId()) ? "" : productRecord.getTtbId());
        viewHolder.clientCodeTextView.setText(TextUtils.isEmpty(productRecord.getClientCode()) ? "" : productRecord.getClientCode());
        // This is the same rule as the other fields with the test written the other way round: a
        // non-empty weight is shown, otherwise the view is blank.
        viewHolder.totalGrossTextView.setText(!TextUtils.isEmpty(productRecord.getTotalGrossWeight()) ? productRecord.getTotalGrossWeight() : "");
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its enclosing adapter.
     */
    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.productDescTextView)
        public TextView productDescTextView;

        @BindView(R.id.prodDescTextView)
        public TextView prodDescTextView;

        @BindView(R.id.sizeTextView)
        public TextView sizeTextView;

        @BindView(R.id.abvTextView)
        public TextView abvTextView;

        @BindView(R.id.unitPerCaseTextView)
        public TextView unitPerCaseTextView;

        @BindView(R.id.caseInBondTextView)
        public TextView caseInBondTextView;

        @BindView(R.id.caseTaxPaidTextView)
        public TextView caseTaxPaidTextView;

        @BindView(R.id.totalCaseTextView)
        public TextView totalCaseTextView;

        @BindView(R.id.commodityTypeTextView)
        public TextView commodityTypeTextView;

        @BindView(R.id.ttbIDTextView)
        public TextView ttbIDTextView;

        @BindView(R.id.clientCodeTextView)
        public TextView clientCodeTextView;

        @BindView(R.id.totalGrossTextView)
        public TextView totalGrossTextView;

        public Holder(View itemView) {
            super(itemView);

            // Binding in the constructor means every text view field is set before RecyclerView
            // hands the holder to onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows invoice product lines in a RecyclerView, one row per line. onCreateViewHolder builds a row
 * from the domestic shipping content layout and wraps it in a Holder, whose constructor binds its
 * TextViews through ButterKnife. onBindViewHolder then copies the string fields of the line at
 * that position into those views. The adapter keeps the caller's list reference rather than a
 * copy, so changes to that list show up on the next bind.
 */
package com.talbelix.parkstreet.view.fenberen.detail;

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

import app.feed.InvoiceDocument;

public class FenbeRenContentAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Lines to display, possibly null; the list is shared with the caller that passed it in.
     */
    public List<InvoiceDocument.ProductLine> items;


    public FenbeRenContentAdapter(List<InvoiceDocument.ProductLine> lines) {
        this.items = lines;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked to read from it.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a Holder for every view type.
        Holder contentHolder = (Holder) holder;
        InvoiceDocument.ProductLine productLine = items.get(position);

        contentHolder.productDescTextView.setText(productLine.getProductDesc());
        // Both description views receive the same product description text.
        contentHolder.prodDescTextView.setText(productLine.getProductDesc());
        contentHolder.sizeTextView.setText(productLine.getProductSize());
        contentHolder.abvTextView.setText(productLine.getProductAbv());
        contentHolder.unitPerCaseTextView.setText(productLine.getNoOfUnitsPerCase());
        contentHolder.caseInBondTextView.setText(productLine.getNoOfCasesInBond());
        contentHolder.caseTaxPaidTextView.setText(productLine.getNoOfCasesTaxPaid());
        // Totals and weights show "0.00" when the value is null or empty, while the other counts
        // are passed through as they are.
        contentHolder.totalCaseTextView.setText(TextUtils.isEmpty(productLine.getTotalNoOfCases()) ? "0.00" : productLine.getTotalNoOfCases());
        contentHolder.tbbBondedCasesTextView.setText(productLine.getNoOfTTBBoundedCases());
        contentHolder.totalPalletsTextView.setText(productLine.getNoOfCasesPallets());
        contentHolder.caseWeightTextView.setText(TextUtils.isEmpty(productLine.getCsWeight()) ? "0.00" : productLine.getCsWeight());
        contentHolder.totalWeightTextView.setText(TextUtils.isEmpty(productLine.getTotalWeight()) ? "0.00" : productLine.getTotalWeight());
    }

    @Override
    public int getItemViewType(int index) {
        // Every row uses the same type, so onCreateViewHolder ignores viewType.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = e_2.a(parent,
                R.layout.row_domestic_shipping_content,
                parent,
                false);

        return new Holder(view);
    }

    /**
     * Inner row holder whose TextView fields are filled by ButterKnife from the generated view
     * binding.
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
        @BindView(R.id.totalWeightTextView)
        public TextView totalWeightTextView;
        @BindView(R.id.tbbBondedCasesTextView)
        public TextView tbbBondedCasesTextView;
        @BindView(R.id.totalPalletsTextView)
        public TextView totalPalletsTextView;
        @BindView(R.id.caseWeightTextView)
        public TextView caseWeightTextView;

        public Holder(View view) {
            super(view);
            // Binding in the constructor means every field is set before the first
            // onBindViewHolder call reads it.
            ButterKnife.bind(this, view);
        }
    }


}

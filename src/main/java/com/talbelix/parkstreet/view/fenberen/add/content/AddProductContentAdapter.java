/*
 * Binds each ProductRecord in the presenter's productRows to a row and writes each edit straight
 * into that record. The list belongs to the presenter and is read live, so code that adds or
 * removes records elsewhere has to notify this adapter. Choosing a product takes two calls:
 * openProductPicker stores the row in presenter.rowIndex and asks the view for a picker, and
 * applyProduct later fills that row from the matching ProductDetail. Every field edit, pick and
 * delete ends in presenter.recalculateTotals, so the summary follows the rows.
 */
package com.talbelix.parkstreet.view.fenberen.add.content;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.parkstreet.R;

import app.feed.ProductDetail;
import app.feed.model.ParcelableEntry;
import app.feed.model.ProductRecord;
import app.listener.TextInputHelper;
import app.shipment.AddProductPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The product lines of a domestic shipment request: each row picks a product of the client and
 * takes its case count, case weight and total weight. Rows write into the ProductRecord objects of
 * the presenter's list, so edits need no separate save step.
 */
public class AddProductContentAdapter extends RecyclerView.Adapter<AddProductContentAdapter.Holder> {

    public final AddProductPresenter presenter;

    /**
     * The client's products, used to build the picker entries and to look up the details of a
     * picked product.
     */
    public final List<ProductDetail> products;

    /** When set, each row marks its empty required fields (product, cases, total weight). */
    public boolean showErrors = false;

    public AddProductContentAdapter(List<ProductDetail> products, AddProductPresenter presenter) {
        this.products = products;
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return presenter.productRows == null ? 0 : presenter.productRows.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_add_domestic_content, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ProductRecord record = presenter.productRows.get(position);
        // Without the flag, each setText would run afterTextChanged, storing text into a record
        // and recalculating totals three times on every bind.
        holder.binding = true;
        holder.productSpinner.setText(record.getProductDesc());
        holder.totalNoOfCasesEditText.setText(record.getTotalNoOfCases());
        holder.caseWeightEditText.setText(record.getCsWeight());
        holder.totalWeightEditText.setText(record.getTotalWeight());
        holder.binding = false;
        // A single row can't be deleted, so the list never empties from a row.
        holder.deleteButton.setVisibility(presenter.productRows.size() == 1 ? View.GONE : View.VISIBLE);
        // Error labels appear only after a failed save sets showErrors, and only for null or empty
        // fields; case weight is never flagged.
        holder.productErrorTextView.setVisibility(showErrors && TextUtils.isEmpty(record.getProductId()) ? View.VISIBLE : View.GONE);
        holder.totalNoOfCasesErrorTextView.setVisibility(showErrors && TextUtils.isEmpty(record.getTotalNoOfCases()) ? View.VISIBLE : View.GONE);
        holder.totalWeightErrorTextView.setVisibility(showErrors && TextUtils.isEmpty(record.getTotalWeight()) ? View.VISIBLE : View.GONE);
    }

    /** True when every row has its product, case count and total weight. */
    public boolean isComplete() {
        // Stops at the first incomplete row; an empty list counts as complete.
        for (ProductRecord record : presenter.productRows) {
            if (TextUtils.isEmpty(record.getProductId()) || TextUtils.isEmpty(record.getTotalNoOfCases())
                    || TextUtils.isEmpty(record.getTotalWeight())) {
                return false;
            }
        }
        return true;
    }

    /** Offers the client's products, the row's current one marked, for the row at position. */
    public void openProductPicker(int position) {
        // The row is remembered on the presenter because the pick returns later through the
        // fragment's onActivityResult, which carries only the chosen entry.
        presenter.rowIndex = position;
        String productId = presenter.productRows.get(position).getProductId();
        List<ParcelableEntry> entries = new ArrayList<>();
        for (ProductDetail product : products) {
            ParcelableEntry entry = new ParcelableEntry();
            entry.key = product.getId();
            entry.value = product.getName();
            // enabled marks the row's current product, so a row with no product leaves every entry
            // unmarked, and a product with a null id is never marked.
            entry.enabled = product.getId() != null && product.getId().equals(productId);
            entries.add(entry);
        }
        presenter.view.showOptions(presenter.navigator, entries);
    }

    /** Puts the picked product on the row at presenter.rowIndex, with its size, ABV, units and case weight. */
    public void applyProduct(ParcelableEntry selection) {
        // rowIndex is the position stored by the last openProductPicker call.
        ProductRecord record = presenter.productRows.get(presenter.rowIndex);
        record.setProductId(selection.key);
        record.setProductDesc(selection.value);
        // Copies size, ABV, units per case, case weight, ttb id and client code from the matching
        // product; if none matches, only id and description change and the old details stay.
        for (ProductDetail product : products) {
            if (selection.key != null && selection.key.equals(product.getId())) {
                record.setProductSize(product.getSize());
                record.setProductABV(product.getAlcoholByVolume());
                record.setNoOfUnitsPerCase(product.getBottlesPerCase());
                record.setCsWeight(product.getCaseWeight());
                record.setTtbId(product.getTtbId());
                record.setClientCode(product.getClientCode());
            }
        }
        // Rebinding the row shows the new description and case weight in its fields.
        notifyItemChanged(presenter.rowIndex);
        presenter.recalculateTotals();
    }

    public class Holder extends RecyclerView.ViewHolder {

        public final TextView productSpinner;
        public final EditText totalNoOfCasesEditText;
        public final EditText caseWeightEditText;
        public final EditText totalWeightEditText;
        public final View deleteButton;
        public final TextView productErrorTextView;
        public final TextView totalNoOfCasesErrorTextView;
        public final TextView totalWeightErrorTextView;
        /** Set while the row is filled from its record, so the text watchers don't write it back. */
        public boolean binding;

        public Holder(View view) {
            super(view);
            productSpinner = view.findViewById(R.id.productSpinner);
            totalNoOfCasesEditText = view.findViewById(R.id.totalNoOfCasesEditText);
            caseWeightEditText = view.findViewById(R.id.caseWeightEditText);
            totalWeightEditText = view.findViewById(R.id.totalWeightEditText);
            deleteButton = view.findViewById(R.id.deleteButton);
            productErrorTextView = view.findViewById(R.id.productErrorTextView);
            totalNoOfCasesErrorTextView = view.findViewById(R.id.totalNoOfCasesErrorTextView);
            totalWeightErrorTextView = view.findViewById(R.id.totalWeightErrorTextView);
            // The position is read at click time, so it stays right after rows above are added or
            // removed; NO_POSITION means the row is being removed or not yet laid out.
            productSpinner.setOnClickListener(v -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) openProductPicker(getAdapterPosition());
            });
            deleteButton.setOnClickListener(v -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                presenter.productRows.remove(getAdapterPosition());
                // A full refresh rebinds every row, so the delete-button visibility is set anew on
                // all of them after the count changes.
                notifyDataSetChanged();
                presenter.recalculateTotals();
            });
            totalNoOfCasesEditText.addTextChangedListener(new FieldWatcher(totalNoOfCasesEditText, 0));
            caseWeightEditText.addTextChangedListener(new FieldWatcher(caseWeightEditText, 1));
            totalWeightEditText.addTextChangedListener(new FieldWatcher(totalWeightEditText, 2));
        }

        /** Stores a field's trimmed text on the row's record (0 cases, 1 case weight, 2 total weight) and sums the totals anew. */
        class FieldWatcher implements TextWatcher {
            final EditText field;
            final int kind;

            FieldWatcher(EditText field, int kind) {
                this.field = field;
                this.kind = kind;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // NO_POSITION also covers text changes on a row that is detached or being removed.
                if (binding || getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                ProductRecord record = presenter.productRows.get(getAdapterPosition());
                String value = TextInputHelper.getTrimmedText(field);
                if (kind == 0) {
                    record.setTotalNoOfCases(value);
                } else if (kind == 1) {
                    record.setCsWeight(value);
                } else {
                    // Any kind other than 0 or 1 lands on total weight.
                    record.setTotalWeight(value);
                }
                // Runs after every change to the field, so totals follow each keystroke.
                presenter.recalculateTotals();
            }
        }
    }
}

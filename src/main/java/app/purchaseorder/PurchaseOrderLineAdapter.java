/*
 * RecyclerView adapter that shows the line items of one purchase order, one row per Page.Line, in
 * the order of the list it is given. It keeps the caller's list rather than a copy, so changes to
 * that list appear only after a RecyclerView notify call. Each bind looks up the row's views by
 * id.
 */
package app.purchaseorder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.parkstreet.R;

import app.accounts.view.ViewInflater;

import java.util.ArrayList;

import app.feed.Page;

import app.format.CurrencyFormatter;

public final class PurchaseOrderLineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<Page.Line> lineItems;

    @Override
    public int getItemCount() {
        return this.lineItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder, which only ever creates LineViewHolder instances.
        bindLineItem((LineViewHolder) holder, this.lineItems.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new LineViewHolder(ViewInflater.inflate(viewGroup, R.layout.row_purchase_order_line_item, viewGroup, false, "from(parent.context).inf…line_item, parent, false)"));
    }

    /**
     * Fills one row from a line: code, quantity, unit, note and price. With three lines, only the
     * holder at adapter position 2 hides its separator.
     */
    private final void bindLineItem(LineViewHolder lineViewHolder, Page.Line lineData) {
        // The separator line is hidden on the last row
        if (lineViewHolder.getAdapterPosition() == this.lineItems.size() - 1) {
            // Both branches set the visibility, because recycled holders keep their last state.
            lineViewHolder.itemView.findViewById(R.id.line1).setVisibility(View.GONE);
        } else {
            lineViewHolder.itemView.findViewById(R.id.line1).setVisibility(View.VISIBLE);
        }
        ((TextView) lineViewHolder.itemView.findViewById(R.id.productTextView)).setText(lineData.code);
        ((TextView) lineViewHolder.itemView.findViewById(R.id.quantityTextView)).setText(String.valueOf(lineData.quantity));
        ((TextView) lineViewHolder.itemView.findViewById(R.id.receivedTextView)).setText(TextUtils.isEmpty(lineData.unit) ? "" : lineData.unit);
        ((TextView) lineViewHolder.itemView.findViewById(R.id.unitTextView)).setText(lineData.note);
        // name is parsed as a double and formatted as currency, so "12.5" becomes
        // CurrencyFormatter.format(12.5). A non-numeric value throws NumberFormatException. A null
        // clears the price text.
        String name = lineData.name;
        if (name != null) {
            ((TextView) lineViewHolder.itemView.findViewById(R.id.unitPriceTextView)).setText(CurrencyFormatter.format(Double.parseDouble(name)));
        } else {
            ((TextView) lineViewHolder.itemView.findViewById(R.id.unitPriceTextView)).setText("");
        }
    }

    public PurchaseOrderLineAdapter(ArrayList<Page.Line> lineItems) {
        this.lineItems = lineItems;
    }

    public final class LineViewHolder extends RecyclerView.ViewHolder {
        public LineViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows a list of order line items in a RecyclerView. Each row gets the item's name, code, value
 * and unit and, unless hidePrice is set, a price label and the formatted unit price. The list
 * passed in is stored as the same reference, so the row count always follows its current size.
 */
package myorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.parkstreet.R;

import app.accounts.view.ViewInflater;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.feed.PagedResponse;

import app.format.CurrencyFormatter;

public final class MyOrderLineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<PagedResponse.ItemSummary> data;
    /**
     * When true, every bound row hides the price label and the price. It is set once in the
     * constructor, so all rows share it.
     */
    public final boolean hidePrice;

    public MyOrderLineAdapter(ArrayList<PagedResponse.ItemSummary> arrayList, Context context, boolean z) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.data = arrayList;
        this.hidePrice = z;
    }

    @Override
    public int getItemCount(){
        return this.data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i){
        Intrinsics.checkNotNullParameter(holder, "holder");
        LineViewHolder lineViewHolder = (LineViewHolder) holder;
        // The position indexes data directly. It stays in range because getItemCount() reports data.size().
        PagedResponse.ItemSummary itemSummary = this.data.get(i);
        Intrinsics.checkNotNullExpressionValue(itemSummary, "data[position]");
        PagedResponse.ItemSummary lineData = itemSummary;
        Intrinsics.checkNotNullParameter(lineData, "lineData");
        ((TextView) lineViewHolder.itemView.findViewById(R.id.productTextView)).setText(lineData.name);
        ((TextView) lineViewHolder.itemView.findViewById(R.id.productDescTextView)).setText(lineData.code);
        ((TextView) lineViewHolder.itemView.findViewById(R.id.productQtyTextView)).setText(lineData.value);
        ((TextView) lineViewHolder.itemView.findViewById(R.id.unitTextView)).setText(lineData.unit);
        // Rows are recycled, so each branch sets visibility both ways and the hidden branch also
        // clears the price text. Otherwise a row reused from the other case would keep its old
        // visibility or its old price.
        if (this.hidePrice) {
            ((TextView) lineViewHolder.itemView.findViewById(R.id.textView11)).setVisibility(View.GONE);
            ((TextView) lineViewHolder.itemView.findViewById(R.id.unitPriceTextView)).setVisibility(View.GONE);
            ((TextView) lineViewHolder.itemView.findViewById(R.id.unitPriceTextView)).setText("");
            return;
        }
        ((TextView) lineViewHolder.itemView.findViewById(R.id.textView11)).setVisibility(View.VISIBLE);
        ((TextView) lineViewHolder.itemView.findViewById(R.id.unitPriceTextView)).setVisibility(View.VISIBLE);
        TextView unitPriceView = (TextView) lineViewHolder.itemView.findViewById(R.id.unitPriceTextView);
        // The price comes from the item's type string, parsed as a double before formatting; for
        // example "12.5" becomes 12.5. A null or non-numeric string makes the bind throw.
        String price = lineData.type;
        Intrinsics.checkNotNullExpressionValue(price, "lineData.price");
        unitPriceView.setText(CurrencyFormatter.format(Double.parseDouble(price)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i){
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new LineViewHolder(ViewInflater.inflate(parent, R.layout.row_my_order_line_item, parent, false, "from(parent.context).inf\u2026line_item, parent, false)"));
    }

    public final class LineViewHolder extends RecyclerView.ViewHolder {
        public LineViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

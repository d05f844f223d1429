/*
 * Binds order items to detailed line rows. Each row shows the name with its product id, the size,
 * the quantity, the unit price, the total, the unit label, the preference text and the estimated
 * delivery. The ship-quantity fields and the catalog button are hidden on every row. The view
 * holder only formats prices, and the context captured when the first holder is created must be
 * set before rows are bound.
 */
package orderconfirmation;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.parkstreet.R;

import java.util.ArrayList;

import app.feed.OrderPreferenceResult;

import app.format.CurrencyFormatter;

import kotlin.text.StringsKt;

public final class PreferenceLineItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is held by reference, so changes to it must be reported to the adapter before the
     * rows update.
     */
    public final ArrayList<OrderPreferenceResult.OrderItem> summaries;
    public Context context;

    public PreferenceLineItemsAdapter(ArrayList<OrderPreferenceResult.OrderItem> summaries) {
        this.summaries = summaries;
        new RequestOptions().error(R.mipmap.ic_launcher);
    }

    public final class PreferenceLineItemViewHolder extends RecyclerView.ViewHolder {

        public PreferenceLineItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public final String formatPrice(String str) {
            // Null or empty text is formatted as 0.0, so a missing price shows as zero instead of
            // failing.
            double price = TextUtils.isEmpty(str) ? 0.0 : CurrencyFormatter.parsePrice(str);
            return CurrencyFormatter.getFormattedCurrencyString(price);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is stored for later binding, which reads strings and plurals from it.
        context = parent.getContext();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.row_order_prefrence_line_items, parent, false);
        return new PreferenceLineItemViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so the cast to PreferenceLineItemViewHolder in
        // onBindViewHolder holds.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PreferenceLineItemViewHolder lineItemHolder = (PreferenceLineItemViewHolder) holder;
        final OrderPreferenceResult.OrderItem summary = summaries.get(position);
        // Binding is skipped while the context is null. The name gets the product id in
        // parentheses when the id is non-null, so a title T with id 42 shows "T (42)". The
        // quantity must be integer text because parseInt picks the unit plural.
        if (context != null) {
            ((TextView) lineItemHolder.itemView.findViewById(R.id.productNameValueTextView)).setText(summary.getMarketingTitle() + (summary.getProductId() != null ? (" (" + summary.getProductId() + ")") : ""));
            ((TextView) lineItemHolder.itemView.findViewById(R.id.productSizeValueTextView)).setText(summary.getProductSize());
            ((TextView) lineItemHolder.itemView.findViewById(R.id.orderQtyValueTextView)).setText(CurrencyFormatter.formatQuantity(summary.getQuantity()));
            ((TextView) lineItemHolder.itemView.findViewById(R.id.unitPriceValueTextView)).setText(lineItemHolder.formatPrice(summary.getPrice()));
            ((TextView) lineItemHolder.itemView.findViewById(R.id.totalValueTextView)).setText(lineItemHolder.formatPrice(summary.getTotalAmount()));
            ((TextView) lineItemHolder.itemView.findViewById(R.id.shipQtyLabelTextView)).setVisibility(View.GONE);
            ((TextView) lineItemHolder.itemView.findViewById(R.id.shipQtyValueTextView)).setVisibility(View.GONE);
            ((LinearLayout) lineItemHolder.itemView.findViewById(R.id.viewInCatalogButton)).setVisibility(View.GONE);
            ((TextView) lineItemHolder.itemView.findViewById(R.id.unitValueTextView)).setText(context.getResources().getQuantityString(R.plurals.numberOfCase, Integer.parseInt(summary.getQuantity())));
            // Sub-preference text takes priority over preference text. When neither applies, the
            // field is cleared.
            if (summary.getSubPreferenceText() != null && !"".equals(summary.getSubPreferenceText())) {
                // Line breaks become commas, and any short-ship label already in the text is
                // removed so the label appears once, as the prefix. For a label L, the text
                // "Lx<br>y" becomes "x, y" and is shown as "L x, y".
                String temp = StringsKt.replace(summary.getSubPreferenceText(), "<br>", ", ", false);
                temp = StringsKt.replace(temp, context.getString(R.string.short_ship_label), "", false);
                ((TextView) lineItemHolder.itemView.findViewById(R.id.orderPrefValueTextView)).setText(context.getString(R.string.short_ship_label) + " " + temp);
            } else if (summary.getPreferenceText() != null) {
                ((TextView) lineItemHolder.itemView.findViewById(R.id.orderPrefValueTextView)).setText(summary.getPreferenceText());
            } else {
                ((TextView) lineItemHolder.itemView.findViewById(R.id.orderPrefValueTextView)).setText("");
            }
            // A null or empty delivery date shows "--".
            if (summary.getEstDeliveryWindowDate() != null && !summary.getEstDeliveryWindowDate().isEmpty()) {
                ((TextView) lineItemHolder.itemView.findViewById(R.id.orderEstDeliveryValueTextView)).setText(summary.getEstDeliveryWindowDate());
            } else {
                ((TextView) lineItemHolder.itemView.findViewById(R.id.orderEstDeliveryValueTextView)).setText("--");
            }


        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the current size of the shared list.
        return summaries.size();
    }
}

/*
 * Binds each order item to a summary row that shows the name, size, price, total and a pluralized
 * case count. The view holder only formats prices. The context is captured when the first holder
 * is created, and binding is skipped until it is set.
 */
package orderconfirmation;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.parkstreet.R;

import app.feed.OrderPreferenceResult;

import java.util.ArrayList;

import app.format.CurrencyFormatter;

public final class OrderSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is held by reference and getItemCount reads its size, so changes to it must be
     * reported to the adapter before the rows update.
     */
    public final ArrayList<OrderPreferenceResult.OrderItem> summaries;
    public Context context;

    public OrderSummaryAdapter(ArrayList<OrderPreferenceResult.OrderItem> summaries) {
        this.summaries = summaries;
        new RequestOptions().error(R.mipmap.ic_launcher);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is stored here because onBindViewHolder reads it for plural strings and
        // skips binding while it is null.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.row_order_confirmation_summary,
                parent, false);
        return new SummaryViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so every holder is a SummaryViewHolder and the cast in
        // onBindViewHolder holds.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SummaryViewHolder summaryHolder = (SummaryViewHolder) holder;
        final OrderPreferenceResult.OrderItem summary = summaries.get(position);

        if (context != null) {

            ((TextView) summaryHolder.itemView.findViewById(R.id.productNameTextView)).setText(summary.getMarketingTitle());
            ((TextView) summaryHolder.itemView.findViewById(R.id.sizeTextView)).setText(summary.getProductSize());
            // Price, total and case count are filled only when both quantity and total are
            // non-empty, and the quantity must be integer text for parseInt. For example, a
            // quantity of "3" selects the plural form for 3. Otherwise price and total are cleared
            // and the label uses a count of 1.
            if (summary.getQuantity() != null && !summary.getQuantity().isEmpty() && summary.getTotalAmount() != null && !summary.getTotalAmount().isEmpty()) {
                ((TextView) summaryHolder.itemView.findViewById(R.id.priceTextView)).setText(summaryHolder.formatPrice(summary.getPrice()));
                ((TextView) summaryHolder.itemView.findViewById(R.id.totalTextView)).setText(summaryHolder.formatPrice(summary.getTotalAmount()));
                ((TextView) summaryHolder.itemView.findViewById(R.id.casesLabelTextView)).setText(context.getResources().getQuantityString(R.plurals.numberOfCases, Integer.parseInt(summary.getQuantity()), Integer.parseInt(summary.getQuantity())));
                return;
            }
            ((TextView) summaryHolder.itemView.findViewById(R.id.priceTextView)).setText("");
            ((TextView) summaryHolder.itemView.findViewById(R.id.totalTextView)).setText("");
            ((TextView) summaryHolder.itemView.findViewById(R.id.casesLabelTextView)).setText(context.getResources().getQuantityString(R.plurals.numberOfCases, 1, 1));
        }
    }

    @Override
    public int getItemCount() {
        return summaries.size();
    }

    public final class SummaryViewHolder extends RecyclerView.ViewHolder {

        public SummaryViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public final String formatPrice(String str) {
            // Null or empty text is formatted as 0.0; any other text is parsed by
            // CurrencyFormatter first.
            double price = TextUtils.isEmpty(str) ? 0.0 : CurrencyFormatter.parsePrice(str);

            return CurrencyFormatter.getFormattedCurrencyString(price);
        }
    }
}

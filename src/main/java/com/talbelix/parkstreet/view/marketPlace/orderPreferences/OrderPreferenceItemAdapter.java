/*
 * Lists order lines for choosing order preferences. Each row shows the title, quantity, unit
 * price, total, a plural case label, a check box, the selected preference name and the estimated
 * delivery window. Taps on the preference text reach the holder's onClick through its binding
 * class, and the holder hands the line and its position to OnPreferenceActionListener. Check box
 * changes go to an OrderPreferenceCheckListener created on each bind with the line, this adapter
 * and the position. While showErrors is true, lines whose selected id is empty get a red outline
 * and a visible error text.
 */
package com.talbelix.parkstreet.view.marketPlace.orderPreferences;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.parkstreet.R;

import app.format.CurrencyFormatter;

import java.util.ArrayList;

import app.feed.OrderPreferenceResult.OrderItem;

import app.cart.preferences.OrderPreferenceCheckListener;

import app.accounts.view.ViewInflater;

public final class OrderPreferenceItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public and reassignable; getItemCount, onBindViewHolder and the holder's clicks all read the
     * current list.
     */
    public ArrayList<OrderItem> items;
    public final OnPreferenceActionListener onItemClick;
    public final Context context;
    /**
     * Read on every bind, so a change appears in a row only when that row is bound again.
     */
    public boolean showErrors;

    public OrderPreferenceItemAdapter(boolean showErrors, ArrayList<OrderItem> items,
                                      OnPreferenceActionListener onItemClick, Context context) {
        this.items = items;
        this.onItemClick = onItemClick;
        this.context = context;
    }

    @Override public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates Holder instances, so this cast holds.
        Holder holder1 = (Holder) holder;

        // Rows are recycled, so every bind resets each view. The check box listener is cleared
        // before setChecked so that restoring this line's state does not fire a listener left over
        // from an earlier bind for another position. The error styling is likewise set in both
        // branches.
        OrderItem lineData = items.get(position);

        ((TextView) holder1.itemView.findViewById(R.id.title)).setText(lineData.getMarketingTitle());

        ((TextView) holder1.itemView.findViewById(R.id.qtyTextView)).setText(CurrencyFormatter.formatQuantity(lineData.getQuantity()));
        TextView unitPriceTextView = (TextView) holder1.itemView.findViewById(R.id.unitPriceTextView);
        String price = lineData.getPrice();
        // Price arrives as a string and is parsed as a double, so a non-numeric value throws
        // NumberFormatException and a null value throws NullPointerException.
        unitPriceTextView.setText(CurrencyFormatter.formatAmount(Double.parseDouble(price)));

        // The total is parsed the same way. The case label that follows parses the quantity with
        // Integer.parseInt to pick the plural form: "1" selects the singular, "12" the plural, and
        // "1.5" throws.
        TextView totalTextView = (TextView) holder1.itemView.findViewById(R.id.totalTextView1);
        String totalAmount = lineData.getTotalAmount();
        totalTextView.setText(CurrencyFormatter.formatAmount(Double.parseDouble(totalAmount)));

        ((TextView) holder1.itemView.findViewById(R.id.unitTextView))
                .setText(OrderPreferenceItemAdapter.this.context.getResources()
                        .getQuantityString(R.plurals.numberOfCase,
                                Integer.parseInt(lineData.getQuantity())));

        ((CheckBox) holder1.itemView.findViewById(R.id.checkBox)).setOnCheckedChangeListener(null);
        ((CheckBox) holder1.itemView.findViewById(R.id.checkBox)).setChecked(lineData.isOrderPreferenceChanges());
        ((CheckBox) holder1.itemView.findViewById(R.id.checkBox)).setOnCheckedChangeListener(new OrderPreferenceCheckListener(lineData, OrderPreferenceItemAdapter.this, position));
        ((TextView) holder1.itemView.findViewById(R.id.preferenceTextview))
                .setText(lineData.getSelectedName());
        // Highlight lines that still have no preference selected once errors are shown
        if (lineData.getSelectedId().isEmpty() && OrderPreferenceItemAdapter.this.showErrors) {
            ((TextView) holder1.itemView.findViewById(R.id.preferenceTextview))
                    .setBackgroundResource(R.drawable.gray_with_red_border);
            ((TextView) holder1.itemView.findViewById(R.id.errorTextView)).setVisibility(View.VISIBLE);

        } else {
            ((TextView) holder1.itemView.findViewById(R.id.preferenceTextview))
                    .setBackgroundResource(R.drawable.gray_with_gray_border);
            ((TextView) holder1.itemView.findViewById(R.id.errorTextView)).setVisibility(View.GONE);
        }

        // Null and empty dates both show "--"; any other text, including whitespace, is shown as
        // given.
        String estimate = lineData.getEstDeliveryWindowDate();
        if (estimate == null || estimate.length() == 0) {
            ((TextView) holder1.itemView.findViewById(R.id.qtyTextViewEstimate)).setText("--");
        } else {
            ((TextView) holder1.itemView.findViewById(R.id.qtyTextViewEstimate))
                    .setText(lineData.getEstDeliveryWindowDate());

        }

    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.row_order_preference_line_item, parent,
                false, "from(parent.context).inf\u2026      false\n            )");
        return new Holder(view);
    }

    public final class Holder extends RecyclerView.ViewHolder {

        public Holder(View view) {
            super(view);
            // Binding the holder installs the click listener on preferenceTextview through the
            // generated binding class.
            ButterKnife.bind(this, itemView);
        }

        @OnClick
        public final void onClick(View v) {
            // Only preferenceTextview is bound to this handler, and clicks from any other id are
            // ignored.
            if (v.getId() == R.id.preferenceTextview) {
                OnPreferenceActionListener listener = onItemClick;
                // The position is read at click time, so it follows row moves. If it is
                // NO_POSITION (-1) during an adapter update, items.get throws.
                OrderItem item = items.get(getAdapterPosition());
                listener.onPreferenceClick(item, getAdapterPosition());
            }
        }

        public static final int DEFAULT_VALUE = 0;
    }

    /**
     * Row callbacks; position is the adapter position of the row concerned.
     */
    public interface OnPreferenceActionListener {
        void onCheckedChange(boolean isChecked, OrderItem orderItem, int position);

        void onPreferenceClick(OrderItem orderItem, int position);
    }
}

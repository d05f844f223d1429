/*
 * Shows an order's lines in a RecyclerView, one row_order_line_items row per OrderLine, with
 * price, total and a pluralized case count. onBindViewHolder hands the line at each position to
 * Holder.bind. The parent's Context is captured in onCreateViewHolder and reused by bind and by
 * the click handler, so both do nothing until a holder exists. A catalog click goes to the
 * CatalogListener for taxable lines and shows a one-button notice for any other line.
 */
package com.talbelix.parkstreet.view.marketPlace.orderstatus.detail;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.parkstreet.R;

import imageoptions.GlideRequestOptions;

import java.util.ArrayList;

import app.format.CurrencyFormatter;

import app.feed.OrderDetails;

import app.common.OrderDismissListener;

public final class LineItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Stored by reference, not copied, and read by position in both binding and click handling, so
   * whoever changes it must notify the adapter.
   */
  public final ArrayList<OrderDetails.OrderLine> items;
  public final CatalogListener listener;
  public Context context;
  private final GlideRequestOptions requestOptions = new GlideRequestOptions().error(R.mipmap.ic_launcher);

  public LineItemAdapter(ArrayList<OrderDetails.OrderLine> items, CatalogListener listener) {
    this.items = items;
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    return 0;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
    // Kept for bind and onButtonClicked, and overwritten each time a holder is created.
    context = parent.getContext();
    final View view = LayoutInflater.from(context).inflate(R.layout.row_order_line_items, parent, false);
    return new Holder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    final Holder orderLineItemHolder = (Holder) holder;
    final OrderDetails.OrderLine orderLine = items.get(position);
    orderLineItemHolder.bind(orderLine);
  }

  public final class Holder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_TYPE = 0;

    @SuppressWarnings("unused")
    public Holder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

    @Optional
    @OnClick(value = {R.id.viewInCatalogButton})
    public final void onButtonClicked(View v) {
      // A holder that is removed or waiting for layout reports NO_POSITION (-1), and items.get
      // would throw for it, so the click is dropped.
      if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
      final OrderDetails.OrderLine orderLine = items.get(getAdapterPosition());
      int id = v.getId();
      if (id == R.id.viewInCatalogButton) {
        // Only taxable lines reach the listener; any other line gets a non-cancelable dialog with
        // msg_product_no_longer_active and an OK button handled by OrderDismissListener.lineItem.
        if (orderLine.taxable) {
          listener.openProductCatalog(orderLine.productId);
        } else {
          final Context context = LineItemAdapter.this.context;
          if (context != null) {            final String msg = context.getString(R.string.msg_product_no_longer_active);
            final AlertDialog alertDialog =
                    new AlertDialog.Builder(context).setCancelable(false).setMessage(msg)
                            .setPositiveButton(context.getString(R.string.ok),
                                    OrderDismissListener.lineItem).create();
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
          }
        }
      }
    }

    void bind(OrderDetails.OrderLine summary) {
      final Context context = LineItemAdapter.this.context;
      if (context != null) {
        ((TextView) itemView.findViewById(R.id.productNameTextView)).setText(summary.sku);
        ((TextView) itemView.findViewById(R.id.sizeTextView)).setText(summary.uom);
        // Amounts and the real case count appear only when both quantity and total are non-empty.
        // For example, quantity "3" picks the plural form for 3 cases. A missing quantity or total
        // blanks both amounts and falls back to the form for 1. Integer.parseInt means quantity
        // must be an integer string.
        if (summary.quantity != null && !summary.quantity.isEmpty()
                && summary.total != null && !summary.total.isEmpty()) {
          ((TextView) itemView.findViewById(R.id.priceTextView)).setText(formatPrice(summary.price));
          ((TextView) itemView.findViewById(R.id.totalTextView)).setText(formatPrice(summary.total));

          ((TextView) itemView.findViewById(R.id.casesLabelTextView)).setText(
                  context.getResources().getQuantityString(
                          R.plurals.numberOfCases,
                          Integer.parseInt(summary.quantity),
                          Integer.parseInt(summary.quantity)));
        } else {
          ((TextView) itemView.findViewById(R.id.priceTextView)).setText("");
          ((TextView) itemView.findViewById(R.id.totalTextView)).setText("");
          ((TextView) itemView.findViewById(R.id.casesLabelTextView)).setText(
                  context.getResources().getQuantityString(
                          R.plurals.numberOfCases,
                          1,
                          1));
        }
      }
    }

    public final String formatPrice(String price) {
      double priceDouble = 0;

      // A null or empty price is formatted as 0, so the field shows CurrencyFormatter's zero
      // amount rather than staying blank.
      if (!TextUtils.isEmpty(price)) {
        priceDouble = CurrencyFormatter.parsePrice(price);
      }

      return CurrencyFormatter.getFormattedCurrencyString(priceDouble);
    }
  }

  public interface CatalogListener {
    void openProductCatalog(String productId);
  }
}

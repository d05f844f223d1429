/*
 * Lists order lines in the order-preference layout, one row_order_prefrence_line_items row per
 * OrderLine, showing product, size, quantity, preference text, price and total. It works like
 * LineItemAdapter: the list is held by reference, and a Context captured in onCreateViewHolder is
 * needed by bind and by clicks. The catalog button calls the CatalogListener for taxable lines and
 * shows a notice for any other line; here the notice's OK button uses
 * DetailDismissListener.lineItem.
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

import app.common.DetailDismissListener;

public final class LineItemOrderPrefrenceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Held by reference, not copied, so whoever fills it must then call notifyDataSetChanged.
   */
  public final ArrayList<OrderDetails.OrderLine> items;
  public final CatalogListener listener;
  public Context context;
  private final GlideRequestOptions requestOptions = new GlideRequestOptions().error(R.mipmap.ic_launcher);

  public LineItemOrderPrefrenceAdapter(ArrayList<OrderDetails.OrderLine> items, CatalogListener listener) {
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
    // Captured for bind and onButtonClicked; until the first holder is created, both skip their
    // work because context is null.
    context = parent.getContext();
    final View view = LayoutInflater.from(context).inflate(R.layout.row_order_prefrence_line_items, parent, false);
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
      // Ignores clicks on a holder that is no longer tied to a position, where items.get(-1) would
      // throw.
      if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
      final OrderDetails.OrderLine orderLine = items.get(getAdapterPosition());
      int id = v.getId();
      if (id == R.id.viewInCatalogButton) {
        // The taxable flag alone decides between opening the catalog and showing the not-active
        // notice.
        if (orderLine.taxable) {
          listener.openProductCatalog(orderLine.productId);
        } else {
          final Context context = LineItemOrderPrefrenceAdapter.this.context;
          if (context != null) {            final String msg = context.getString(R.string.msg_product_no_longer_active);
            final AlertDialog alertDialog =
                    new AlertDialog.Builder(context).setCancelable(false).setMessage(msg)
                            .setPositiveButton(context.getString(R.string.ok),
                                    DetailDismissListener.lineItem).create();
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
          }
        }
      }
    }

    void bind(OrderDetails.OrderLine summary) {
      final Context context = LineItemOrderPrefrenceAdapter.this.context;
      if (context != null) {
        ((TextView) itemView.findViewById(R.id.productNameValueTextView)).setText(summary.sku
                + (summary.productId != null ? " (".concat(summary.productId).concat(")") : ""));
        ((TextView) itemView.findViewById(R.id.productSizeValueTextView)).setText(summary.uom);
        ((TextView) itemView.findViewById(R.id.orderQtyValueTextView)).setText(summary.quantity);
        ((TextView) itemView.findViewById(R.id.orderPrefValueTextView)).setText(context.getString(R.string.short_ship_label)+" "+
                summary.orderPref.replace("<br>", ", ").replace(context.getString(R.string.short_ship_label),""));
        ((TextView) itemView.findViewById(R.id.shipQtyValueTextView)).setText(summary.warehouse);
        ((TextView) itemView.findViewById(R.id.unitValueTextView)).setText(summary.notes);
        ((TextView) itemView.findViewById(R.id.unitPriceValueTextView)).setText(formatPrice(summary.price));
        ((TextView) itemView.findViewById(R.id.totalValueTextView)).setText(formatPrice(summary.total));
        ((TextView) itemView.findViewById(R.id.orderEstDeliveryTextView)).setVisibility(View.GONE);
        ((TextView) itemView.findViewById(R.id.orderEstDeliveryValueTextView)).setVisibility(View.GONE);

      }
    }

    public final String formatPrice(String price) {
      double priceDouble = 0;

      // A null or empty price counts as 0 before it is formatted.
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

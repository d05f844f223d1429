/*
 * RecyclerView adapter for sales orders, with an optional trailing progress row for paging. The
 * caller's list is stored, not copied, so changes to it must be followed by notify calls. Item
 * count and view types depend on that list and on showLoadMore, which callers toggle through
 * setLoadMoreVisible so the view is notified too. onBindViewHolder fills each order row with its
 * number, PO, date, status, amount and delivery window. Holder sends clicks on the order number or
 * reorder button to the OrderActionListener with the order at the clicked position.
 */
package com.talbelix.parkstreet.view.marketPlace.orderstatus;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.SalesOrderResponse.SalesOrder;
import app.usecase.DateUtils;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.material.datepicker.e_2;
import com.parkstreet.R;

import java.util.ArrayList;

import app.format.CurrencyFormatter;

public final class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public final ArrayList<SalesOrder> orders;
  public final OrderActionListener listener;
  public Context context;
  public boolean showLoadMore;

  public OrderListAdapter(boolean showLoadMore, ArrayList<SalesOrder> data,
      OrderActionListener listener) {
    orders = data;
    this.listener = listener;
    this.showLoadMore = showLoadMore;
  }

  @Override
  public int getItemCount() {
    // One extra slot holds the footer: 10 orders with showLoadMore true gives 11 items, and the
    // footer sits at position 10.
    return orders.size() + (showLoadMore ? 1 : 0);
  }

  @Override
  public int getItemViewType(int position) {
    // View type 1 is the footer: positions at or past orders.size(), and the null entry that
    // stands for the progress row while a page loads.
    return showLoadMore && position >= orders.size() || orders.get(position) == null ? 1 : 0;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Context is cached from the parent, so it stays null until the first holder is created.
    context = parent.getContext();
    if (viewType == 1) {
      View view = e_2.a(parent, R.layout.row_load_more, parent, false);
      return new LoadMoreHolder(view);
    }
    View view = LayoutInflater.from(context).inflate(R.layout.row_market_place_order, parent, false);
    return new Holder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Footer rows have nothing to bind; every other holder is an order Holder.
    if (!(holder instanceof LoadMoreHolder)) {
      Holder orderHolder = (Holder) holder;
      SalesOrder summary = orders.get(position);
      ((TextView) orderHolder.itemView.findViewById(R.id.orderNumberTextView)).setText("#" + summary.getOrderStatusId());
      ((TextView) orderHolder.itemView.findViewById(R.id.poNumberTextView)).setText(summary.getPoNumber());
      String postedDate = summary.getPostedDate();
      // A missing or empty date clears the text, so a recycled row does not keep an earlier
      // order's date.
      if (!(postedDate == null || postedDate.length() == 0)) {
        ((TextView) orderHolder.itemView.findViewById(R.id.orderDateTextView)).setText(DateUtils.convertDateFormat(summary.getPostedDate(), "yyyy-MM-dd HH:mm:ss", "MM/dd/yyyy"));
      } else {
        ((TextView) orderHolder.itemView.findViewById(R.id.orderDateTextView)).setText("");
      }

      ((TextView) orderHolder.itemView.findViewById(R.id.fulfillmentStatusTextView)).setText(summary.getSoStatus());
      // A blank total shows as zero instead of being parsed.
      double amount = TextUtils.isEmpty(summary.getTotal()) ? 0 : CurrencyFormatter.parseAmount(summary.getTotal());
      ((TextView) orderHolder.itemView.findViewById(R.id.amountTextView)).setText(CurrencyFormatter.formatAmount(amount));
      String estDelivery = summary.getEstDeliveryWindowDate();
      // Rows without an estimated window show "--" rather than an empty field.
      if (!(estDelivery == null || estDelivery.length() == 0)) {
        ((TextView) orderHolder.itemView.findViewById(R.id.estDeliveryTextView)).setText(summary.getEstDeliveryWindowDate());
      } else {
        ((TextView) orderHolder.itemView.findViewById(R.id.estDeliveryTextView)).setText("--");
      }
    }
  }

  public final void setLoadMoreVisible(boolean show) {
    showLoadMore = show;
    if (show) {
      // The footer sits at index orders.size(), so it is inserted or removed there. The flag is
      // set first so getItemCount already reflects the change.
      notifyItemInserted(orders.size());
    } else {
      notifyItemRemoved(orders.size());
    }
  }

  public interface OrderActionListener {

    void onOrderNumberClicked(SalesOrder summary);

    void onReorderClicked(SalesOrder summary);
  }

  public final class Holder extends RecyclerView.ViewHolder {

    public Holder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

    @Optional
    @OnClick({
        R.id.orderNumberTextView, R.id.reOrderButton
    })
    public final void onButtonClicked(View view) {
      // getAdapterPosition gives the row's current index, so a click maps to the order now shown
      // even after earlier rows have moved.
      SalesOrder summary = orders.get(getAdapterPosition());
      switch (view.getId()) {
        case R.id.orderNumberTextView:
          listener.onOrderNumberClicked(summary);
          break;
        case R.id.reOrderButton:
          listener.onReorderClicked(summary);
          break;
      }
    }
  }

  public final class LoadMoreHolder extends RecyclerView.ViewHolder {

    public LoadMoreHolder(View view) {
      super(view);
    }
  }
}

/*
 * Shows a list of sales invoice summaries under a header of totals, with an optional load-more row
 * at the end. Positions are offset: position 0 is always the header, positions 1 to items.size()
 * map to items[position - 1], and when showLoadMore is set one more position holds the load-more
 * row. getItemViewType labels these 2, 0 and 1, and onCreateViewHolder inflates a matching layout
 * for each. Tapping an invoice row asks the listener's presenter to open that invoice.
 */
package com.talbelix.parkstreet.view.salesinvoice;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.parkstreet.R;

import java.util.List;

import app.format.CurrencyFormatter;
import app.util2.Logger;
import app.feed.SalesInvoiceSummary.Item;
import app.usecase.DateUtils;
import app.crashlytics.CrashlyticsLogger;

public class SalesInVoiceAdapter extends RecyclerView.Adapter {

  /**
   * The constructor stores the caller's list reference, so changes made to it elsewhere appear
   * once a notify call redraws the rows.
   */
  public List<Item> items;
  public boolean showLoadMore;
  public SummaryListener listener;
  /**
   * Raw header totals: totalValue must be empty or parse as a double, while totalCases is shown as
   * given.
   */
  public String totalValue;
  public String totalCases;

  public SalesInVoiceAdapter(List<Item> items, SummaryListener listener) {
    this.items = items;
    this.listener = listener;
  }

  public static class HeaderHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.totalValueTextView)
    public TextView totalValueTextView;
    @BindView(R.id.totalCaseTextView)
    public TextView totalCaseTextView;

    public HeaderHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }


  public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
    public LoadMoreViewHolder(View itemView) {
      super(itemView);
    }
  }

  /**
   * Not static, so each row can reach the adapter's items and listener.
   */
  public class ItemHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.customerTextView)
    public TextView customerTextView;
    @BindView(R.id.totalValueTextView)
    public TextView totalValueTextView;
    @BindView(R.id.totalCaseTextView)
    public TextView totalCaseTextView;
    @BindView(R.id.dateTextView)
    public TextView dateTextView;
    @BindView(R.id.invTextView)
    public TextView invTextView;
    @BindView(R.id.poTextView)
    public TextView poTextView;

    public ItemHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    @OnClick
    public void onClick() {
      // Position 0 is the summary header, so items are offset by one.
      int position = getAdapterPosition();
      // NO_POSITION (-1) would otherwise lead to items.get(-2).
      if (position == RecyclerView.NO_POSITION) {
        return;
      }
      // The listener given to the constructor must be a SalesInVoiceFragment, because it is cast
      // to reach its presenter.
      Item item = items.get(position - 1);
      ((SalesInVoiceFragment) listener).presenter.openInvoiceDetail(item);
    }
  }

  @Override
  public int getItemCount() {
    // Example: 3 items with showLoadMore set gives 3 + 1 + 1 = 5 rows; without it, 4.
    return items.size() + (showLoadMore ? 1 : 0) + 1;
  }

  @Override
  public int getItemViewType(int position) {
    if (position == 0) {
      return 2;
    }
    if (showLoadMore) {
      // With 3 items, positions 1 to 3 are below 4 and get type 0, and position 4 gets type 1.
      return position < items.size() + 1 ? 0 : 1;
    }
    // Without the load-more row, every position after the header is an invoice row.
    return 0;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // A malformed number is logged rather than thrown. In the header, fields after the failing one
    // are not set in this pass.
    try {
      if (holder instanceof ItemHolder) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // The row at position 1 shows items[0].
        Item item = items.get(position - 1);

        itemHolder.customerTextView.setText(item.customerName);
        String itemValue = null;
        // This inner catch keeps a bad value from skipping the fields below it: the value cell is
        // left empty and the rest of the row is still filled.
        try {
          itemValue = TextUtils.isEmpty(item.totalValue) ?
              null : CurrencyFormatter.format(Double.parseDouble(item.totalValue));
        } catch (NumberFormatException e) {
          CrashlyticsLogger.getInstance().recordException(e);
          Logger.error("Exception", "value is not proper");
        }
        itemHolder.totalValueTextView.setText(itemValue);
        itemHolder.totalCaseTextView.setText(item.totalCases);
        itemHolder.dateTextView.setText(
            DateUtils.toLongDate(item.invoiceDate));
        itemHolder.invTextView.setText(item.invoiceNumber);
        itemHolder.poTextView.setText(item.poNumber);

      } else if (holder instanceof HeaderHolder) {
        HeaderHolder itemHolder = (HeaderHolder) holder;
        // An empty or null total leaves the cell empty instead of being parsed.
        String value = TextUtils.isEmpty(totalValue) ?
            null : CurrencyFormatter.format(Double.parseDouble(totalValue));
        itemHolder.totalValueTextView.setText(value);
        itemHolder.totalCaseTextView.setText(totalCases);
      }
    } catch (NumberFormatException e) {
      CrashlyticsLogger.getInstance().recordException(e);
      Logger.error("Exception", "value is not proper");
    }

  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(
      ViewGroup parent, int viewType) {
    // Types match getItemViewType: 2 is the header, 1 the load-more row, and any other value an
    // invoice row.
    if (viewType == 2) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.view_sales_invoice_summary_header, parent, false);
      return new HeaderHolder(view);
    } else if (viewType == 1) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.row_load_more, parent, false);
      // The load-more holder has no fields, and onBindViewHolder sets nothing on it.
      return new LoadMoreViewHolder(view);
    }
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.row_sales_invoice_summary, parent, false);
    return new ItemHolder(view);
  }

  public void setShowLoadMore(boolean showLoadMore) {
    this.showLoadMore = showLoadMore;
    // The load-more row sits at items.size() + 1, just after the last item, so only that one
    // position is reported as inserted or removed.
    if (showLoadMore)
      notifyItemInserted(items.size() + 1);
    else
      notifyItemRemoved(items.size() + 1);
  }

  /**
   * Has no methods; the adapter only stores the listener and casts it when a row is clicked.
   */
  public interface SummaryListener {
  }
}

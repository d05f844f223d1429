/*
 * Feeds a RecyclerView of chargeback summary cards, optionally followed by a single load-more row.
 * onBindViewHolder fills each card from its ChargebackItem and colors the status by code. Expanded
 * items also get the market spinner, a nested line-item adapter and the change-status controls.
 * Holder handles clicks and spinner picks by changing flags on the item (expanded,
 * changeStatusVisible, market), requesting a rebind and reporting to the SummaryActionListener.
 * Line-item picks return through Holder as a SelectionCallback. Card state lives on the items
 * rather than the views, so it survives recycling.
 */
package com.talbelix.parkstreet.view.chargeback;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.Optional;

import collections.CollectionUtils;

import com.google.android.material.datepicker.e_2;
import com.talbelix.parkstreet.utils.CustomSpinner;
import com.parkstreet.R;

import compat.ColorResolver;

import app.feed.model.ParcelableEntry;

import app.usecase.DateUtils;

import app.format.CurrencyFormatter;

import java.util.ArrayList;

import app.feed.ChargebacksSummary;
import app.feed.NamedOption;

import app.accounts.view.ViewInflater;

public final class ChargebacksSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Held by reference; adapter positions index straight into it, and the load-more row, when
   * shown, sits at summaries.size().
   */
  public final ArrayList<ChargebacksSummary.ChargebackItem> summaries;

  public final SummaryActionListener listener;

  public final Context context;

  /**
   * When true, one extra row of view type 1 follows the items; change it through setShowLoadMore
   * so the RecyclerView is told about the row.
   */
  public boolean showLoadMore;

  /**
   * Options for the card's market spinner; may be null, in which case no spinner adapter is set
   * and a picked market resolves to null.
   */
  public ArrayList<NamedOption> markets;

  /**
   * Created empty here and handed to every line-item adapter; this class never adds to it.
   */
  public final ArrayList<NamedOption> lineItemMarkets;

  public int lastPosition;

  public ChargebacksSummaryAdapter(ArrayList<ChargebacksSummary.ChargebackItem> summaries,
      SummaryActionListener onItemClick, Context applicationContext) {
    super();
    this.summaries = summaries;
    this.listener = onItemClick;
    this.context = applicationContext;
    this.lineItemMarkets = new ArrayList<>();
  }

  @Override
  public int getItemCount() {
    // Example: 5 items with showLoadMore true gives 6 rows, the last one at position 5.
    return summaries.size() + (showLoadMore ? 1 : 0);
  }

  @Override
  public int getItemViewType(int position) {
    // In that example position 5 yields type 1, which onCreateViewHolder inflates as the load-more
    // row; positions 0 to 4 yield 0.
    return showLoadMore && position >= summaries.size() ? 1 : 0;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    // The load-more row has no data to bind.
    if (viewHolder instanceof ChargebacksSummaryAdapter.LoadMoreViewHolder) {
      return;
    }

    Holder holder = (Holder) viewHolder;

    ChargebacksSummary.ChargebackItem summary = summaries.get(position);

    ((TextView) holder.itemView.findViewById(R.id.vendorTextView)).setText(summary.vendorName);

    ((TextView) holder.itemView.findViewById(R.id.statusTextView)).setText(summary.statusText);

    // Code 0 and any unlisted code get yellow, 7 blue, 2 or 4 green, and 1 red. Codes 0, 1, 2 and
    // 7 are also the ones the card's status buttons send to changeStatus.
    if (summary.statusCode == 0) {
      ((TextView) holder.itemView.findViewById(R.id.statusTextView)).setBackgroundColor(

          ColorResolver.getColor(context, R.color.yellowShade2));

    } else if (summary.statusCode == 7) {
      ((TextView) holder.itemView.findViewById(R.id.statusTextView)).setBackgroundColor(

          ColorResolver.getColor(context, R.color.blueShade2));

    } else if (summary.statusCode == 4 || summary.statusCode == 2) {
      ((TextView) holder.itemView.findViewById(R.id.statusTextView)).setBackgroundColor(

          ColorResolver.getColor(context, R.color.greenShade1));

    } else if (summary.statusCode == 1) {
      ((TextView) holder.itemView.findViewById(R.id.statusTextView)).setBackgroundColor(

          ColorResolver.getColor(context, R.color.redShade1));

    } else {
      ((TextView) holder.itemView.findViewById(R.id.statusTextView)).setBackgroundColor(

          ColorResolver.getColor(context, R.color.yellowShade2));

    }

    ((TextView) holder.itemView.findViewById(R.id.numberTextView)).setText(summary.number);

    ((TextView) holder.itemView.findViewById(R.id.totalValueTextView)).setText(
        CurrencyFormatter.format(Double.parseDouble(summary.total)));

    ((TextView) holder.itemView.findViewById(R.id.totalCaseTextView)).setText(
        DateUtils.convertDateFormat(summary.caseDate, "MM-dd-yyyy", "MM/dd/yyyy"));

    ((TextView) holder.itemView.findViewById(R.id.paymentStatusTextView)).setText(summary.paymentStatus);

    ((TextView) holder.itemView.findViewById(R.id.datePostedTextView)).setText(
        DateUtils.convertDateFormat(summary.datePosted, "yyyy-MM-dd", "MM/dd/yyyy"));

    // Both dates present and different show a range such as "start - end"; equal dates show just
    // the start. If either is empty, the text is cleared so a recycled view does not keep another
    // item's dates.
    if (!TextUtils.isEmpty(summary.effectiveStart) && !TextUtils.isEmpty(summary.effectiveEnd) && !summary.effectiveStart.equals(summary.effectiveEnd)) {
      ((TextView) holder.itemView.findViewById(R.id.effectiveDateTextView)).setText(summary.effectiveStart + " - " + summary.effectiveEnd);
    } else if (!TextUtils.isEmpty(summary.effectiveStart) && !TextUtils.isEmpty(summary.effectiveEnd) && (summary.effectiveStart.equals(summary.effectiveEnd))) {
      ((TextView) holder.itemView.findViewById(R.id.effectiveDateTextView)).setText(summary.effectiveStart);
    } else {
      ((TextView) holder.itemView.findViewById(R.id.effectiveDateTextView)).setText("");
    }

    // Expanded items need non-null allocations, because the unset-status loop below iterates them.
    ArrayList<ChargebacksSummary.LineItem> allocations = (ArrayList) summary.allocations;

    boolean expanded = summary.expanded;

    // Ignore the selection callback fired while the spinner is being bound.
    holder.isSpinnerReady = false;

    // Expanded cards hide the review button and arrow and show the detail container; collapsed
    // cards get the reverse at the end of this method.
    if (expanded) {
      ((Button) holder.itemView.findViewById(R.id.reviewApproveButton)).setVisibility(View.GONE);
      ((ImageView) holder.itemView.findViewById(R.id.downArrowImageView)).setVisibility(View.GONE);
      ((ConstraintLayout) holder.itemView.findViewById(R.id.expandContainer)).setVisibility(View.VISIBLE);
      ((TextView) holder.itemView.findViewById(R.id.marketTextView)).setText(summary.market);

      // With markets null, the spinner keeps whatever adapter an earlier bind gave this recycled
      // view.
      if (markets != null) {
        ArrayAdapter<NamedOption> marketAdapter = new ArrayAdapter<>(context, R.layout.simple_spinner_item, markets);
        ((CustomSpinner) holder.itemView.findViewById(R.id.marketDropdown)).setAdapter(marketAdapter);
      }

      // With no markets or an empty market name, marketIndex is -1 and the spinner is set to
      // position 0; otherwise the first option with a matching name is used, e.g. a match at index
      // 2 selects position 3.
      String market = summary.market;
      int marketIndex;
      if (markets != null && !markets.isEmpty() && market != null && market.length() != 0) {
        NamedOption selectedMarket = null;
        for (NamedOption option : markets) {
          if (option.getName().equals(market)) {
            selectedMarket = option;
            break;
          }
        }
        marketIndex = CollectionUtils.indexOf(markets, selectedMarket);
      } else {
        marketIndex = -1;
      }
      ((CustomSpinner) holder.itemView.findViewById(R.id.marketDropdown)).setSelection(marketIndex + 1);

      // A new line-item adapter is built on every bind of an expanded card, with this holder as
      // its callback, so brand and allocation picks arrive in onBrandSelected and
      // onAllocationSelected.
      ChargebacksSummaryLineItemAdapter lineItemAdapter = new ChargebacksSummaryLineItemAdapter(allocations,
          lineItemMarkets, listener.getMarketsAt(summary.brandIndex), holder, context, summary);
      ((RecyclerView) holder.itemView.findViewById(R.id.recyclerViewLineItem)).setHasFixedSize(true);
      ((RecyclerView) holder.itemView.findViewById(R.id.recyclerViewLineItem)).setAdapter(lineItemAdapter);

      // The status can only be changed once every allocation has a status.
      ChargebacksSummary.LineItem unsetAllocation = null;
      // An allocation whose statusId is null or "0" counts as unset; one is enough to disable the
      // change-status button and dim it to half opacity. An empty list leaves the button enabled.
      for (ChargebacksSummary.LineItem allocation : allocations) {
        String statusId = allocation.statusId;
        if (statusId == null || statusId.equals("0")) {
          unsetAllocation = allocation;
          break;
        }
      }

      if (unsetAllocation == null) {
        ((Button) holder.itemView.findViewById(R.id.changeStatusButton)).setEnabled(true);
        ((Button) holder.itemView.findViewById(R.id.changeStatusButton)).setAlpha(1.0F);
      } else {
        ((Button) holder.itemView.findViewById(R.id.changeStatusButton)).setEnabled(false);
        ((Button) holder.itemView.findViewById(R.id.changeStatusButton)).setAlpha(0.5F);
      }

      // changeStatusVisible is set by a changeStatusButton click and swaps that button for the row
      // of status choices.
      if (summary.changeStatusVisible) {
        ((Button) holder.itemView.findViewById(R.id.changeStatusButton)).setVisibility(View.GONE);
        ((LinearLayout) holder.itemView.findViewById(R.id.changeStatusLinear)).setVisibility(View.VISIBLE);
      } else {
        ((Button) holder.itemView.findViewById(R.id.changeStatusButton)).setVisibility(View.VISIBLE);
        ((LinearLayout) holder.itemView.findViewById(R.id.changeStatusLinear)).setVisibility(View.GONE);
      }

      // An empty invoice URL dims the invoice row; the click handler ignores that row in the same
      // case.
      if (TextUtils.isEmpty(summary.invoiceUrl)) {
        ((LinearLayout) holder.itemView.findViewById(R.id.invoiceLinear)).setAlpha(0.5F);
        return;
      }
      ((LinearLayout) holder.itemView.findViewById(R.id.invoiceLinear)).setAlpha(1.0F);
      return;
    }

    // Binding a collapsed card resets changeStatusVisible, so the card next opens with the
    // change-status button rather than the choices.
    summary.changeStatusVisible = false;
    ((ConstraintLayout) holder.itemView.findViewById(R.id.expandContainer)).setVisibility(View.GONE);
    ((Button) holder.itemView.findViewById(R.id.reviewApproveButton)).setVisibility(View.VISIBLE);
    ((ImageView) holder.itemView.findViewById(R.id.downArrowImageView)).setVisibility(View.VISIBLE);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Type 1 comes from getItemViewType for the trailing load-more row; any other type becomes a
    // summary card.
    if (viewType == 1) {
      View view = e_2.a(parent, R.layout.row_load_more, parent, false);
      return new ChargebacksSummaryAdapter.LoadMoreViewHolder(view);
    }


    View view = ViewInflater.inflate(parent, R.layout.row_chargebacks_summary_card, parent, false, "from(parent.context).inf\u2026mary_card, parent, false)");
    return new Holder(view);

  }

  /**
   * The row is inserted or removed at index summaries.size(), the position getItemViewType assigns
   * to it.
   */
  public final void setShowLoadMore(boolean showLoadMore) {
    this.showLoadMore = showLoadMore;

    if (this.showLoadMore)
      notifyItemInserted(summaries.size());
    else
      notifyItemRemoved(summaries.size());
  }

  public final class LoadMoreViewHolder extends RecyclerView.ViewHolder {
    public LoadMoreViewHolder(View itemView) {
      super(itemView);
    }
  }

  /**
   * Implemented by the owner of the adapter; each card action is forwarded through it together
   * with the item or its id.
   */
  public interface SummaryActionListener {
    void submitApproval(String status, String invoiceNo, String id, ChargebacksSummary.LineItem allocation);
    void updateLineItemStatus(String status, String invoiceNo, ChargebacksSummary.LineItem item);
    void changeStatus(ChargebacksSummary.ChargebackItem item, int code, int position);
    void openInvoice(String url);
    void openNotes(ChargebacksSummary.ChargebackItem item);
    void openEffectiveDate(ChargebacksSummary.ChargebackItem item);
    void refresh();
    ArrayList<ParcelableEntry> getPaymentOptions();

    ArrayList<NamedOption> getMarketsAt(int brandIndex);

    void updateMarket(String status, String invoiceNo, int brandIndex);
  }

  /**
   * ButterKnife.bind attaches the click and spinner handlers below to this row's views. Each
   * handler looks up the current item by getAdapterPosition.
   */
  public final class Holder extends RecyclerView.ViewHolder implements ChargebacksSummaryLineItemAdapter.SelectionCallback {
    /**
     * False while a bind is in progress, so the selection callback caused by setSelection during
     * binding is skipped.
     */
    public boolean isSpinnerReady;

    public Holder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    @Override
    public void onSelectionCleared() {
      // Rebinding this row redraws the card after the line-item adapter clears a selection.
      notifyItemChanged(getAdapterPosition());
    }

    @Override
    public void onBrandSelected(String status, ChargebacksSummary.LineItem allocation) {
      // The parent item's id is passed as the invoiceNo argument.
      ChargebacksSummary.ChargebackItem summary = summaries.get(getAdapterPosition());
      listener.updateLineItemStatus(status, summary.id, allocation);
    }

    @Override
    public void onAllocationSelected(String status, ChargebacksSummary.LineItem allocation) {
      ChargebacksSummary.ChargebackItem summary = summaries.get(getAdapterPosition());

      // A null status is dropped without calling the listener; otherwise the item's id and brandId
      // are sent with it.
      if (status != null) {
        listener.submitApproval(status, summary.id, summary.brandId, allocation);
      }
    }

    @OnClick
    @Optional
    public final void onButtonClicked(View view) {
      // A row that is being removed or has not been laid out reports NO_POSITION, and its clicks
      // are ignored.
      if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
      ChargebacksSummary.ChargebackItem summary = summaries.get(this.getAdapterPosition());
      // The approve, distributor bank, pending and reject labels send status codes 2, 7, 0 and 1,
      // the same codes onBindViewHolder colors.
      switch (view.getId()) {
        case R.id.approveTextView:
          listener.changeStatus(summary, 2, this.getAdapterPosition());
          break;
        case R.id.changeStatusButton:
          // Only this row is rebound, to replace the button with the status choices.
          summary.changeStatusVisible = true;
          ChargebacksSummaryAdapter.this.notifyItemChanged(this.getAdapterPosition());
          break;
        case R.id.distBankTextView:
          listener.changeStatus(summary, 7, this.getAdapterPosition());
          break;
        case R.id.downArrowImageView:
        case R.id.reviewApproveButton:
          // The arrow and the review button both expand the card; notifyDataSetChanged rebinds
          // every row, not just this one.
          summary.expanded = true;
          ChargebacksSummaryAdapter.this.notifyDataSetChanged();
          break;
        case R.id.effectiveDateTextView:
          listener.openEffectiveDate(summary);
          break;
        case R.id.invoiceLinear:
          // With no invoice URL the click does nothing, matching the dimmed row.
          if (!TextUtils.isEmpty(summary.invoiceUrl)) {
            SummaryActionListener actionListener = listener;
            String invoiceUrl = summary.invoiceUrl;
            actionListener.openInvoice(invoiceUrl);
          }
          break;
        case R.id.marketTextView: {
          ((CustomSpinner) this.itemView.findViewById(R.id.marketDropdown)).performClick();
          break;
        }
        case R.id.notesLinear:
          listener.openNotes(summary);
          break;
        case R.id.pendingTextView:
          listener.changeStatus(summary, 0, this.getAdapterPosition());
          break;
        case R.id.rejectTextView:
          listener.changeStatus(summary, 1, this.getAdapterPosition());
          break;
        default:
          break;
      }
    }

    @OnItemSelected
    public final void onMarketItemSelected$presentation_prodRelease(int position) {
      // Example: a bind sets the flag false, the spinner's resulting callback is skipped and arms
      // the flag, and the user's next pick is handled here.
      if (isSpinnerReady) {
        ChargebacksSummary.ChargebackItem summary = summaries.get(this.getAdapterPosition());
        String str = null;

        NamedOption namedOption;
        // The picked option's name is stored on the item and its id is sent to updateMarket; both
        // are null when markets is null.
        if (markets == null || (namedOption = markets.get(position)) == null) {
          str = null;
        }
        else {
          str = namedOption.getName();
        }

        summary.market = str;
        // Every row is rebound so the card shows the newly stored market.
        notifyDataSetChanged();

        str = null;

        SummaryActionListener summaryActionListener = listener;

        NamedOption namedOption2;

        if (markets == null || (namedOption2 = markets.get(position)) == null) {
          str = null;
        }
        else {
          str = namedOption2.getId();
        }

        summaryActionListener.updateMarket(str, summary.id, summary.brandIndex);

      }
      // Set on skipped callbacks as well, which is what arms the handler for the next real pick.
      isSpinnerReady = true;
    }
  }



}

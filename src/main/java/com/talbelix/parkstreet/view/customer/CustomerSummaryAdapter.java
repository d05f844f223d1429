/*
 * Backs a RecyclerView list of customers that shows recent customers first, then the other
 * customers, and optionally one footer row. Adapter positions map onto the two lists in that
 * order: position p is recentCustomers[p] while p is below that list's size, and otherCustomers[p
 * - recentCustomers.size()] after that. onBindViewHolder and updateCustomer both rely on this
 * mapping. The footer is a loading row while loadingMore is true, otherwise a no-data row that
 * appears only when hasMore is true. Binding a customer row fills a header, a status, a composed
 * license status and plain fields, then writes the license status back onto the item.
 */
package com.talbelix.parkstreet.view.customer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.presenter.ClickHandler;
import app.galsanex.TextColors;

import com.parkstreet.R;

import java.util.List;

import app.feed.CustomerItem;

public class CustomerSummaryAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Expected to be a CustomerPresenter, because NoDataHolder.onClick casts it to one.
   */
  public final CustomerActionListener listener;

  /**
   * View type ids. Only their distinctness matters, since RecyclerView passes the value from
   * getItemViewType back to onCreateViewHolder.
   */
  private final int VIEW_TYPE_CUSTOMER_ROW = 3;
  private final int VIEW_TYPE_NO_DATA = 2;
  private final int VIEW_TYPE_NO_DATA_LOADING = 1;

  /**
   * Lists are held by reference, not copied; changes made by callers or by updateCustomer show on
   * the next bind.
   */
  public final List<CustomerItem> otherCustomers;
  public final List<CustomerItem> recentCustomers;
  /**
   * Both flags are read on every count and type query, so after changing them the caller must
   * notify the adapter for the footer to appear or disappear.
   */
  public boolean loadingMore;
  public boolean hasMore;
  public final LayoutInflater inflater;
  public final Context context;

  public CustomerSummaryAdapter(Context context, List<CustomerItem> otherCustomers,
      List<CustomerItem> recentCustomers,
      CustomerActionListener listener, boolean hasMore) {

    this.otherCustomers = otherCustomers;
    this.recentCustomers = recentCustomers;
    this.listener = listener;
    this.hasMore = hasMore;
    this.context = context;
    inflater = LayoutInflater.from(context);
  }

  @Override
  public int getItemCount() {
    // One extra footer row for the load-more or no-data view.
    return getTotalCount() + (loadingMore ? 1 : hasMore ? 1 : 0);
  }

  @Override
  public int getItemViewType(int position) {

    if (loadingMore) {
      // Every position past the customers is the footer; its type follows loadingMore at the time
      // of the query.
      return (position < getTotalCount()) ? VIEW_TYPE_CUSTOMER_ROW : VIEW_TYPE_NO_DATA_LOADING;
    } else {
            return (position < getTotalCount()) ? VIEW_TYPE_CUSTOMER_ROW : VIEW_TYPE_NO_DATA;
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

    // Loading rows carry no data, so only the no-data footer is filled.
    if (viewHolder instanceof LoadMoreHolder || viewHolder instanceof NoDataHolder) {
        if (viewHolder instanceof NoDataHolder) {
            final NoDataHolder noDataHolder = (NoDataHolder) viewHolder;
            // The message depends only on otherCustomers: an empty list shows the no-customers
            // text with the smiley, otherwise the not-found text without it.
            if (otherCustomers.isEmpty()) {
                    noDataHolder.noDataTextView.setText(context.getString(R.string.no_customers_found));
                    noDataHolder.smileyImageView.setVisibility(View.VISIBLE);
            } else {
                noDataHolder.noDataTextView.setText(context.getString(R.string.no_customer_looking_for));
                noDataHolder.smileyImageView.setVisibility(View.GONE);
            }
        }
    } else {

      CustomerHolder customerHolder = (CustomerHolder) viewHolder;

      // Example with 2 recent customers: position 1 binds recentCustomers[1], and position 4 binds
      // otherCustomers[2].
      if (position < recentCustomers.size()) {
        bindCustomer(customerHolder, recentCustomers.get(position), position);
      } else {
        bindCustomer(customerHolder, otherCustomers.get(position - recentCustomers.size()), position);
      }
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    // Any type other than the two footer types inflates a customer row.
    if (viewType == VIEW_TYPE_NO_DATA_LOADING) {
      View loadMoreView = inflater.inflate(R.layout.row_load_more, parent, false);
      return new LoadMoreHolder(loadMoreView);
    } else if(viewType == VIEW_TYPE_NO_DATA){
                View loadMoreView = inflater.inflate(R.layout.row_no_data_customer, parent, false);
                return new NoDataHolder(loadMoreView);
            }else {

      return new CustomerHolder(inflater.inflate(R.layout.row_customer_summary, parent, false));
    }
  }

    /**
     * Null-safe trim used for every free-text customer field.
     */
    public final String trimOrEmpty(String string) {
        return string == null ? "" : string.trim();
    }

  /**
   * Prepends ", " only when a label has already been written and always returns true, so the
   * caller records that the builder is no longer empty.
   */
  public boolean appendSeparator(boolean needSeparator, StringBuilder sb) {
    if (needSeparator) {
      sb.append(", ");
    }
    return true;
  }

  /**
   * Number of customer rows, not counting any footer.
   */
  public int getTotalCount() {
    return recentCustomers.size() + otherCustomers.size();
  }

  @SuppressLint("SetTextI18n")
  public void bindCustomer(CustomerHolder holder, final CustomerItem customer, int position) {

    // Headers appear only when recent customers exist: the recent header on the first row and the
    // other header on the first row after them. Example with 2 recent: position 0 gets the recent
    // header, position 2 the other header, and positions 1 and 3 none.
    if (recentCustomers.isEmpty()) {
      holder.headerTextView.setVisibility(View.GONE);
    } else if (position == 0) {
      holder.headerTextView.setVisibility(View.VISIBLE);
      holder.headerTextView.setText(R.string.recent_customers);
    } else if (position == recentCustomers.size()) {
      holder.headerTextView.setVisibility(View.VISIBLE);
      holder.headerTextView.setText(R.string.other_customers);
    } else {
      holder.headerTextView.setVisibility(View.GONE);
    }

    String status = customer.status;
    // The status is shown only when it equals one of the two pending string resources, compared
    // against the current locale's text; any other or empty status hides the view.
    if(!TextUtils.isEmpty(status) && (status.equals(context.getResources().getString(R.string.pending_review)) ||
            status.equals(context.getResources().getString(R.string.pending_update)))){
        holder.customerStatusTextView.setVisibility(View.VISIBLE);
        holder.customerStatusTextView.setText(status);
    }else{
        holder.customerStatusTextView.setVisibility(View.GONE);
    }

    // License status is "--" when there is no license number, the active label when active is 1,
    // and otherwise the flagged problems joined and shown in red.
    StringBuilder licenseStatusSubTitle = new StringBuilder();
    if(TextUtils.isEmpty(customer.licenseNumber)){
        licenseStatusSubTitle.append("--");
        TextColors.applyTextColor(holder.itemView, R.color.blackShade2, holder.licenseStatusTextView);
        holder.licenseStatusTextView.setText(licenseStatusSubTitle.toString());
    }else if(customer.active == 1){
        licenseStatusSubTitle.append(context.getResources().getString(R.string.ls_active));
        TextColors.applyTextColor(holder.itemView, R.color.blackShade2, holder.licenseStatusTextView);
        holder.licenseStatusTextView.setText(licenseStatusSubTitle.toString());
    } else {
        // flag records whether a label has been written, so each later label gets a separator.
        // Example: with resaleCertificatePending and delinquent set, the text is the resale label,
        // ", ", then the delinquent label; if none of the four flags is 1, the text is empty.
        boolean flag = false;

        if(customer.interviewReviewRequired == 1) {
            licenseStatusSubTitle.append(context.getResources().getString(R.string.ls_interview_review_required));
            flag = true;
        } if(customer.resaleCertificatePending == 1){
            flag = appendSeparator(flag, licenseStatusSubTitle);
            licenseStatusSubTitle.append(context.getResources().getString(R.string.ls_resale_certificate_pending));
            flag = true;
        } if(customer.inactive == 1) {
            flag = appendSeparator(flag, licenseStatusSubTitle);
            licenseStatusSubTitle.append(context.getResources().getString(R.string.ls_inactive));
            flag = true;
        } if(customer.delinquent == 1) {
            flag = appendSeparator(flag, licenseStatusSubTitle);
            licenseStatusSubTitle.append(context.getResources().getString(R.string.ls_delinquent));
        }

        holder.licenseStatusTextView.setText(licenseStatusSubTitle.toString());
        TextColors.applyTextColor(holder.itemView,R.color.redText,holder.licenseStatusTextView);
    }

    // Stored back on the item on every bind, so code holding the item can read the text the row
    // shows.
    customer.licenseStatus = licenseStatusSubTitle.toString();

    // Label texts are set on every bind with a trailing space or ": " that separates them from the
    // value views.
    holder.customerTypeLabelTextView.setText(context.getResources().getString(R.string.customer_types_label)+" ");
    holder.licenseLabelTextView.setText(context.getResources().getString(R.string.license_label)+" ");
    holder.addressTextView.setText(trimOrEmpty(customer.address));
    holder.customerTextView.setText(trimOrEmpty(customer.name));
    holder.customerTypeTextView.setText(trimOrEmpty(customer.customerType));
    holder.licenseTextView.setText(!TextUtils.isEmpty(customer.licenseNumber) ? customer.licenseNumber : "--");
    holder.licenseStatusLabelTextView.setText(context.getResources().getString(R.string.license_status)+": ");
  }

    /**
     * Writes the six status fields onto the item at the given adapter position, using the same
     * recent-then-other mapping as onBindViewHolder. It then asks RecyclerView to rebind just that
     * row, which recomputes the status and license texts. position must be a customer row, since a
     * footer position lies outside both lists.
     */
    public void updateCustomer(String status, int inactive, int active, int interviewReviewRequired, int delinquent, int resaleCertificatePending, int position) {
        if(position < recentCustomers.size()) {
            recentCustomers.get(position).status = status;
            recentCustomers.get(position).inactive = inactive;
            recentCustomers.get(position).active = active;
            recentCustomers.get(position).interviewReviewRequired = interviewReviewRequired;
            recentCustomers.get(position).delinquent = delinquent;
            recentCustomers.get(position).resaleCertificatePending = resaleCertificatePending;
            notifyItemRangeChanged(position, 1);
        } else {
            otherCustomers.get(position - recentCustomers.size()).status = status;
            otherCustomers.get(position - recentCustomers.size()).inactive = inactive;
            otherCustomers.get(position - recentCustomers.size()).active = active;
            otherCustomers.get(position - recentCustomers.size()).interviewReviewRequired = interviewReviewRequired;
            otherCustomers.get(position - recentCustomers.size()).delinquent = delinquent;
            otherCustomers.get(position - recentCustomers.size()).resaleCertificatePending = resaleCertificatePending;
            notifyItemRangeChanged(position, 1);
        }
    }

  /**
   * Declares no methods; it only types the listener handed to the adapter.
   */
  public interface CustomerActionListener {

  }

  /**
   * Footer shown while loadingMore is true; its layout needs no binding.
   */
  public static class LoadMoreHolder extends RecyclerView.ViewHolder {

    public LoadMoreHolder(View itemView) {
      super(itemView);
    }
  }

    /**
     * Inner, not static, so onClick can reach the adapter's listener.
     */
    public class NoDataHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.noDataTextView)
        public TextView noDataTextView;

        @BindView(R.id.createNewCustomerTextView)
        public TextView createNewCustomerTextView;

        @BindView(R.id.smileyImageView)
        public ImageView smileyImageView;

        public NoDataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Tapping create-customer asks the presenter's view to navigate to the cart with the
         * presenter's navigator; this requires listener to be a CustomerPresenter.
         */
        @OnClick public void onClick(View view){
            final CustomerPresenter presenter = (CustomerPresenter) listener;

            presenter.view.navigateToCart(presenter.navigator);
        }
    }

  public class CustomerHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE_CUSTOMER = 0;

    /**
     * Lets code that holds only this row reach the adapter that owns it.
     */
    public final CustomerSummaryAdapter adapter = CustomerSummaryAdapter.this;

    @BindView(R.id.customerTextView)
    public TextView customerTextView;

    @BindView(R.id.addressTextView)
    public TextView addressTextView;

    @BindView(R.id.headerTextView)
    public TextView headerTextView;

    @BindView(R.id.customerTypeTextView)
    public TextView customerTypeTextView;

    @BindView(R.id.licenseTextView)
    public TextView licenseTextView;

    @BindView(R.id.customerTypeLabelTextView)
    public TextView customerTypeLabelTextView;

    @BindView(R.id.licenseLabelTextView)
    public TextView licenseLabelTextView;

    @BindView(R.id.customerStatusTextView)
    public TextView customerStatusTextView;

    @BindView(R.id.licenseStatusTextView)
    public TextView licenseStatusTextView;

    @BindView(R.id.licenseStatusLabelTextView)
    public TextView licenseStatusLabelTextView;

    public CustomerHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      // Row taps go to a ClickHandler built from this holder.
      itemView.setOnClickListener(new ClickHandler(this));
    }
  }
}

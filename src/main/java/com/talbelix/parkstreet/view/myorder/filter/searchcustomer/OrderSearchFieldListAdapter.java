/*
 * Shows a checkable list of named options and refreshes it by searching a repository chosen by
 * searchType. Typed text goes through getFilter: SearchFilter builds a JSON query, calls search
 * and merges the results with the current items under a check-all header. It then replaces items,
 * passes them to the listener's setFieldList and redraws. Row clicks in ItemHolder change each
 * option's default flag, which onBindViewHolder shows as the checked state. searchType, listener
 * and items are fields set from outside, and a null searchType makes every search return nothing.
 */
package com.talbelix.parkstreet.view.myorder.filter.searchcustomer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import app.accounts.view.ViewInflater;
import app.feed.NamedOption;
import app.feed.listeners.SelectableListBuilder;

import api.PurchaseOrderApi;
import api.RetailOrderApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.parkstreet.R;

import java.util.ArrayList;
import java.util.List;

import app.util2.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public final class OrderSearchFieldListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements Filterable {
  public final RetailOrderApi customerRepository;

  public final PurchaseOrderApi productRepository;

  public final SelectableListBuilder listMerger;

  public final Context context;

  public List<? extends NamedOption> items;

  public SearchType searchType;

  public SearchResultListener listener;

  public OrderSearchFieldListAdapter(RetailOrderApi customerRepository,
      PurchaseOrderApi productRepository, SelectableListBuilder listMerger, Context context) {
    this.customerRepository = customerRepository;
    this.productRepository = productRepository;
    this.listMerger = listMerger;
    this.context = context;
  }

  /**
   * Picks the repository call by searchType and passes the query as a JSON string. For example,
   * Brand calls getPurchaseOrderItems on the product repository. Vendor or a null searchType
   * matches no branch and gives null, which the filter treats as no new results.
   */
  public static final List<? extends NamedOption> search(OrderSearchFieldListAdapter adapter, JSONObject jsonObject) {
    return adapter.searchType == SearchType.CustomerSearch
        ? adapter.customerRepository.getRetailOrderItems(jsonObject.toString())
        : (
        adapter.searchType == SearchType.InventoryProduct
            ? adapter.productRepository.getPurchaseOrderHistory(jsonObject.toString())
            :
            (
                adapter.searchType == SearchType.Brand
                    ? adapter.productRepository.getPurchaseOrderItems(jsonObject.toString())
                    :
                    (
                        adapter.searchType == SearchType.SubBrand
                            ? adapter.productRepository.getPurchaseOrderLines(jsonObject.toString())
                            : (
                                adapter.searchType == SearchType.SubBrandProduct
                                    ? adapter.productRepository.getPurchaseOrderDocuments(jsonObject.toString())
                                    : null
                            )
                    )
            )
    );
  }

  @Override
  public int getItemCount() {
    List<? extends NamedOption> items = this.items;
    // Before the first search, items is null and the list shows no rows.
    return items == null ? 0 : items.size();
  }

  @Override
  public Filter getFilter() {
    return new OrderSearchFieldListAdapter.SearchFilter(this);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only creates ItemHolder rows.
    OrderSearchFieldListAdapter.ItemHolder itemHolder = (OrderSearchFieldListAdapter.ItemHolder) holder;
    List<? extends NamedOption> items = this.items;
    NamedOption clientDataModel = items.get(position);
    CheckedTextView checkedTextView = itemHolder.itemView.findViewById(R.id.tvName);
    checkedTextView.setText(clientDataModel.getName());
    // The default flag doubles as the row's checked state, which searchFieldClick updates.
    checkedTextView.setChecked(clientDataModel.isDefault());
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return (new ItemHolder(ViewInflater.inflate(parent, R.layout.row_client_list, parent, false, "from(parent.context).inf…ient_list, parent, false)")));
  }

  public interface SearchResultListener {
    void setFieldList(List<? extends NamedOption> field);

    void hideProgress();
  }

  public final class ItemHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvName)
    public CheckedTextView nameCheckedTextView;

    public ItemHolder(final View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.tvName)
    public final void searchFieldClick(View view) {
      if ((view instanceof CheckedTextView)) {
        int position = this.getAdapterPosition();
        List<? extends NamedOption> items = OrderSearchFieldListAdapter.this.items;
        if (items != null) {
          // The first row without an id is the "check all" entry
          if (position == 0 && items.get(position).getId() == null) {

            ((CheckedTextView) view).isChecked();
            // On the header row, every option, the header included, gets the opposite of the
            // header's current checked state, and the whole list is redrawn. For example, an
            // unchecked header sets all flags to true.
            List<? extends NamedOption> allItems = OrderSearchFieldListAdapter.this.items;
            if (allItems != null) {
              for (NamedOption namedOption : allItems) {
                namedOption.setDefault(!((CheckedTextView) view).isChecked());
              }
            }
            OrderSearchFieldListAdapter.this.notifyDataSetChanged();
            return;
          }

          ((CheckedTextView) view).toggle();
          // For other rows the view is toggled first and its new state is copied to the option, so
          // the view and the flag agree. For example, checking row 3 sets its flag to true.
          items.get(position).setDefault(((CheckedTextView) view).isChecked());
          // Unchecking any row also unchecks row 0 when it is a header. Checking a row never turns
          // the header back on, even if every row ends up checked.
          if (!((CheckedTextView) view).isChecked() && items.get(0).getId() == null) {
            items.get(0).setDefault(false);
          }

          OrderSearchFieldListAdapter.this.notifyDataSetChanged();

        }
      }
    }
  }

  /**
   * Android runs performFiltering on a worker thread and publishResults on the main thread. So the
   * repository call runs off the main thread, and items and the listener's setFieldList are updated
   * on the main thread.
   */
  public final class SearchFilter extends Filter {
    public SearchFilter(OrderSearchFieldListAdapter adapter) {
      this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
      // An empty query skips the search and returns results with null values, so publishResults
      // keeps the current list and only hides progress.
      CharSequence charString = charSequence.toString();
      FilterResults filterResults = new FilterResults();
      if (charString.length() > 0) {
        try {
          JSONObject param = new JSONObject();
          param.put("key", "");
          param.put("keyword", charSequence.toString());
          List<? extends NamedOption> items = this.adapter.items;
          List<? extends NamedOption> searchResults = OrderSearchFieldListAdapter.search(this.adapter, param);
          if (searchResults != null) {
            // New results are merged with the list currently shown, headed by the check_all label.
            // When search gives null, the current items are reused unchanged.
            items = this.adapter.listMerger.buildWithHeader(searchResults, this.adapter.context.getString(R.string.check_all), (List<NamedOption>) OrderSearchFieldListAdapter.this.items);
          }

          // A null list becomes an empty one, so publishResults still gets non-null values and
          // clears the list.
          if (items == null) {
            items = (new ArrayList<NamedOption>());
          }

          filterResults.count = items.size();

          filterResults.values = items;
        } catch (JSONException e) {
          // On a JSON error the values stay null, so the list is kept as it is.
          Logger.error("Exception", e.toString());
        }
      }

      return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults results) {
      // Only a search that ran replaces and refreshes the list. hideProgress runs in every case.
      if (results.values != null) {
        this.adapter.items = (List<? extends NamedOption>) results.values;
        SearchResultListener resultListener = this.adapter.listener;
        if (resultListener != null) {
          resultListener.setFieldList(this.adapter.items);
        }
        this.adapter.notifyDataSetChanged();
      }

      SearchResultListener searchResultListener = this.adapter.listener;
      if (this.adapter.listener != null) {
        searchResultListener.hideProgress();
      }

    }

    private final OrderSearchFieldListAdapter adapter;
  }
}

package com.talbelix.parkstreet.view.comman.singleselectapisearch;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import checks.Intrinsics;

import app.util2.Logger;

import app.feed.NamedOption;

/**
 * Runs the vendor search for the adapter and folds the results into its items.
 */
public final class SingleApiSearchFieldListAdapter$ApiSearchFilter extends Filter {

   public final SingleApiSearchFieldListAdapter adapter;

   public SingleApiSearchFieldListAdapter$ApiSearchFilter(SingleApiSearchFieldListAdapter adapter) {
      super();
      this.adapter = adapter;
   }

   @Override
   public FilterResults performFiltering(CharSequence charSequence) {
      Intrinsics.checkNotNullParameter(charSequence, "charSequence");
      String charString = charSequence.toString();
      FilterResults filterResults = new FilterResults();
      // An empty query returns zero results and leaves items as they are.
      if (charString.length() > 0) {
         try {
            JSONObject params = new JSONObject();
            params.put("keyword", charSequence.toString());
            List<NamedOption> list = null;
            if (adapter.searchMode != null) {
               // Both modes send the same request, a JSON object with the text under "keyword".
               switch (adapter.searchMode) {
                  case DomesticOriginSearch: {
                     list = adapter.repository.getVendorProducts(params.toString());
                  } break;
                  case DomesticDestinationSearch: {
                     list = adapter.repository.getVendorProducts(params.toString());
                  } break;
               }
            }
            if (list != null) {
               // The new list is merged with the current items through resultMerger, and items is
               // replaced by the outcome.
               adapter.items = adapter.resultMerger.mergeSelections(list, (List<NamedOption>) adapter.items);
            }
            if (adapter.items == null) {
               adapter.items = new ArrayList<>();
            }
            List<? extends NamedOption> merged = adapter.items;
            Intrinsics.checkNotNull(merged);
            filterResults.count = merged.size();
            // values is the adapter's own list, not a copy.
            filterResults.values = merged;
            SingleApiSearchFieldListAdapter.SearchResultListener searchListener = adapter.listener;
            if (searchListener != null) {
               searchListener.onResultsReady(merged);
            }
         } catch (JSONException e) {
            Logger.error("Exception", e.toString());
         }
      }
      return filterResults;
   }

   @Override
   public void publishResults(CharSequence charSequence, FilterResults filterResults) {
      Intrinsics.checkNotNullParameter(charSequence, "charSequence");
      Intrinsics.checkNotNullParameter(filterResults, "results");
      // Rows redraw only when there are results, but onSearchFinished fires after every search,
      // empty ones included.
      if (filterResults.count > 0) {
         adapter.notifyDataSetChanged();
      }
      SingleApiSearchFieldListAdapter.SearchResultListener searchListener = adapter.listener;
      if (searchListener != null) {
         searchListener.onSearchFinished();
      }
   }

}

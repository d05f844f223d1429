/*
 * Runs a remote search for the typed keyword and merges the returned options into the adapter's
 * list. performFiltering runs on the filtering worker: it sends the keyword as a JSON body through
 * the adapter's repository, then passes the result and the current items to resultMerger.
 * publishResults runs on the main thread: it stores the merged list as items, redraws, and
 * notifies the adapter's listener.
 */
package com.talbelix.parkstreet.view.comman.singleselectapisearch;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import app.util2.Logger;

import app.feed.NamedOption;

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
      // Empty text skips the request and returns results with no values and a count of zero, so
      // publishResults keeps the current items and only reports that the search finished.
      if (charString.length() > 0) {
         try {
            JSONObject params = new JSONObject();
            // The request body is a JSON object with one key, for example {"keyword":"park"} for
            // the text "park".
            params.put("keyword", charSequence.toString());
            List<NamedOption> list = null;
            // With no search mode set, no request is made and the current items pass through
            // unchanged.
            if (adapter.searchMode != null) {
               switch (adapter.searchMode) {
                  case DomesticOriginSearch: {
                     list = adapter.repository.getVendorProducts(params.toString());
                  } break;
                  case DomesticDestinationSearch: {
                     list = adapter.repository.getVendorProducts(params.toString());
                  } break;
               }
            }
            List<? extends NamedOption> merged = adapter.items;
            if (list != null) {
               // The new list is merged with the current items through resultMerger, and items is
               // replaced by the outcome in publishResults.
               merged = adapter.resultMerger.mergeSelections(list, (List<NamedOption>) adapter.items);
            }
            if (merged == null) {
               merged = new ArrayList<>();
            }
            Intrinsics.checkNotNull(merged);
            filterResults.count = merged.size();
            // values becomes the adapter's items in publishResults.
            filterResults.values = merged;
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
      List<NamedOption> merged = null;
      if (filterResults.values != null) {
         merged = (List<NamedOption>) filterResults.values;
         adapter.items = merged;
      }
      // The list is redrawn only when the count is above zero.
      if (filterResults.count > 0) {
         adapter.notifyDataSetChanged();
      }
      SingleApiSearchFieldListAdapter.SearchResultListener searchListener = adapter.listener;
      if (searchListener != null && merged != null) {
         searchListener.onResultsReady(merged);
      }
      // onSearchFinished is reported on every publish, empty searches included, and it follows
      // onResultsReady whenever a result list was produced.
      if (searchListener != null) {
         searchListener.onSearchFinished();
      }
   }

}

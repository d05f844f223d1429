/*
 * Narrows SearchFieldListAdapter's entries to those whose value contains the query, ignoring case,
 * and hands the result to the adapter. Android's Filter runs performFiltering on a worker thread
 * and publishResults on the main thread.
 */
package com.talbelix.parkstreet.view.comman;

import android.widget.Filter;

import java.util.ArrayList;

import app.feed.model.ParcelableEntry;

public class SearchFieldListFilter extends Filter {
    public final SearchFieldListAdapter adapter;

    public SearchFieldListFilter(SearchFieldListAdapter adapter) {

        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {

        String charString = charSequence.toString();

        Object result;
        // An empty query returns allItems itself, not a copy, so afterwards both adapter lists are
        // the same object and the full list shows again.
        if (charString.isEmpty()) {
            result = adapter.allItems;
        } else {
            ArrayList<ParcelableEntry> filteredList = new ArrayList<>();
            for (ParcelableEntry it : adapter.allItems) {
                String name = it.value;
                // Example: the query "ab" keeps "Cab" and "ABC" but not "Bat". Entries whose value
                // is null never match.
                if (name != null && name.toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(it);
                }
            }
            result = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.filteredItems = (ArrayList<ParcelableEntry>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}

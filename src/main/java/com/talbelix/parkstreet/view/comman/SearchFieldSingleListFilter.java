/*
 * Narrows SearchFieldSingleListAdapter's entries to those whose value contains the query, ignoring
 * case, and keeps the element type T. As Android's Filter arranges, performFiltering runs off the
 * main thread and publishResults runs on it.
 */
package com.talbelix.parkstreet.view.comman;

import android.widget.Filter;

import java.util.ArrayList;

import app.feed.model.ParcelableEntry;

public class SearchFieldSingleListFilter<T extends ParcelableEntry> extends Filter {
    public final SearchFieldSingleListAdapter<T> adapter;

    public SearchFieldSingleListFilter(SearchFieldSingleListAdapter<T> adapter) {

        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {

        String charString = charSequence.toString();
        Object result;

        // An empty query hands back allItems itself, so the full list shows again and both adapter
        // lists become one object.
        if (charString.isEmpty()) {
            result = adapter.allItems;
        } else {
            ArrayList<T> filteredList = new ArrayList<>();
            for (T it : adapter.allItems) {
                String name = it.value;
                // Both strings are lower-cased with the default locale. For the query "ab", "Cab"
                // matches and "Bat" does not, and null values are skipped.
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
        adapter.filteredItems = (ArrayList<T>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}

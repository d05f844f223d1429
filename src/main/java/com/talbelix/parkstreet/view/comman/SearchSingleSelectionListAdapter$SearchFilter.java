/*
 * Filters the single-selection adapter's entries by the typed text on Android's filtering worker
 * and hands the matches back on the main thread. performFiltering builds a new list of matching
 * entries, and publishResults makes it the adapter's visible list and redraws.
 */
package com.talbelix.parkstreet.view.comman;

import android.widget.Filter;

import app.feed.model.ExtendedEntry;

import java.util.ArrayList;

public class SearchSingleSelectionListAdapter$SearchFilter extends Filter {

    public final SearchSingleSelectionListAdapter adapter;

    public SearchSingleSelectionListAdapter$SearchFilter(SearchSingleSelectionListAdapter adapter) {
        super();
        this.adapter = adapter;
    }


    @Override
    public FilterResults performFiltering(CharSequence charSequence) {

        String charString = charSequence.toString();
        ArrayList<ExtendedEntry> result;
        // Empty text yields an empty list, so clearing the search hides every row instead of
        // showing all of them.
        if (charString.isEmpty()) {
            result = new ArrayList<ExtendedEntry>();
        } else {
            ArrayList<ExtendedEntry> filteredList = new ArrayList<ExtendedEntry>();


            for (ExtendedEntry row : adapter.items) {
                if (row.value != null) {
                    // Matching ignores case and looks anywhere in the value: typing "ark" keeps an
                    // entry "Parking". Entries with a null value are skipped.
                    if (row.value.toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(row);
                    }
                }
            }
            // Offer the typed text itself when nothing matches
            if (filteredList.isEmpty()) {
                ExtendedEntry e = new ExtendedEntry();
                e.value = charString;
                filteredList.add(e);
            }

            result = filteredList;
        }

        Filter.FilterResults filterResults = new Filter.FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence CharSequence, Filter.FilterResults filterResults) {
        // Only filteredItems changes; the full items list stays intact for the next search.
        adapter.filteredItems = (ArrayList<ExtendedEntry>) filterResults.values;
        adapter.notifyDataSetChanged();
    }




}

/*
 * Narrows the adapter's full client list to records whose name contains the typed text, ignoring
 * case, and hands the result back to the adapter for display.
 */
package com.talbelix.parkstreet.view.login;

import android.widget.Filter;

import app.feed.model.SiteRecord;

import java.util.ArrayList;
import java.util.List;

public class SearchClientListAdapter$ClientFilter extends Filter {
    public final SearchClientListAdapter adapter;

    public SearchClientListAdapter$ClientFilter(SearchClientListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String searchText = charSequence.toString();
        Object resultValues;
        // Empty text returns allClients itself rather than a copy, so after publishing,
        // filteredClients and allClients are again the same list.
        if (searchText.isEmpty()) {
            resultValues = adapter.allClients;
        } else {
            List<SiteRecord> filteredList = new ArrayList<>();
            // Filter calls performFiltering off the main thread. filteredClients is set only
            // in publishResults.
            for (SiteRecord clientsRecord : adapter.allClients) {

                // case-insensitive name match
                if (clientsRecord.getName().toLowerCase().contains(searchText.toLowerCase())) {
                    filteredList.add(clientsRecord);
                }
            }

            resultValues = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = resultValues;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // Runs on the main thread, so the list swap and redraw happen there. Example: text "ri"
        // over names "Brix" and "Orion" keeps both, since both lowercased names contain "ri".
        adapter.filteredClients = (ArrayList<SiteRecord>) results.values;
        adapter.notifyDataSetChanged();
    }
}

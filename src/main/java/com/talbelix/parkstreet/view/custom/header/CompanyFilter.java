/*
 * Filters the adapter's company list by name for a search box. performFiltering builds the result
 * from the adapter's full `companies` list, and publishResults stores that result in the adapter's
 * `filteredCompanies` and redraws the list. Android's Filter runs performFiltering on a worker
 * thread and publishResults on the UI thread.
 */
package com.talbelix.parkstreet.view.custom.header;

import android.widget.Filter;

import app.feed.ProductDataResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Narrows the adapter's companies by name; publishResults sets the result on the adapter.
 */
public class CompanyFilter extends Filter {

    /**
     * Shared with the adapter: the source list is read from it, and the result is written back to
     * it.
     */
    private final CompanySwitcherAdapter adapter;

    public CompanyFilter(CompanySwitcherAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String filterString = constraint.toString();
        FilterResults filterResults = new FilterResults();
        // An empty query returns the full `companies` list itself, not a copy, so every company is
        // shown again.
        if (filterString.isEmpty()) {
            filterResults.values = adapter.companies;
        } else {
            // Keeps companies whose name contains the query anywhere, ignoring case; "par" matches
            // "ParkStreet". Companies with a null name never match.
            List<ProductDataResponse.ProductDetails> filteredList = new ArrayList<>();
            for (ProductDataResponse.ProductDetails company : adapter.companies) {

                // case-insensitive match on the company name
                if (company.name != null && company.name.toLowerCase().contains(filterString.toLowerCase())) {
                    filteredList.add(company);
                }
            }
            filterResults.values = filteredList;
        }

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // Replaces the list the adapter shows; getItemCount and onBindViewHolder read
        // `filteredCompanies`.
        adapter.filteredCompanies = (ArrayList<ProductDataResponse.ProductDetails>) results.values;
        adapter.notifyDataSetChanged();
    }
}

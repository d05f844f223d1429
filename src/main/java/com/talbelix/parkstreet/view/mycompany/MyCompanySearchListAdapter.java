/*
 * A RecyclerView adapter whose rows are CheckedTextViews built in code, one per company record.
 * Ticks are kept in selectedIds by company id, so they last across rebinding and paging. The
 * nested SearchFilter fetches a page from CompanyApi on Filter's worker thread and publishes it on
 * the main thread. loadingMore is read twice: in performFiltering to choose the page, and in
 * publishResults to replace or append. It is cleared after each publish.
 */
package com.talbelix.parkstreet.view.mycompany;

import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.Filter;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import api.CompanyApi;
import app.feed.AffiliatedCompanyResult;
import app.feed.PagedResult;
import app.util2.Logger;

/**
 * The companies found by the search, a page at a time; a tap ticks or unticks a company to join.
 */
public class MyCompanySearchListAdapter extends RecyclerView.Adapter<MyCompanySearchListAdapter.CompanyHolder> {
    public static final int PAGE_SIZE = 20;

    public final CompanyApi api;
    /**
     * A new search replaces this list with a new one rather than clearing it. Its elements are
     * cast to AffiliatedCompanyResult.Entry when bound.
     */
    public List<PagedResult.Record> companies = new ArrayList<>();
    /**
     * Keyed by company id rather than position, so a tick stays with its company when the list is
     * reloaded or a page is appended. LinkedHashSet keeps the ids in the order they were ticked.
     */
    public final Set<Long> selectedIds = new LinkedHashSet<>();
    public long totalCount;
    /** True while the next page is asked for; the next search then appends instead of replacing. */
    public boolean loadingMore;

    public MyCompanySearchListAdapter(CompanyApi api) {
        this.api = api;
    }

    /** Marks the next search as a request for the following page. */
    public void showInitialState() {
        loadingMore = true;
    }

    @Override
    public int getItemCount() {
        return companies == null ? 0 : companies.size();
    }

    @Override
    public CompanyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckedTextView row = new CheckedTextView(parent.getContext());
        // Every new row starts unticked; onBindViewHolder sets the real state each time, because
        // rows are reused.
        row.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
        row.setPadding(32, 32, 32, 32);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CompanyHolder(row);
    }

    @Override
    public void onBindViewHolder(CompanyHolder holder, int position) {
        AffiliatedCompanyResult.Entry company = (AffiliatedCompanyResult.Entry) companies.get(position);
        CheckedTextView row = (CheckedTextView) holder.itemView;
        row.setText(company.companyName);
        boolean checked = selectedIds.contains(company.companyId);
        row.setChecked(checked);
        row.setCheckMarkDrawable(checked ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        row.setOnClickListener(view -> {
            // remove returns false when the id was not ticked, so one call toggles: the first tap
            // adds the id and a second tap removes it.
            if (!selectedIds.remove(company.companyId)) {
                selectedIds.add(company.companyId);
            }
            // Uses the holder's current position rather than the bound one, since the row may have
            // moved since it was bound.
            notifyItemChanged(holder.getAdapterPosition());
        });
    }

    public static class CompanyHolder extends RecyclerView.ViewHolder {
        public CompanyHolder(CheckedTextView itemView) {
            super(itemView);
        }
    }

    /**
     * Searches all companies by name: the first page for a new text, the following page while the
     * adapter is loading more.
     */
    public static class SearchFilter extends Filter {
        public final MyCompanySearchListAdapter adapter;

        public SearchFilter(MyCompanySearchListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence text) {
            FilterResults results = new FilterResults();
            boolean nextPage = adapter.loadingMore;
            // The page number comes from the rows already loaded. For example, 40 rows with a page
            // size of 20 gives 40 / 20 + 1 = 3.
            int page = nextPage ? adapter.getItemCount() / PAGE_SIZE + 1 : 1;
            try {
                JSONObject request = new JSONObject();
                request.put("search", text == null ? "" : text.toString());
                request.put("page", page);
                request.put("pageSize", PAGE_SIZE);
                // A blocking call. It runs on the filter's worker thread, not on the main thread.
                PagedResult result = adapter.api.getCompanyConfig(request.toString());
                results.values = result;
                // A null result, or a result with null data, counts as zero.
                results.count = result == null || result.getData() == null ? 0 : result.getData().size();
            } catch (JSONException e) {
                // Only a JSONException is caught. results.values then stays null, which
                // publishResults treats as a failed request.
                Logger.error("Exception", e.toString());
            }
            return results;
        }

        @Override
        public void publishResults(CharSequence text, FilterResults results) {
            PagedResult result = (PagedResult) results.values;
            // A failed request keeps the list as it is.
            if (result != null) {
                // A new search starts a fresh list; when loading more, the page goes after the
                // rows already shown.
                if (!adapter.loadingMore) {
                    adapter.companies = new ArrayList<>();
                }
                if (result.getData() != null) {
                    adapter.companies.addAll(result.getData());
                }
                adapter.totalCount = result.getTotalCount();
            }
            // Cleared even after a failure, so the next run asks for page 1 unless the flag is set
            // again first.
            adapter.loadingMore = false;
            adapter.notifyDataSetChanged();
        }
    }
}

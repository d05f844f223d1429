/*
 * Lists options returned by an API search, each as a checkable name, and lets the user mark one of
 * them as the default. The filter fetches and merges results through repository and resultMerger,
 * swaps them into items, and reports to listener; searchMode chooses which search runs. A tap
 * clears the default flag on every item, sets it on the tapped item from the row's new checked
 * state, and redraws all rows.
 */
package com.talbelix.parkstreet.view.comman.singleselectapisearch;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.parkstreet.R;

import app.accounts.view.ViewInflater;

import app.feed.NamedOption;

import app.mapper.ProductDetailMapper;

import api.VendorApi;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SingleApiSearchFieldListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    public final VendorApi repository;
    public final ProductDetailMapper resultMerger;
    /**
     * Null until a search publishes results, and getItemCount reports a null list as zero rows.
     */
    public List<? extends NamedOption> items;
    public SearchResultListener listener;
    public SearchMode searchMode;

    public SingleApiSearchFieldListAdapter(VendorApi repository, ProductDetailMapper resultMerger, Context context) {
        this.repository = repository;
        this.resultMerger = resultMerger;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public android.widget.Filter getFilter() {
        return new SingleApiSearchFieldListAdapter$ApiSearchFilter(this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ItemHolder itemHolder = (ItemHolder) holder;

        // The name view is looked up by id on each bind, and its checked mark mirrors the item's
        // isDefault flag.
        NamedOption clientDataModel = items.get(position);
        Intrinsics.checkNotNullParameter(clientDataModel, "clientDataModel");
        ((CheckedTextView) itemHolder.itemView.findViewById(R.id.tvName)).setText(clientDataModel.getName());
        ((CheckedTextView) itemHolder.itemView.findViewById(R.id.tvName)).setChecked(clientDataModel.isDefault());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new ItemHolder(ViewInflater.inflate(parent, R.layout.row_client_list, parent, false, "from(parent.context).inf\u2026ient_list, parent, false)"));
    }

    public interface SearchResultListener {
        void onResultsReady(List<? extends NamedOption> results);
        void onSearchFinished();
    }

    public final class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvName)
        public CheckedTextView nameCheckedTextView;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.tvName)
        public final void searchFieldClick(View v) {
            if (v instanceof CheckedTextView) {
                int position = getAdapterPosition();
                SingleApiSearchFieldListAdapter parent = SingleApiSearchFieldListAdapter.this;
                List items = parent.items;
                // Taps are ignored before any results exist, and also when the row no longer has a
                // valid position.
                if (items != null && position != RecyclerView.NO_POSITION) {
                    ((CheckedTextView) v).toggle();
                    // The view is toggled before the flags are cleared, so its checked state
                    // already reflects this tap. Tapping an unchecked row checks it and makes it
                    // the only default; tapping the checked row unchecks it, and then no item is
                    // the default.
                    if (SingleApiSearchFieldListAdapter.this.items != null) {
                        for (NamedOption e : SingleApiSearchFieldListAdapter.this.items) {
                            e.setDefault(false);
                        }
                    }
                    ((NamedOption) items.get(position)).setDefault(((CheckedTextView) v).isChecked());
                    // All rows are redrawn so that the row checked before loses its mark.
                    parent.notifyDataSetChanged();
                }
            }
        }
    }
}

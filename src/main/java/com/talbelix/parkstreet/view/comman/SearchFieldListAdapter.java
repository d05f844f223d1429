/*
 * Shows checkable entries in a RecyclerView and narrows them by text through
 * SearchFieldListFilter. allItems holds every entry and filteredItems holds the ones on screen.
 * Both lists hold the same entry objects, so a tick written through a shown row also changes that
 * entry in allItems. Each row's tick follows the entry's enabled flag, and row clicks change those
 * flags, including an optional select-all row at position 0 whose key is null.
 */
package com.talbelix.parkstreet.view.comman;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.datepicker.e_2;
import com.parkstreet.R;

import java.util.List;

import app.feed.model.ParcelableEntry;

public class SearchFieldListAdapter extends RecyclerView.Adapter implements Filterable {

    public List<ParcelableEntry> allItems;
    public List<ParcelableEntry> filteredItems;

    @Override
    public int getItemCount() {
        // filteredItems stays null until the owner or the filter sets it, so the list shows zero
        // rows instead of failing.
        return filteredItems == null ? 0 : filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        // A new filter is made for each call; it reads allItems and replaces filteredItems on this
        // adapter.
        return new SearchFieldListFilter(this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemHolder holder = (ItemHolder) viewHolder;
        // The position indexes filteredItems, so after a search each row maps to the matching entry.
        ParcelableEntry item = filteredItems.get(position);
        holder.nameCheckedTextView.setText(item.value);
        if (item.enabled) {
            holder.nameCheckedTextView.setChecked(true);
        } else {
            holder.nameCheckedTextView.setChecked(false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ItemHolder(e_2.a(viewGroup, R.layout.row_client_list, viewGroup, false));
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvName)
        public CheckedTextView nameCheckedTextView;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.tvName)
        public void searchFieldClick(View view) {
            if (view instanceof CheckedTextView) {
                int adapterPosition = getAdapterPosition();
                // RecyclerView reports NO_POSITION while the holder is being removed or right
                // after a data change, so such a click is ignored.
                if (adapterPosition == RecyclerView.NO_POSITION) return;
                // Example: rows [All(key null), A, B] with All shown unchecked; a tap sets enabled
                // true on all three and the redraw ticks every row. Only the shown entries change,
                // so after a search the hidden entries keep their flags.
                if (adapterPosition == 0 && filteredItems.get(adapterPosition).key == null) { // select all
                    CheckedTextView checkedTextView = (CheckedTextView) view;
                    boolean isChecked = checkedTextView.isChecked();
                    for (ParcelableEntry item : filteredItems) {
                        item.enabled = !checkedTextView.isChecked();
                    }
                    notifyDataSetChanged();
                } else {
                    CheckedTextView checkedTextView = (CheckedTextView) view;
                    // The view is toggled first and its new state is copied to the entry, so the
                    // model matches what the user sees.
                    checkedTextView.toggle();
                    filteredItems.get(adapterPosition).enabled = checkedTextView.isChecked();
                    // Unticking any single row also unticks the select-all row, because not every
                    // entry is ticked any more. Ticking a row never re-ticks it.
                    if (!checkedTextView.isChecked() && filteredItems.get(0).key == null) {
                        filteredItems.get(0).enabled = false;
                    }
                    notifyDataSetChanged();
                }
            }
        }
    }
}

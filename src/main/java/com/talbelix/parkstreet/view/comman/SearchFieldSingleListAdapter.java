/*
 * Lists entries in a RecyclerView so that at most one can be chosen, narrowed by text through
 * SearchFieldSingleListFilter. allItems holds every entry and filteredItems the shown ones, and
 * both hold the same entry objects. Each row shows the entry's value and is ticked when enabled is
 * set. For ExtendedEntry items the row also loads an image from description with Glide, using
 * requestOptions, which the owner sets before the adapter is attached.
 */
package com.talbelix.parkstreet.view.comman;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.RequestBuilder;
import com.parkstreet.R;

import java.util.List;

import com.bumptech.glide.Glide;
import imageoptions.GlideRequestOptions;
import app.feed.model.ExtendedEntry;
import app.feed.model.ParcelableEntry;

public class SearchFieldSingleListAdapter<T extends ParcelableEntry> extends RecyclerView.Adapter implements Filterable {

    public List<T> allItems;
    public List<T> filteredItems;
    /**
     * Taken from the parent in onCreateViewHolder, so it is set before any binding passes it to
     * Glide.
     */
    public Context context;
    public GlideRequestOptions requestOptions;

    @Override
    public int getItemCount() {
        return filteredItems == null ? 0 : filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        return new SearchFieldSingleListFilter<T>(this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemHolder holder = (ItemHolder) viewHolder;
        ParcelableEntry item = filteredItems.get(position);
        holder.nameCheckedTextView.setText(item.value);
        if (item.enabled) {
            holder.nameCheckedTextView.setChecked(true);
        } else {
            holder.nameCheckedTextView.setChecked(false);
        }
        // Holders are reused, so both branches must set the image visibility. GONE removes the
        // image's space for plain entries.
        if (item instanceof ExtendedEntry) {
            holder.picsImageView.setVisibility(View.VISIBLE);
            RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                    .load(((ExtendedEntry) item).description);
            requestBuilder.apply(requestOptions);
            requestBuilder.into(holder.picsImageView);
        } else {
            holder.picsImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ItemHolder(LayoutInflater.from(context)
                .inflate(R.layout.row_client_list, parent, false));
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvName)
        public CheckedTextView nameCheckedTextView;
        @BindView(R.id.picsImageView)
        public ImageView picsImageView;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.tvName)
        public void searchFieldClick(View view) {
            if (view instanceof CheckedTextView) {
                int adapterPosition = getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // Every entry is cleared first, whether the current search shows it or hides it,
                // so at most one stays enabled. Example: with B chosen, tapping an unticked A
                // clears B and ticks A. Tapping the ticked A again leaves nothing chosen.
                for (T it : allItems) {
                    it.enabled = false;
                }
                CheckedTextView checkedTextView = (CheckedTextView) view;
                checkedTextView.toggle();
                filteredItems.get(adapterPosition).enabled = checkedTextView.isChecked();
                // All rows are redrawn because clearing the flags can untick rows other than the
                // one tapped.
                notifyDataSetChanged();
            }
        }
    }
}

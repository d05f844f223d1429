/*
 * Shows a searchable list of entries, each with a checkable name and a picture loaded through
 * Glide, and a tap on one finishes the host screen. The full list is kept in items and the visible
 * subset in filteredItems; the search filter replaces filteredItems, and both binding and clicks
 * read positions from it. A tap clears every entry's enabled flag, marks the tapped entry, then
 * returns through the fragment that was passed in as the listener.
 */
package com.talbelix.parkstreet.view.comman;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import app.feed.model.ExtendedEntry;
import app.feed.model.EmptyPlaceholder;

import imageoptions.GlideRequestOptions;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Objects;

public class SearchSingleSelectionListAdapter extends RecyclerView.Adapter implements Filterable {


    public SelectionListener listener;
    public List<ExtendedEntry> items;
    public List<ExtendedEntry> filteredItems;
    public GlideRequestOptions requestOptions;

    public Context context;


    public SearchSingleSelectionListAdapter(List<ExtendedEntry> items, SelectionListener listener) {
        this.items = items;
        // Both fields start as the same list object, so the full list is shown until a search
        // replaces filteredItems.
        this.filteredItems = items;
        this.listener = listener;

        // One options object is shared by every image load, so the default company icon shows
        // while loading and when a load fails.
        requestOptions = new GlideRequestOptions();
        requestOptions.placeholder(R.drawable.ic_default_company);
        requestOptions.error(R.drawable.ic_default_company);
    }

    @Override
    public int getItemCount() {
        return filteredItems == null ? 0 : filteredItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is captured here because binding needs it for Glide, and a holder is created
        // before any holder is bound.
        context = parent.getContext();
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.row_client_list, parent, false));
    }

    @Override
    public Filter getFilter() {
        return new SearchSingleSelectionListAdapter$SearchFilter(this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemHolder holder = (ItemHolder) viewHolder;


        ExtendedEntry e = filteredItems.get(position);
        holder.nameCheckedTextView.setText(e.value);
        if (e.enabled) {
            holder.nameCheckedTextView.setChecked(true);
        } else holder.nameCheckedTextView.setChecked(false);

        holder.picsImageView.setVisibility(View.VISIBLE);
        // The entry's description serves as the image source.
        RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(context).load(e.description);
        drawableRequestBuilder.apply(requestOptions);
        drawableRequestBuilder.into(holder.picsImageView);

    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvName)
        public CheckedTextView nameCheckedTextView;

        @BindView(R.id.picsImageView)
        public ImageView picsImageView;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.tvName)
        public void searchFieldClick(View v) {
            if (v instanceof CheckedTextView) {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }

                // Flags are cleared across the full list, not only the visible rows, so a choice
                // hidden by the current filter is unset too.
                for (ExtendedEntry e : items) {
                    e.enabled = false;
                }

                ((CheckedTextView) v).toggle();
                // The position comes from the displayed list, so the flag is set on filteredItems;
                // when the only row is the entry built from the typed text, that entry is the one
                // marked.
                filteredItems.get(position).enabled = true;
                notifyDataSetChanged();

                // Hand the typed search text back to the calling screen and close it
                SearchSingleSelectionFragment fragment = (SearchSingleSelectionFragment) listener;
                // Only the typed text goes back, through EmptyPlaceholder's label. The result Intent carries
                // no extras.
                EmptyPlaceholder.EMPTY.label = fragment.searchEditText.getText().toString();
                Intent intent = new Intent();
                Activity activity = fragment.getActivity();
                // Throws if the fragment is no longer attached to an activity.
                Objects.requireNonNull(activity);
                activity.setResult(Activity.RESULT_OK, intent);
                Activity hostActivity = fragment.getActivity();
                Objects.requireNonNull(hostActivity);
                hostActivity.finish();
            }
        }
    }

    public interface SelectionListener {
    }

}

/*
 * Feeds a list of detail tags into a RecyclerView, one row per tag showing its value. Each row is
 * inflated from row_tags and wrapped in an ItemHolder, whose text view is bound through Butter
 * Knife.
 */
package com.talbelix.parkstreet.view.mycompany.companyprofile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.datepicker.e_2;
import com.parkstreet.R;

import java.util.List;

import app.feed.DetailResponse;

public class TagsAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference, not copied, so changes made by the caller appear in the count and rows.
     * It must not be null, since getItemCount calls size on it.
     */
    public List<DetailResponse.DetailTag> tags;

    public TagsAdapter(List<DetailResponse.DetailTag> tags) {
        this.tags = tags;
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates ItemHolder instances,
        // whatever the view type argument.
        ItemHolder holder = (ItemHolder) viewHolder;
        holder.tagNameTextView.setText(tags.get(i).value);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new ItemHolder(e_2.a(parent, R.layout.row_tags, parent, false));
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.ViewId.tagNameTextView)
        public TextView tagNameTextView;

        public ItemHolder(View view) {
            super(view);
            // Butter Knife locates TagsAdapter$ItemHolder_ViewBinding for this class. The returned
            // Unbinder is discarded, so the field stays set for the holder's whole life.
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Lists search hits as summary cards with an optional load-more row at the end. The hit list is
 * the caller's own ArrayList, kept by reference. getItemCount and getItemViewType add one extra
 * position when loadMoreVisible is true, and onCreateViewHolder inflates a load-more row or a card
 * to match. onBindViewHolder fills a card's text views and image from the hit at that position.
 * Clicks on a card's row are resolved through the holder's adapter position and passed to
 * onItemClick.
 */
package com.talbelix.parkstreet.view.university;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.SearchResponse;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.RequestBuilder;
import com.parkstreet.R;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

public final class UniversitySummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final OnItemClickListener onItemClick;
    public final ArrayList<SearchResponse.Hit> items;
    public boolean loadMoreVisible;
    public RequestOptions requestOptions;

    @Override
    public int getItemCount() {
        // For example, with 10 hits and load-more shown the count is 11, and position 10 is the
        // load-more row.
        return this.items.size() + (this.loadMoreVisible ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // View type 1 is the trailing load-more row
        return this.loadMoreVisible && position >= this.items.size() ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Load-more rows have nothing to bind, and every other holder is a card whose position is
        // below items.size().
        if (!(holder instanceof LoadMoreHolder)) {
            Holder itemHolder = (Holder) holder;
            SearchResponse.Hit summary = this.items.get(position);
            ((TextView) itemHolder.itemView.findViewById(R.id.titleTextView)).setText(summary.snippet);
            // Glide loads the hit's author value as the image source, with the placeholder and
            // error images set in requestOptions.
            RequestBuilder<Drawable> request = Glide.with(this.context).load(summary.author);
            request.apply(this.requestOptions);
            request.into((ImageView) itemHolder.itemView.findViewById(R.id.cardImageView));
            ((TextView) itemHolder.itemView.findViewById(R.id.authorNameTextView)).setText(summary.title);
            ((TextView) itemHolder.itemView.findViewById(R.id.authorAboutTextView)).setText(summary.id);
            ((TextView) itemHolder.itemView.findViewById(R.id.postDateTextView)).setText(summary.url);
            ((TextView) itemHolder.itemView.findViewById(R.id.totalViewTextView)).setText(String.valueOf(summary.updated));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return (RecyclerView.ViewHolder) (viewType == 1
                ? new LoadMoreHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_load_more, parent, false))
                : new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_university_summary_card, parent, false)));
    }

    /**
     * The extra row always sits at index items.size(). With 10 hits, turning it on inserts at 10
     * and turning it off removes at 10. The flag is set before notifying so the counts
     * RecyclerView reads back already match.
     */
    public final void setLoadMoreVisible(boolean value) {
        this.loadMoreVisible = value;
        if (value) {
            this.notifyItemInserted(this.items.size());
        } else {
            this.notifyItemRemoved(this.items.size());
        }

    }

    public UniversitySummaryAdapter(
            ArrayList<SearchResponse.Hit> data,
            OnItemClickListener onItemClick,
            Context context
    ) {
        super();
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        // The list is not copied, so the caller's later changes to it appear here once a notify
        // method is called.
        this.items = data;
        this.onItemClick = onItemClick;
        this.context = context;
        // The launcher icon is used both while an image loads and when loading fails.
        RequestOptions options = (new RequestOptions()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher);
        Intrinsics.checkNotNullExpressionValue(options, "RequestOptions().placeho\u2026ror(R.mipmap.ic_launcher)");
        this.requestOptions = options;
    }

    public interface OnItemClickListener {
        void onItemClick(SearchResponse.Hit summary);
    }

    public final class Holder extends RecyclerView.ViewHolder {

        @OnClick
        @Optional
        public final void onButtonClicked(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            int id = view.getId();
            // While the holder is being removed or the layout is pending, the position is
            // NO_POSITION, and the click is dropped before it could index the list with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            Object item = UniversitySummaryAdapter.this.items.get(getAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(item, "data.get(getAdapterPosition())");
            SearchResponse.Hit summary = (SearchResponse.Hit) item;
            // Only the rowLayout id triggers the item callback, and any other view routed here is
            // ignored.
            if (id == R.id.rowLayout) {
                UniversitySummaryAdapter.this.onItemClick.onItemClick(summary);
            }

        }

        public Holder(View view) {
            super(view);
            // ButterKnife.bind creates the generated Holder binding, which attaches the row click
            // listener if the layout has rowLayout.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the inflated load-more row, which has no bindings or click handling.
     */
    public final class LoadMoreHolder extends RecyclerView.ViewHolder {

        public LoadMoreHolder(View view) {
            super(view);
        }
    }
}

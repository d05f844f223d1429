/*
 * RecyclerView adapter that shows catalog item rows and, when enabled, one trailing load-more row.
 * The item list is the caller's own list, held by reference, and setLoadMoreVisible adds or
 * removes the footer and notifies at index items.size(). View type 1 is the footer and 0 an item.
 * onCreateViewHolder records the parent's context, which Holder.bind needs to load images with
 * Glide and build the styled price. A tap on a row is mapped back through the adapter position to
 * its item and passed to OnItemClickListener.
 */
package com.talbelix.parkstreet.view.marketPlace;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.parkstreet.R;

import java.util.ArrayList;

import app.feed.ItemCollection;

import app.format.CurrencyFormatter;

import com.bumptech.glide.Glide;

import app.common.TypefaceSpanHelper;

public final class CatalogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Captured in onCreateViewHolder; until then, bind sets only the name and skips the image and
     * price.
     */
    public Context context;
    /**
     * Shows the launcher icon when an image fails to load.
     */
    public final RequestOptions glideOptions = new RequestOptions().error(R.mipmap.ic_launcher);
    /**
     * Whether the footer row exists; change it through setLoadMoreVisible so the adapter is
     * notified to match.
     */
    public boolean loadMoreVisible;
    public final ArrayList<ItemCollection.ItemEntry> items;
    public final OnItemClickListener onItemClick;

    public static interface OnItemClickListener {
        void onItemClick(ItemCollection.ItemEntry item);
    }

    public final class Holder extends RecyclerView.ViewHolder {

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.rowLayout)
        @Optional
        public final void onButtonClicked(View view) {
            int position = getAdapterPosition();
            // NO_POSITION occurs while the holder is detached or an update is pending; the size
            // check guards against a list that shrank after layout.
            if (position == RecyclerView.NO_POSITION || position >= items.size()) {
                return;
            }
            ItemCollection.ItemEntry item = items.get(position);
            if (view.getId() == R.id.rowLayout) {
                onItemClick.onItemClick(item);
            }
        }

        public final void bind(ItemCollection.ItemEntry itemEntry) {
            CharSequence priceText;
            ((TextView) this.itemView.findViewById(R.id.productNameTextView)).setText(itemEntry.name);
            Context context = CatalogAdapter.this.context;
            if (context != null) {
                // pricePart holds only the price part, and styling starts at its length. For "$12.00 per
                // case", the spans cover 6 to 15.
                String pricePart = "";
                RequestBuilder<Drawable> request = Glide.with(context).load(itemEntry.imageUrl);
                request.apply(CatalogAdapter.this.glideOptions);
                request.into((ImageView) this.itemView.findViewById(R.id.productImageView));
                double price = itemEntry.price;
                // A price of 0 or below shows the pricing-by-request text and leaves pricePart
                // empty, so the whole string gets the smaller gray style.
                if (price > 0) {
                    String formatted = CurrencyFormatter.getFormattedCurrencyString(price);
                    pricePart = formatted;
                    priceText = formatted + " " + context.getString(R.string.per_case);
                } else {
                    priceText = "" + context.getString(R.string.pricing_by_request);
                }
                TextView textView = (TextView) this.itemView.findViewById(R.id.priceTextView);
                // The price part keeps its style; the suffix after it is smaller, in a lighter font and gray
                SpannableString spannableString = new SpannableString(priceText);
                // 12 is in dp because dip is true. The span flags only matter if the text is edited later.
                spannableString.setSpan(new AbsoluteSizeSpan(12, true), pricePart.length(), priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The typeface is applied to the same range as the size span, with inclusive
                // flags.
                TypefaceSpanHelper.applyTypeface(ResourcesCompat.getFont(context, R.font.helvetica_neue), spannableString, pricePart.length(), priceText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.grayShade2));
                spannableString.setSpan(foregroundColorSpan, pricePart.length(), priceText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                textView.setText(spannableString, TextView.BufferType.SPANNABLE);
            }
        }
    }

    public final class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    public CatalogAdapter(ArrayList<ItemCollection.ItemEntry> data, OnItemClickListener onItemClick) {
        super();
        this.items = data;
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        boolean loadMoreVisible = this.loadMoreVisible;
        // With 5 items and the footer on, the count is 6 and position 5 is the footer.
        return items.size() + (loadMoreVisible ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions from items.size() onward are type 1 only while the footer is on; otherwise
        // every position is an item.
        return loadMoreVisible && position >= items.size() ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer holder has nothing to bind; any other holder is a Holder whose position
        // indexes items directly.
        if (!(holder instanceof LoadMoreViewHolder)) {
            Holder dataHolder = (Holder) holder;
            dataHolder.bind(items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Type 1 inflates row_load_more through e_2.a; any other type gets a catalog row.
        return viewType == 1 ? (RecyclerView.ViewHolder) new LoadMoreViewHolder(com.google.android.material.datepicker.e_2.a(parent, R.layout.row_load_more, parent, false)) : (RecyclerView.ViewHolder) new Holder(LayoutInflater.from(context).inflate(R.layout.row_catalog_summary, parent, false));
    }

    /**
     * With 5 items, showing the footer notifies an insert at 5 and hiding it notifies a removal at
     * 5; repeating the same value notifies again.
     */
    public final void setLoadMoreVisible(boolean visible) {
        loadMoreVisible = visible;
        if (visible) {
            notifyItemInserted(items.size());
        } else {
            notifyItemRemoved(items.size());
        }
    }
}

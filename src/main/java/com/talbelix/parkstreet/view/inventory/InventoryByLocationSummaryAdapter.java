/*
 * Backs the inventory list with product rows plus an optional trailing load-more row. The items
 * list and the loadMoreVisible flag are the shared state: the item count, the view type and the
 * insert and remove notices all derive from them, and the fragment appends to and clears items
 * directly. Product rows are bound from a StockProduct; the load-more row has nothing to bind.
 */
package com.talbelix.parkstreet.view.inventory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.Stock;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.parkstreet.R;

import java.util.List;

public class InventoryByLocationSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Stock.StockProduct> items;
    public ShowMoreCallback callback;
    public boolean loadMoreVisible;

    public InventoryByLocationSummaryAdapter(List<Stock.StockProduct> items, ShowMoreCallback callback) {
        this.items = items;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // Example: 10 items with the load-more row visible give 11 rows, the last at position 10.
        return items.size() + (loadMoreVisible ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the load-more row, found only at the position just past the last item; every
        // other position is a product row of type 0.
        if (loadMoreVisible) {
            if (position < items.size()) {
                return 0;
            }

            return 1;
        }

        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LoadMoreViewHolder) {
            return;
        }
        Holder localHolder = (Holder) holder;
        Stock.StockProduct category = items.get(position);
        localHolder.customerTextView.setText(category.getInventoryProductName());
        localHolder.totalOnHandTextView.setText(category.getOnhand());
        localHolder.totalAvailableTextView.setText(category.getAvailable());
        localHolder.totalAvailableTextView.setText(category.getAvailable());
        localHolder.inventoryProductCodeTextView.setText(category.getInventoryProductCode());
        localHolder.brandTextView.setText(category.getBrand());
        localHolder.subBrandTextView.setText(category.getSubBrand());
        localHolder.subBrandProductTextView.setText(category.getSubBrandProduct());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 1 inflates the load-more layout; any other value gets a product row holder.
        RecyclerView.ViewHolder holder = null;
        if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_load_more, parent, false);
            holder = new LoadMoreViewHolder(itemView);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_inventory_by_location_summary, parent, false);
            holder = new Holder(view);
        }
        return holder;
    }

    /**
     * The insert or removal notice is at position items.size(), where the load-more row sits, so
     * callers alternate show and hide to keep the notices in line with getItemCount.
     */
    public void setLoadMoreVisible(boolean visible) {
        loadMoreVisible = visible;
        if (visible) {
            notifyItemInserted(items.size());
        } else {
            notifyItemRemoved(items.size());
        }
    }

    /**
     * The holder casts this callback to InventoryByLocationFragment to reach its presenter.
     */
    public interface ShowMoreCallback {}

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.customerTextView)
        public TextView customerTextView;

        @BindView(R.id.totalOnHandTextView)
        public TextView totalOnHandTextView;

        @BindView(R.id.totalAvailableTextView)
        public TextView totalAvailableTextView;

        @BindView(R.id.inventoryProductCodeTextView)
        public TextView inventoryProductCodeTextView;


        @BindView(R.id.brandTextView)
        public TextView brandTextView;

        @BindView(R.id.subBrandTextView)
        public TextView subBrandTextView;

        @BindView(R.id.subBrandProductTextView)
        public TextView subBrandProductTextView;

        public Holder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @OnClick({R.id.showmoreTextView})
        public void onShowMoreButtonClicked() {
            // NO_POSITION occurs while the row is being removed or before layout, and such clicks
            // are ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Relies on the callback being the fragment and on its presenter already being set.
            Stock.StockProduct category = items.get(getAdapterPosition());
            ((InventoryByLocationFragment)callback).presenter.openItem(category);
        }
    }

    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        public LoadMoreViewHolder(View v) {
            super(v);
        }
    }
}

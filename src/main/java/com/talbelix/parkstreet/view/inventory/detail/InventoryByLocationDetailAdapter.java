/*
 * Shows one stock product as a list. Position 0 is a header with the product's totals and
 * identifying fields; each later position shows one entry of the product's location data. The
 * hosting fragment assigns detail before setting the adapter, and the count, view type and bind
 * steps all read it. The item at position p maps to location entry p - 1. With no detail or no
 * location data, only the header row exists, and it stays unfilled when detail is null.
 */
package com.talbelix.parkstreet.view.inventory.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.datepicker.e_2;
import com.parkstreet.R;

import app.feed.Stock;

public class InventoryByLocationDetailAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only position 0 gets the header type; the two constants only need to differ.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 0;

    /**
     * Assigned by the fragment after construction; it may be null, and both getItemCount and the
     * header bind handle that case.
     */
    public Stock.StockProduct detail;

    public InventoryByLocationDetailAdapter() {

    }


    /**
     * Holder for the header row; ButterKnife fills its fields from the row view when the holder is
     * constructed.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {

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

        @BindView(R.id.clientNameTextView)
        public TextView clientNameTextView;


        public HeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Holder for a single location row; its five fields are bound from the row view in the
     * constructor.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.locationGroupTextView)
        public TextView locationGroupTextView;

        @BindView(R.id.onHandTextView)
        public TextView onHandTextView;

        @BindView(R.id.allocatedTextView)
        public TextView allocatedTextView;

        @BindView(R.id.bondedTextView)
        public TextView bondedTextView;

        @BindView(R.id.availableTextView)
        public TextView availableTextView;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemViewType(final int position) {
        // Example: with three location entries, position 0 is the header, positions 1 to 3 are
        // items, and position 2 shows entry 1.
        return (position == 0) ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // A null product, a null list and an empty list all give a count of one, so the header row
        // is always present.
        if (detail == null || detail.getLocationData() == null || detail.getLocationData().isEmpty()) {
            return 1; // header
        }
        // Example: a product with 4 location entries gives 5 rows.
        return 1 + detail.getLocationData().size(); // header + items
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Every type other than TYPE_HEADER gets the item layout; getItemViewType only ever
        // returns these two values.
        if (viewType == TYPE_HEADER) {
            return new HeaderHolder(
                    e_2.a(parent, R.layout.row_inventory_by_location_detail_header, parent, false));
        } else {
            return new ItemHolder(
                    e_2.a(parent, R.layout.row_inventory_by_location_detail, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Dispatch is on the holder's class rather than the position; the two agree because a
        // HeaderHolder is only created for position 0's type.
        if (holder instanceof HeaderHolder) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            // With no product, the header keeps whatever its layout shows by default.
            if (detail == null) {
                return;
            }
            headerHolder.totalOnHandTextView.setText(detail.getOnhand());
            headerHolder.totalAvailableTextView.setText(detail.getAvailable());
            headerHolder.inventoryProductCodeTextView.setText(detail.getInventoryProductCode());
            headerHolder.brandTextView.setText(detail.getBrand());
            headerHolder.subBrandTextView.setText(detail.getSubBrand());
            headerHolder.subBrandProductTextView.setText(detail.getSubBrandProduct());
            headerHolder.clientNameTextView.setText(detail.getClientName());

        } else {
            ItemHolder itemHolder = (ItemHolder) holder;
            // The index is shifted by one because position 0 is the header. Here detail and its
            // list are non-null, because getItemCount only reports item rows when the list has
            // entries.
            Stock.LocationStock item = detail.getLocationData().get(position - 1);

            itemHolder.allocatedTextView.setText(item.getAllocated());
            itemHolder.availableTextView.setText(item.getAvailable());
            itemHolder.bondedTextView.setText(item.getBonded());
            itemHolder.locationGroupTextView.setText(item.getLocationGroup());
            itemHolder.onHandTextView.setText(item.getOnhand());
        }
    }
}

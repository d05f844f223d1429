/*
 * Shows each line item of a chargeback as a row with its memo, a formatted amount, and allocation
 * and brand spinners filled from shared option lists. Every bind rebuilds both spinner adapters,
 * preselects the item's current values and resets the item's ready flags, so the selection events
 * caused by that setup are not reported as user choices. Later picks reach the SelectionCallback:
 * brand changes go through the holder's bound handler, and allocation changes and clears go
 * through a fresh LineItemSpinnerListener.
 */
package com.talbelix.parkstreet.view.chargeback;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnItemSelected;

import app.feed.NamedOption;
import app.feed.ChargebacksSummary;

import com.talbelix.parkstreet.utils.CustomSpinner;
import com.parkstreet.R;

import java.util.ArrayList;

import app.format.CurrencyFormatter;

import org.jetbrains.annotations.NotNull;

public final class ChargebacksSummaryLineItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives user changes: an allocation pick by option id, a brand pick by option name, and an
     * allocation clear with no arguments.
     */
    public static interface SelectionCallback {
        void onAllocationSelected(String id, ChargebacksSummary.LineItem lineData);

        void onBrandSelected(String name, ChargebacksSummary.LineItem lineData);

        void onSelectionCleared();
    }

    /**
     * List index equals adapter position, and the ready flags on each item are changed during
     * binding and selection.
     */
    public final ArrayList<ChargebacksSummary.LineItem> lineItems;
    public final SelectionCallback listener;
    /**
     * Shared by every row, and a spinner position indexes straight into these lists when a pick is
     * reported.
     */
    public final ArrayList<NamedOption> allocations;
    public final ArrayList<NamedOption> brands;
    public final Context context;
    public final ChargebacksSummary.ChargebackItem summary;

    public ChargebacksSummaryLineItemAdapter(ArrayList<ChargebacksSummary.LineItem> lineItems, ArrayList<NamedOption> allocations,
                                             ArrayList<NamedOption> brands, SelectionCallback listener,
                                             Context context, ChargebacksSummary.ChargebackItem summary) {
        this.lineItems = lineItems;
        this.allocations = allocations;
        this.brands = brands;
        this.listener = listener;
        this.context = context;
        this.summary = summary;
    }

    @Override
    public int getItemCount() {
        return lineItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChargebacksSummaryLineItemAdapter.Holder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.row_charge_backs_line_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Holder vh = (Holder) holder;
        ChargebacksSummary.LineItem data = lineItems.get(position);
        vh.setData(data);
    }


    public final class Holder extends RecyclerView.ViewHolder {


        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(ChargebacksSummary.LineItem lineData) {
            ((TextView) itemView.findViewById(R.id.memoTextView)).setText(lineData.memo);
            // A blank or whitespace-only amount formats as zero, and " 12.50 " parses to 12.5.
            // amount must be non-null and numeric after trimming, or parsing throws.
            String amount = TextUtils.isEmpty(lineData.amount.trim()) ? "0" : lineData.amount.trim();
            ((TextView) itemView.findViewById(R.id.amountTextView)).setText(CurrencyFormatter.format(Double.parseDouble(amount)));

            final CustomSpinner allocationSpinner = itemView.findViewById(R.id.allocatonDropdownTextView);
            final CustomSpinner brandSpinner = itemView.findViewById(R.id.brandDropdownTextView);


            // A new listener on each bind captures the current item, so the allocation flag it
            // reads later is the one setAdapters has just reset.
            LineItemSpinnerListener spinnerListener = new LineItemSpinnerListener(lineData, ChargebacksSummaryLineItemAdapter.this, this);
            ChargebacksSummaryLineItemAdapter.this.setAdapters(allocationSpinner, brandSpinner, spinnerListener, lineData);


        }

        @OnItemSelected(R.id.brandDropdownTextView)
        public final void onBrandItemSelected$presentation_prodRelease(int position) {
            // Looks the item up by the holder's current position. The first event after a bind
            // only sets brandSpinnerReady; later events report the option name at the picked
            // position.
            ChargebacksSummary.LineItem lineData = lineItems.get(getAdapterPosition());
            if (lineData.brandSpinnerReady) {
                listener.onBrandSelected(brands.get(position).getName(), lineData);
            }
            lineData.brandSpinnerReady = true;
        }

    }

    private void setAdapters(CustomSpinner allocationSpinner, CustomSpinner bransSpinner, LineItemSpinnerListener spinnerListener, ChargebacksSummary.LineItem lineData) {
        // Resetting both flags makes the first selection event that each spinner fires after this
        // setup count as setup, not as a user pick.
        lineData.allocationSpinnerReady = false;
        lineData.brandSpinnerReady = false;

        allocationSpinner.setAdapter(new ArrayAdapter<>(context, R.layout.simple_spinner_item, allocations));
        bransSpinner.setAdapter(new ArrayAdapter<>(context, R.layout.simple_spinner_item, brands));

        // Allocations match the item by id and brands match by name. Only the first match is used,
        // and no selection is set when nothing matches or the item's value is null.
        for (int i = 0; i <= allocations.size() - 1; i++) {
            NamedOption allocationItem = allocations.get(i);
            if (allocationItem.getId() != null && lineData.allocation != null
                    && allocationItem.getId().equals(lineData.allocation)) {
                allocationSpinner.setSelection(i + 1);
                break;
            }
        }

        for (int i = 0; i <= brands.size() - 1; i++) {
            NamedOption brandItem =  brands.get(i);
            if (brandItem.getId() != null &&
                    brandItem.getName() != null &&
                    lineData.brand != null
                    && brandItem.getName().equals(lineData.brand)) {
                bransSpinner.setSelection(i + 1);
                break;
            }
        }

        // Only the allocation spinner gets the per-bind listener; the brand spinner keeps the one
        // attached when the holder was bound with ButterKnife.
        allocationSpinner.setOnItemSelectedListener(spinnerListener);
    }

}

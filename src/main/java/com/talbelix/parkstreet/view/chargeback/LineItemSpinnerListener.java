/*
 * Reports allocation spinner changes for one line item to the adapter's SelectionCallback. It
 * ignores the first event after each bind by checking the item's allocationSpinnerReady flag,
 * which the adapter resets before attaching this listener.
 */
package com.talbelix.parkstreet.view.chargeback;

import android.view.View;
import android.widget.AdapterView;

import app.feed.ChargebacksSummary;

import app.util2.Logger;

public final class LineItemSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final ChargebacksSummary.LineItem lineData;
    public final ChargebacksSummaryLineItemAdapter adapter;
    public final ChargebacksSummaryLineItemAdapter.Holder holder;

    public LineItemSpinnerListener(ChargebacksSummary.LineItem lineData, ChargebacksSummaryLineItemAdapter lineItemAdapter,
                                   ChargebacksSummaryLineItemAdapter.Holder holder) {
        this.lineData = lineData;
        this.adapter = lineItemAdapter;
        this.holder = holder;
    }

    @Override
    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
        Logger.error("position", "" + position);
        // On the first call after a bind the flag is still false, so only the assignment below
        // runs. Later picks report the allocation id at the chosen position, for the item at the
        // holder's current position.
        if (lineData.allocationSpinnerReady) {
            adapter.listener.onAllocationSelected(adapter.allocations.get(position).getId(),
                    adapter.lineItems.get(holder.getAdapterPosition()));
        }
        lineData.allocationSpinnerReady = true;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parentView) {
        Logger.error("call", "nothing select");
        // The same first-call skip as in onItemSelected applies to clears.
        if (lineData.allocationSpinnerReady) {
            // Clearing marks the chargeback inactive and sets the item's allocation to "0" before
            // notifying.
            adapter.summary.active = false;
            adapter.lineItems.get(holder.getAdapterPosition()).allocation = "0";
            adapter.listener.onSelectionCleared();
        }
        lineData.allocationSpinnerReady = true;
    }
}

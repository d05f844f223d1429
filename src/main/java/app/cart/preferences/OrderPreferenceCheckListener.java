/*
 * Checkbox listener bound to one row. Each toggle first stores the new checked state on that row's
 * order item, then reports the state, the item and the row position to the adapter's onItemClick
 * listener. The listener therefore sees the updated flag.
 */
package app.cart.preferences;

import android.widget.CompoundButton;

import app.feed.OrderPreferenceResult.OrderItem;

import com.talbelix.parkstreet.view.marketPlace.orderPreferences.OrderPreferenceItemAdapter;

public final class OrderPreferenceCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final OrderItem lineData;
    public final OrderPreferenceItemAdapter adapter;
    /**
     * Row index fixed when the listener is built. It is passed on unchanged as the position to
     * replace in the listener's list.
     */
    public final int position;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        lineData.setOrderPreferenceChanges(isChecked);
        adapter.onItemClick.onCheckedChange(isChecked, lineData, position);
    }

    public OrderPreferenceCheckListener(OrderItem lineData, OrderPreferenceItemAdapter adapter, int position) {
        this.lineData = lineData;
        this.adapter = adapter;
        this.position = position;
    }
}

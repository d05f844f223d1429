/*
 * Shows a list of selectable filter entries as check boxes, each labelled with the entry's name
 * and count and checked from its selected flag. Each new holder gets its own
 * FilterItemToggleHandler built on this adapter. Its binding class forwards check box events into
 * the holder, which passes them to that handler as the row's adapter position and the new checked
 * state.
 */
package com.talbelix.parkstreet.view.marketPlace.filters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.parkstreet.R;

import marketplace.filter.FilterItemToggleHandler;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.feed.SelectableItem;

import app.accounts.view.ViewInflater;

public final class FilterItemsAdapter extends RecyclerView.Adapter<FilterItemsAdapter.Holder> {

    public final List<SelectableItem> items;
    public final FiltersAdapter.FilterListener listener;

    public FilterItemsAdapter(List<? extends SelectableItem> items, FiltersAdapter.FilterListener listener) {
        // Keeps the caller's list itself rather than a copy; the unchecked cast is needed only to
        // widen the wildcard type.
        this.items = (List<SelectableItem>) items;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.row_marketplace_filter_item, parent, false,
                "from(parent.context).inf\u2026                   false)");
        return new Holder(view, new FilterItemToggleHandler(this));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The label is the name followed by the count in parentheses, so name "Red" with count 4
        // reads "Red (4)". setChecked also fires the check box listener, and the holder ignores
        // that event because the box is not pressed.
        SelectableItem item = items.get(position);
        ((CheckBox) holder.itemView.findViewById(R.id.filterCheckBox)).setText(item.getName() + " (" + item.getCount() + ")");
        ((CheckBox) holder.itemView.findViewById(R.id.filterCheckBox)).setChecked(item.isSelected());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final Function2<Integer, Boolean, Unit> checkedChangeListener;

        public Holder(View itemView, Function2<? super Integer, ? super Boolean, Unit> checkedChangeListener) {
            super(itemView);
            // Unchecked cast from the wildcard function type so the handler can be invoked with an
            // Integer position and a Boolean state.
            this.checkedChangeListener = (Function2<Integer, Boolean, Unit>) checkedChangeListener;
            ButterKnife.bind(this, itemView);
        }

        @OnCheckedChanged
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only changes made by the user are reported, not those set while binding
            if (!buttonView.isPressed()) {
                return;
            }

            Function2<Integer, Boolean, Unit> listener = this.checkedChangeListener;
            // The field is final but can still hold null if null was passed in, and then user
            // toggles are silently dropped.
            if (listener != null) {
                // getAdapterPosition is read at the moment of the toggle. It can be
                // RecyclerView.NO_POSITION (-1) while the adapter is updating, and the handler
                // receives that value unchanged.
                listener.invoke(getAdapterPosition(), isChecked);
            }
        }
    }

}

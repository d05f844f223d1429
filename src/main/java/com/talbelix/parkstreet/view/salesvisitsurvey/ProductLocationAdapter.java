/*
 * Shows one row per header of a GroupedItems model, each with a product label, a location dropdown
 * and a text box for an "Other" answer. onCreateViewHolder stores the Context that
 * onBindViewHolder needs. Binding fills the labels and sums up the row's selected entries as a
 * count. It then lets bindEditTextView show the shared text box with a ProductLocationTextListener
 * attached. Taps on the dropdown go through Holder.onClick to the ItemClickListener with the row's
 * header and position. Selections are looked up in itemsByGroup by the holder's adapter position,
 * so headers and itemsByGroup must use the same row indexes.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey;

import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.parkstreet.R;

import app.common.ViewUtils;

import java.util.ArrayList;

import app.feed.model.GroupedItems;
import app.feed.model.ParcelableEntry;
import app.feed.model.ParcelableNote;

public final class ProductLocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * headers gives the row count and each row's ParcelableNote; itemsByGroup gives the entries
     * chosen for a row, or null when there are none.
     */
    public final GroupedItems dataModel;
    public final ItemClickListener clickListener;
    /**
     * Set in onCreateViewHolder from the parent. While it is null, onBindViewHolder skips binding
     * altogether.
     */
    public Context context;
    /**
     * Rows bind only while this is 0; with any other value onBindViewHolder leaves the holder as
     * it was.
     */
    public int displayMode;

    public ProductLocationAdapter(GroupedItems dataModel, ItemClickListener clickListener) {
        this.dataModel = dataModel;
        this.clickListener = clickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        return new Holder(
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.row_dropdown_edittext_no_question, parent, false
                )
        );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (displayMode == 0) {
            final Holder dropdownController = (Holder) holder;
            // The header is cast to ParcelableNote, so headers must hold only that type.
            ParcelableNote baseFieldModel = ((ParcelableNote) dataModel.headers.get(position));
            if (context != null) {
                bindDropdownView(dropdownController, baseFieldModel);
            }
        }
    }

    private void bindEditTextView(final Holder dropdownController) {
        ArrayList<ParcelableEntry> selectedItems = dataModel.itemsByGroup.get(dropdownController.getAdapterPosition());
        if (selectedItems != null) {
            // All selections share one text box, which shows when any entry is "Other". The
            // listener of the holder's last bind is removed, and one is added for the "Other" entry.
            dropdownController.itemView.findViewById(R.id.editTextAnswer).setVisibility(View.GONE);
            ((EditText) dropdownController.itemView.findViewById(R.id.editTextAnswer)).removeTextChangedListener(dropdownController.textWatcher);
            for (int i = 0; i < selectedItems.size(); i++) {
                final int index = i;
                EditText editText = (EditText) dropdownController.itemView.findViewById(R.id.editTextAnswer);
                // Entries need a non-null value, and the match is exact and case-sensitive, so
                // "other" does not show the box.
                if (selectedItems.get(i).value.equals("Other")) {
                    editText.setVisibility(View.VISIBLE);
                    // index is the entry's place in the group; an "Other" at the third of three
                    // selections passes 2.
                    dropdownController.textWatcher = ViewUtils.addChangeListener(editText, new ProductLocationTextListener(this, dropdownController, index));
                }
            }
        }
    }

    private void bindDropdownView(final Holder dropdownController, ParcelableNote baseFieldModel) {
        View itemView = dropdownController.itemView;
        ((TextView) itemView.findViewById(R.id.textViewProducts)).setText(baseFieldModel.value + "(" + baseFieldModel.key + ")");
        ((TextView) itemView.findViewById(R.id.textViewLocation)).setText(context.getString(R.string.location));
        TextView dropdownTextView = (TextView) itemView.findViewById(R.id.dropdownAnswer);
        dropdownTextView.setHint(context.getString(R.string.select_location));

        // There are three cases. A non-empty group shows its count, so three entries give
        // number_selected_cap formatted with 3. An empty group clears the text, hides the box,
        // then still runs bindEditTextView. A null group only clears and hides.
        if (dataModel.itemsByGroup.get(dropdownController.getAdapterPosition()) != null) {
            if (dataModel.itemsByGroup.get(dropdownController.getAdapterPosition()).size() > 0) {
                dropdownTextView.setText(
                        context.getString(
                                R.string.number_selected_cap,
                                dataModel.itemsByGroup.get(dropdownController.getAdapterPosition()).size()
                        )
                );
            } else {
                resetDropdown(itemView);
            }
            bindEditTextView(dropdownController);
        } else {
            resetDropdown(itemView);
        }
    }

    /**
     * Clearing the text lets the dropdown's hint show again; the "Other" box is hidden as well.
     */
    private void resetDropdown(View itemView) {
        ((TextView) itemView.findViewById(R.id.dropdownAnswer)).setText("");
        ((EditText) itemView.findViewById(R.id.editTextAnswer)).setVisibility(View.GONE);
    }


    @Override
    public int getItemCount() {
        return dataModel.headers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so every holder is a Holder and the cast in
        // onBindViewHolder holds.
        return 0;
    }

    public interface ItemClickListener {
        void onItemClick(ParcelableEntry selectedItem, int position);
    }


    /**
     * It is an inner class, not static, so a click can read the adapter's dataModel and
     * clickListener.
     */
    public final class Holder extends RecyclerView.ViewHolder {

        /** The text box's listener added by the last bind, if any. */
        public TextWatcher textWatcher;

        public Holder(View itemView) {
            super(itemView);
            // ButterKnife finds the matching Holder view binding, which routes dropdownAnswer taps
            // to onClick.
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.dropdownAnswer})
        public final void onClick(View view) {
            int position = getAdapterPosition();
            // NO_POSITION (-1) occurs while the row is being removed or before a pending layout;
            // the tap is dropped rather than indexing headers with -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            ParcelableEntry baseFieldModel = ((ParcelableNote) dataModel.headers.get(position));
            if (view.getId() == R.id.dropdownAnswer) {
                clickListener.onItemClick(baseFieldModel, position);
            }

        }

    }
}

/*
 * Lists client records as checkable rows and keeps each record's active flag, the row's checked
 * state and the fragment's selectedClients in step. allClients holds every record and
 * filteredClients the rows now shown; the filter replaces filteredClients, and row positions
 * always index into it. A tap toggles one record, except on a first row whose record's
 * getQuickbooksId() is null, which sets every shown record at once. Both paths redraw all rows so
 * checkmarks follow the active flags.
 */
package com.talbelix.parkstreet.view.login;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.model.SiteRecord;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.datepicker.e_2;
import com.parkstreet.R;

import java.util.List;

public class SearchClientListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    public List<SiteRecord> allClients;
    public List<SiteRecord> filteredClients;
    public ClientSelectionListener listener;

    @Override
    public int getItemCount() {
        // No list yet means no rows rather than a crash.
        return filteredClients == null ? 0 : filteredClients.size();
    }

    @Override
    public Filter getFilter() {
        return new SearchClientListAdapter$ClientFilter(this);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        SiteRecord clientItem = filteredClients.get(position);
        ((ItemHolder) holder).nameCheckedTextView.setText(clientItem.getName());

        // The checkmark is always rebuilt from active, since recycled holders may still show the
        // previous row's state.
        if (clientItem.active) {
            itemHolder.nameCheckedTextView.setChecked(true);
        } else {
            itemHolder.nameCheckedTextView.setChecked(false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(e_2.a(parent, R.layout.row_client_list, parent, false));
    }

    /**
     * Declares no methods. The holder casts listener to SearchClientFragment to reach
     * selectedClients, so a listener of any other type would throw ClassCastException on tap.
     */
    public interface ClientSelectionListener {}

    public class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        public CheckedTextView nameCheckedTextView;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick
        public void clientSelectClick(View view) {
            if (view instanceof CheckedTextView) {
                int position = getAdapterPosition();
                // The first row without an id toggles every client at once
                if (position == 0 && filteredClients.get(position).getQuickbooksId() == null) {
                    // Only rows the current filter shows are taken out of selectedClients, then
                    // added back if selected.
                    boolean checked = ((CheckedTextView) view).isChecked();
                    ((SearchClientFragment) listener).selectedClients.removeAll(filteredClients);
                    // Every shown record takes the opposite of the tapped row's current check,
                    // read before any toggle. Example: header checked, three rows shown: all three
                    // become inactive and stay out of selectedClients, which removeAll has already
                    // emptied of them.
                    for (SiteRecord clientItem : filteredClients) {
                        clientItem.active = !((CheckedTextView) view).isChecked();
                        if (clientItem.active) ((SearchClientFragment) listener).selectedClients.add(clientItem);
                        else ((SearchClientFragment) listener).selectedClients.remove(clientItem);
                    }
                    // The tapped view itself is never toggled on this path; the redraw sets its
                    // checkmark from active.
                    SearchClientListAdapter.this.notifyDataSetChanged();
                } else {
                    ((CheckedTextView) view).toggle();
                    SiteRecord clientItem = filteredClients.get(position);
                    // The toggle runs first, so the record gets the new checked state.
                    clientItem.active = ((CheckedTextView) view).isChecked();
                    if (((CheckedTextView) view).isChecked())
                        ((SearchClientFragment) listener).selectedClients.add(clientItem);
                    else
                        ((SearchClientFragment) listener).selectedClients.remove(clientItem);
                    SearchClientListAdapter.this.notifyDataSetChanged();
                }
            }
        }
    }
}

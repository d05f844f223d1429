/*
 * Lists NamedOption items as single text rows in a RecyclerView, each row showing the item's name
 * aligned to the start or the end. Callers fill the public items list directly. getItemCount reads
 * its size, onCreateViewHolder inflates a row holder, and onBindViewHolder sets gravity and text
 * for each position. Each holder keeps a reference to its adapter and sends row clicks to a
 * ClickHandler built around the holder.
 */
package com.talbelix.parkstreet.view.comman;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.parkstreet.R;

import app.presenter.ClickHandler;

import app.feed.NamedOption;

import java.util.ArrayList;
import java.util.List;

/**
 * A recyclerview adapter to present a list of options.
 *
 * @param <T> Class type of the option objects. Must extend {@link NamedOption}.
 */
public class DropDownRecycleAdapter<T extends NamedOption> extends RecyclerView.Adapter<DropDownRecycleAdapter.ItemHolder> {
    public Context context;
    public OnItemSelectedListener listener;
    public TextAlignment alignment;
    /**
     * Starts empty, so no rows show until items are added; after a change, a notify call on the
     * adapter is needed for the RecyclerView to redraw.
     */
    public List<T> items = new ArrayList<>();
    public int initialPosition;

    public DropDownRecycleAdapter(Context context, OnItemSelectedListener listener, TextAlignment alignment, int initialPosition) {
        this.context = context;
        this.listener = listener;
        this.alignment = alignment;
        this.initialPosition = initialPosition;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(context).inflate(R.layout.row_drop_down_text, parent, false);
        ItemHolder itemHolder = new ItemHolder(rowView);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(DropDownRecycleAdapter.ItemHolder holder, int position) {
        // Only LEFT gives start gravity; RIGHT and a null alignment both take the else branch and
        // align to the end.
        if (alignment == TextAlignment.LEFT) {
            holder.tvItem.setGravity(Gravity.START);
            holder.tvItem.setText(items.get(position).getName());
        } else {
            holder.tvItem.setGravity(Gravity.END);
            holder.tvItem.setText(items.get(position).getName());
        }
    }

    /**
     * Callback interface to pass the selected option to the subscriber.
     */
    public interface OnItemSelectedListener<T extends NamedOption> {
        void onItemSelected(int optionsHolderId, int position, T item);
    }

    public enum TextAlignment {
        LEFT, RIGHT
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvItem)
        public TextView tvItem;
        /**
         * Captures the enclosing adapter, so code holding only a row holder can reach its items,
         * alignment and listener.
         */
        public final DropDownRecycleAdapter adapter = DropDownRecycleAdapter.this;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new ClickHandler(this));
        }
    }
}

/*
 * Base holder for a clickable navigation drawer row: the constructor makes the holder its own
 * click listener, and each click passes the row's current adapter position to the listener's
 * selectItem.
 */
package app.drawer2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talbelix.parkstreet.view.navigationdrawer.NavigationAdapter;

import app.drawer.NavigationItemListener;

/**
 * Abstract base class for a navigation item view holder
 */
public abstract class NavigationItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    // the listener reference
    public NavigationItemListener listener;

    public NavigationItemViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    /**
     * The listener field is set after construction and must be a NavigationAdapter at runtime
     * because of the cast; while it is null, clicks are ignored.
     */
    @Override
    public void onClick(View view) {
        if (listener != null) {
            ((NavigationAdapter) listener).selectItem(getAdapterPosition());
        }
    }
}

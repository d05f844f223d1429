/*
 * Looks up a row's title and icon views once and saves itself as the row's tag, which the adapters
 * read back on reuse.
 */
package app.bottomsheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.parkstreet.R;

public class ItemViewHolder {
    public TextView titleView;
    public ImageView iconView;

    public ItemViewHolder(View view) {
        titleView = (TextView) view.findViewById(R.id.title);
        iconView = (ImageView) view.findViewById(R.id.icon);
        view.setTag(this);
    }
}

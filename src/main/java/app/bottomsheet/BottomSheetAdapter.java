/*
 * Adapts a list of BottomSheetItem entries to rows inflated from either the grid or the list
 * bottom-sheet layout. Recycled rows are reused through the ItemViewHolder kept in each view's
 * tag.
 */
package app.bottomsheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import androidx.core.content.ContextCompat;

import com.parkstreet.R;

import java.util.List;
import java.util.Objects;

public class BottomSheetAdapter extends BaseAdapter {
    public List<BottomSheetItem> items = null;
    public LayoutInflater inflater;
    public int textColor;
    public int layoutRes;


    public BottomSheetAdapter(Context context, List<BottomSheetItem> menuItems, boolean isGridView) {
        items = menuItems;
        inflater = LayoutInflater.from(context);
        // Resolved once here, so each newly inflated row is colored without another resource
        // lookup.
        textColor = ContextCompat.getColor(context, R.color.black_85);
        // Chosen at construction; if this field is changed later, recycled rows keep the layout
        // they were inflated with.
        layoutRes = (isGridView) ? R.layout.bottom_sheet_grid_item : R.layout.bottom_sheet_list_item;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {

        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BottomSheetItem item = items.get(position);

        ItemViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(layoutRes, parent, false);
            holder = new ItemViewHolder(convertView);
            // Color is applied only on inflation, and a recycled row keeps it.
            holder.titleView.setTextColor(textColor);
        } else {
            // Works because the ItemViewHolder constructor stored itself as the tag when this row
            // was first inflated.
            holder = (ItemViewHolder) convertView.getTag();
        }

        // A null entry throws NullPointerException here, before any view is touched.
        Objects.requireNonNull(item);
        // Items carry no icon or title, so both are cleared.
        holder.iconView.setImageDrawable(null);
        holder.titleView.setText(null);
        return convertView;
    }

    public static class BottomSheetItem {
    }
}

/*
 * Shows MenuItem objects as bottom-sheet rows in grid or list layout, with a text appearance for
 * each mode and an optional icon tint. A new row gets its holder and text appearance once, at
 * inflation. Every call then sets the icon, its visibility and the title, so a recycled row is
 * fully refreshed. Changing gridMode later affects only rows inflated afterwards.
 */
package app.bottomsheet;

import android.content.Context;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.parkstreet.R;

import java.util.List;

public class MenuItemAdapter extends BaseAdapter {

    public final List<MenuItem> menuItems;
    public final LayoutInflater inflater;
    public boolean gridMode;
    public int listTextAppearance;
    public int gridTextAppearance;
    public int iconTint;

    public MenuItemAdapter(Context context, List<MenuItem> menuItems, boolean gridMode, int listTextAppearance,
                           int gridTextAppearance, int iconTint) {
        this.menuItems = menuItems;
        this.gridMode = gridMode;
        inflater = LayoutInflater.from(context);
        this.listTextAppearance = listTextAppearance;
        this.gridTextAppearance = gridTextAppearance;
        this.iconTint = iconTint;
    }

    @Override
    public int getCount() {
        return menuItems.size();
    }

    @Override
    public Object getItem(int position) {

        return menuItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return menuItems.get(position).getItemId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuItem item = menuItems.get(position);

        ItemViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate((gridMode) ? R.layout.bottom_sheet_grid_item : R.layout.bottom_sheet_list_item,
                    parent, false);
            holder = new ItemViewHolder(convertView);
            int titleAppearance = gridMode ? gridTextAppearance : listTextAppearance;
            // The int-only setTextAppearance exists from API 23; older versions need the overload
            // that also takes a Context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.titleView.setTextAppearance(titleAppearance);
            } else {
                holder.titleView.setTextAppearance(convertView.getContext(), titleAppearance);
            }
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        Drawable icon = item.getIcon();
        // Integer.MIN_VALUE means no tint was requested.
        if ((iconTint != Integer.MIN_VALUE) && (icon != null)) {
            // mutate gives this drawable its own state, so the color filter does not spread to
            // other drawables that share the same constant state.
            icon = icon.mutate();
            // The multiplier zeroes red, green and blue, and the add color supplies them, so every
            // pixel takes the tint's color while keeping its own alpha; e.g. tint 0xFF2196F3 turns
            // a pixel of (200, 10, 10) into (0x21, 0x96, 0xF3).
            icon.setColorFilter(new LightingColorFilter(0xFF000000, iconTint));
        }
        holder.iconView.setImageDrawable(icon);
        // A row without an icon hides the image view entirely instead of leaving an empty slot.
        holder.iconView.setVisibility(icon == null ? View.GONE : View.VISIBLE);
        holder.titleView.setText(item.getTitle());
        return convertView;
    }
}

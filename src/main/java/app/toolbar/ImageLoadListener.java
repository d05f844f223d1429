/*
 * Glide request listener that refreshes the toolbar's switcher arrow, dot and red dot from the
 * company list once the company image load ends, whether it fails or succeeds.
 */
package app.toolbar;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.talbelix.parkstreet.view.custom.header.CustomToolbar;

import java.util.List;

public class ImageLoadListener implements RequestListener
{
    public final List items;
    public final CustomToolbar toolbar;

    public ImageLoadListener(CustomToolbar toolbar, final List items)
    {
        this.toolbar = toolbar;
        this.items = items;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object t, Target u, boolean v)
    {
        // The arrow depends only on how many companies the list holds.
        CustomToolbar.updateSwitcherArrow(toolbar, items.size());
        CustomToolbar.updateDotVisibility(toolbar, items);
        toolbar.updateRedDot(items);
        // Returning false leaves Glide's default handling in place, so the target still receives
        // the failure or the image.
        return false;
    }

    @Override
    public boolean onResourceReady(Object t, Object u, Target v, DataSource t1, boolean b1) {
        Drawable drawable = (Drawable) t;
        CustomToolbar.updateSwitcherArrow(toolbar, items.size());
        CustomToolbar.updateDotVisibility(toolbar, items);
        toolbar.updateRedDot(items);
        return false;
    }
}

/*
 * Reads the theme's elevation overlay settings and the screen density once, when constructed, into
 * immutable fields.
 */
package app.elevation;

import android.content.Context;

import com.parkstreet.R;

import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.color.MaterialColors;

public class ElevationOverlayConfig {
    public final float density;
    public final boolean enabled;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlayConfig(Context context) {
        // Missing theme attributes fall back to false here and to color 0 below.
        this.enabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        // density is the dp-to-pixel scale, e.g. 2.0 on a 320 dpi screen.
        this.density = context.getResources().getDisplayMetrics().density;
    }
}

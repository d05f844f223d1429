/*
 * Immutable icon settings for a balloon, copied field by field from a mutable Builder whose
 * constructor supplies the defaults.
 */
package app.balloon;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class BalloonIcon {
    public final Drawable iconDrawable;
    public final int iconSize;
    public final int iconPadding;
    public final int iconTint;

    public BalloonIcon(final Builder builder) {
        this.iconDrawable = builder.iconDrawable;
        this.iconSize = builder.iconSize;
        this.iconPadding = builder.iconPadding;
        this.iconTint = builder.iconTint;
    }

    public static final class Builder {
        public Drawable iconDrawable;
        public int iconSize;
        public int iconPadding;
        public int iconTint;

        /**
         * Size defaults to 28 dp and padding to 8 dp, both converted to pixels for this context's
         * density. Tint -1 is opaque white as an ARGB int, and the drawable stays null until it is
         * set.
         */
        public Builder(Context context) {
            this.iconSize = AppExtensionsKt.dp2PxInt(context, 28);
            this.iconPadding = AppExtensionsKt.dp2PxInt(context, 8);
            this.iconTint = -1;
        }

    }
}

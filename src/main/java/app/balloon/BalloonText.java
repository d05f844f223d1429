/*
 * Immutable text settings for a balloon, copied from a mutable Builder when constructed.
 */
package app.balloon;

import android.content.Context;
import android.graphics.Typeface;

public final class BalloonText {
    public final String text;
    public final float textSize;
    public final int textColor;
    public final int textGravity;
    public final Typeface typeface;

    public BalloonText(final Builder builder) {
        this.text = builder.text;
        this.textSize = builder.textSize;
        this.textColor = builder.textColor;
        this.textGravity = builder.textGravity;
        this.typeface = builder.typeface;
    }

    public static final class Builder {
        public String text;
        public float textSize;
        public int textColor;
        public int textGravity;
        public Typeface typeface;

        /**
         * Defaults are empty text, size 12.0 and color -1, which is opaque white as an ARGB int.
         * Gravity stays 0 and the typeface stays null unless set. The context argument is not
         * read.
         */
        public Builder(Context context) {
            this.text = "";
            this.textSize = 12.0F;
            this.textColor = -1;
        }
    }
}

package app.common;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * Just a clickable spannable string with a color
 */
public abstract class ColorClickableSpan extends ClickableSpan {

    public int color;

    /**
     * Only color is kept; the other two arguments are not stored.
     */
    public ColorClickableSpan(final int color, final int pressedColor, final int bgPressedColor) {
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint ds)  {// override updateDrawState
        // super runs first so these settings replace its link color and underline.
        super.updateDrawState(ds);
        ds.setColor(color);
        // Zero clears any highlight background.
        ds.bgColor = 0;
        ds.setUnderlineText(false); //set to false to remove underline
    }

}

/*
 * Image span that centers its drawable on the text's vertical middle instead of its baseline.
 * getSize stretches the line metrics around the font's center to fit the image. draw moves the
 * canvas so the image's middle lands on that same center.
 */
package app.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Drawable b) {
        super(b, ALIGN_BASELINE);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();

        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Example: y 100, ascent -40, descent 10 and image height 20 give 100 + 10 - 25 - 10 = 75.
        // The image spans 75 to 95 around the text center of 85.
        int transY = y + fm.descent - (fm.descent - fm.ascent) / 2 - (b.getBounds().bottom - b.getBounds().top) / 2;

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }


    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt pfm=paint.getFontMetricsInt();
            int fontHeight = pfm.descent - pfm.ascent;
            int drHeight=rect.bottom-rect.top;
            int centerY = pfm.ascent + fontHeight / 2;

            fm.ascent = centerY - drHeight / 2;
            fm.top = fm.ascent;
            fm.bottom = centerY +  drHeight / 2;
            fm.descent = fm.bottom;
        }

        return rect.right;
    }
}

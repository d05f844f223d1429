package w;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The font loader under its short name: a = getFont.
 */
public class e_2 extends fonts.FontLoader {

    public static Typeface a(Context context, int fontRes) {
        return getFont(context, fontRes);
    }
}

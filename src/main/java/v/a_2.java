package v;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * ContextCompat under its short name: a = checkSelfPermission, b = getColor.
 */
public class a_2 extends ContextCompat {

    public static int a(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }

    public static int b(Context context, int colorRes) {
        return getColor(context, colorRes);
    }
}

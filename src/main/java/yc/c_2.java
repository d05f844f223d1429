package yc;

import kotlin.text.CharsKt;

/**
 * kotlin.text.CharsKt under its minified name (b = checkRadix).
 */
public class c_2 {

    public static int b(int radix) {
        return CharsKt.checkRadix(radix);
    }
}

package androidx.appcompat.widget;

import chart.Font;

/**
 * Shared chart helper of the graph screens: a = the text style in the given colour.
 */
public final class w_2 {

    private w_2() {
    }

    public static Font a(String color) {
        Font font = new Font();
        font.setColor(color);
        return font;
    }
}

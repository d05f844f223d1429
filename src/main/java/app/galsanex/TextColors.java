/*
 * Looks up a colour resource through the view's Context and sets it as the TextView's text colour.
 */
package app.galsanex;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public final class TextColors {

    public static void applyTextColor(View view, int colorId, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(view.getContext(), colorId));
    }
}

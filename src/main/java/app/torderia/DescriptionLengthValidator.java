/*
 * Text-change handler that turns the fragment's description state on or off from the text's length
 * on each call, with the cut-off at more than 100 characters.
 */
package app.torderia;

import com.talbelix.parkstreet.view.fenberen.add.AddFenbeRenFragment;

import of.QuadFunction;

public final class DescriptionLengthValidator implements QuadFunction<CharSequence, Integer, Integer, Integer, Void> {

    public final AddFenbeRenFragment fragment;

    public DescriptionLengthValidator(AddFenbeRenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Void apply(CharSequence text, Integer start, Integer before, Integer count) {
        // Flags descriptions longer than 100 characters
        if (text.toString().length() > 100) {
            fragment.setDescriptionEnabled(true);
        } else {
            fragment.setDescriptionEnabled(false);
        }
        // Returns null only to satisfy QuadFunction's Void result.
        return null;
    }
}

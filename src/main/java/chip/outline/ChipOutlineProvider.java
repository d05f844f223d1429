/*
 * Gives a view its shadow and clip outline by copying the shape of a Chip's drawable. If the chip
 * has no drawable, it gives an outline that casts no shadow.
 */
package chip.outline;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        super();
        this.chip = chip;
    }

    /**
     * View outlines exist only from API 21. The outline always comes from the stored chip; the
     * view argument is ignored.
     */
    @TargetApi(value = 21)
    @Override // android.view.ViewOutlineProvider
    public void getOutline(View view, Outline outline) {
        if(chip.getChipDrawable() != null) {
            chip.getChipDrawable().getOutline(outline);
        } else {
            // Without a drawable there is no shape to copy, so a zero alpha keeps the outline from
            // casting any visible shadow.
            outline.setAlpha(0.0f);
        }
    }
}

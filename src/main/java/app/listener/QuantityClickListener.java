/*
 * Click listener that steps a quantity field up or down by calling a QuantityEditText static
 * method with the field and the clicked view.
 */
package app.listener;

import android.view.View;

import com.talbelix.parkstreet.view.custom.QuantityEditText;

public final class QuantityClickListener implements View.OnClickListener {

    public final QuantityEditText editText;

    public final int kind;

    public QuantityClickListener(QuantityEditText editText, int kind) {
        this.kind = kind;
        this.editText = editText;
    }

    @Override
    public final void onClick(View v) {

        // Kind 0 increments; every other kind, not just 1, decrements.
        switch (this.kind) {
            case 0: {
                QuantityEditText.increment(this.editText, v);
                break;
            }
            default: {
                QuantityEditText.decrement(this.editText, v);
                break;
            }
        }
    }
}

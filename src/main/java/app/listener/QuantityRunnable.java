/*
 * Runnable that moves the quantity field's focus to its label; the switch has only a default
 * branch, so every kind value does the same.
 */
package app.listener;

import com.talbelix.parkstreet.view.custom.QuantityEditText;

public final class QuantityRunnable implements Runnable {

    public final QuantityEditText editText;

    public final int kind;

    public QuantityRunnable(QuantityEditText editText, int kind) {
        this.kind = kind;
        this.editText = editText;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                this.editText.moveFocusToLabel();
                break;
            }
        }
    }
}

/*
 * Editor-action listener that runs a stored callback when the keyboard's action button matches the
 * mode given at construction: type 0 reacts to Done, and any other type reacts to Search.
 */
package app.common;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import of.a_2;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int type;
    public final a_2<?> action;

    public EditorActionListener(a_2<?> action, int type) {
        this.type = type;
        this.action = action;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled;
        int mode = this.type;
        switch (mode) {
            case 0:
                a_2<?> actionCallback = this.action;
                // Returning true tells the TextView the action was consumed, so its default Done
                // handling is skipped; other action ids return false and fall through to that
                // handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    handled = true;
                    actionCallback.invoke();
                } else {
                    handled = false;
                }
                return handled;
            default:
                a_2<?> actionCallback2 = this.action;
                // This follows the same rule as above but is keyed on IME_ACTION_SEARCH; the key
                // event itself is never inspected.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    handled = true;
                    actionCallback2.invoke();
                } else {
                    handled = false;
                }
                return handled;
        }
    }
}

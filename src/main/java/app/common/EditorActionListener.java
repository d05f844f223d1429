package app.common;

import android.view.KeyEvent;
import android.widget.TextView;

import app.callback.ActionCallback;

/**
 * Mode 0 fires the callback on the Done action; any other mode fires it on Search.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int type;
    public final ActionCallback action;

    public EditorActionListener(ActionCallback action, int i) {
        this.type = i;
        this.action = action;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Returning true consumes the action, so the IME's default handling, such as closing the
        // keyboard, is skipped.
        boolean handled;
        int mode = this.type;
        switch (mode) {
            case 0:
                ActionCallback actionCallback = this.action;
                // IME_ACTION_DONE
                if (i == 6) {
                    handled = true;
                    actionCallback.invoke();
                } else {
                    handled = false;
                }
                return handled;
            default:
                ActionCallback actionCallback2 = this.action;
                // IME_ACTION_SEARCH
                if (i == 3) {
                    handled = true;
                    actionCallback2.invoke();
                } else {
                    handled = false;
                }
                return handled;
        }
    }
}

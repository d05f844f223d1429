/*
 * Key listener offered as two shared instances, one per kind; onKey returns true for each key
 * event it gets, which marks the event as handled, so the view's own key handling is skipped for
 * those events.
 */
package app.listener;

import android.view.KeyEvent;
import android.view.View;

import com.talbelix.parkstreet.view.custom.BubbleEditText;
import com.talbelix.parkstreet.view.mycompany.add.CreateCompanyFragment;

public final class EditorKeyListener implements View.OnKeyListener {

    public static final EditorKeyListener bubbleEditListener = new EditorKeyListener(0);
    public static final EditorKeyListener companyListener = new EditorKeyListener(1);

    public final int kind;

    public EditorKeyListener(int kind) {
        this.kind = kind;
    }

    // Both kinds consume every key event.
    @Override
    public final boolean onKey(View v, int i, KeyEvent event) {
        // Kind 0 takes the first branch; kind 1 and any other value fall to the default branch.
        switch (this.kind) {
            case 0: {
                int flags = BubbleEditText.DEFAULT_FLAGS;
                return true;
            }
            default: {
                int code = CreateCompanyFragment.DEFAULT_CODE;
                return true;
            }
        }
    }
}

/*
 * Runnable that acts on one view chosen at construction when it runs: kind 0 sets the view's tag
 * to Boolean.FALSE, and any other kind enables the view again.
 */
package app.common;

import android.view.View;

public final class DeferredViewAction implements Runnable {
    public final int kind;
    public final View view;

    public DeferredViewAction(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        int i = this.kind;
        View targetView = this.view;
        switch (i) {
            case 0:
                targetView.setTag(Boolean.FALSE);
                return;
            default:
                View view = this.view;
                view.setEnabled(true);
                return;
        }
    }
}

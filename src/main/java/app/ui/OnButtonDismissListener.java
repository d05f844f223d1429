package app.ui;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Marks the tooltip of a button as closed (its tag back to FALSE) when the tooltip is dismissed,
 * so the next tap on the button shows it again.
 */
public class OnButtonDismissListener implements PopupWindow.OnDismissListener {
    public final View view;

    public OnButtonDismissListener(View view) {
        this.view = view;
    }

    @Override
    public void onDismiss() {
        view.setTag(Boolean.FALSE);
    }
}

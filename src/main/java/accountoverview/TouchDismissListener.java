/*
 * Touch listener for two hosts, chosen by kind. For a facts fragment, a touch dismisses the
 * visible tooltip kept in helper, clears that field and consumes the event; otherwise the touch
 * passes on. For a PopupHost it uses the action, the touch point and the popup's touchable and
 * dismissOnTouchOutside flags. From these it decides whether to consume the touch and whether to
 * dismiss the popup window.
 */
package accountoverview;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import app.popup.PopupHost;

import com.talbelix.parkstreet.view.accountoverview.facts.FactsFigureFragment;

public final class TouchDismissListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchDismissListener(FactsFigureFragment fragment) {
        this.kind = 0;
        this.target = fragment;
    }

    public TouchDismissListener(PopupHost popup) {
        this.kind = 1;
        this.target = popup;
    }

    @Override
    public final boolean onTouch(View touched, MotionEvent event) {
        boolean handled = false;
        switch (this.kind) {
            case 0: {
                FactsFigureFragment fragment = (FactsFigureFragment) this.target;
                FrameLayout helper = fragment.helper;
                if (helper != null && helper.isShown()) {
                    fragment.helper.dismiss();
                    fragment.helper = null;
                    handled = true;
                }
                return handled;
            }

            default: {
                PopupHost popup = (PopupHost) this.target;
                int x = (int) event.getX();
                int y = (int) event.getY();
                // touches outside the content are consumed unless the popup is touchable
                if (popup.touchable
                        || event.getAction() != 0
                        || x >= 0 && x < popup.contentView.getMeasuredWidth() && y >= 0 && y < popup.contentView.getMeasuredHeight()) {
                    // Action 0 is ACTION_DOWN and 4 is ACTION_OUTSIDE. An untouchable popup
                    // consumes an outside action. Otherwise only an ACTION_DOWN with
                    // dismissOnTouchOutside set dismisses the popup, once thanks to dismissed, and
                    // is consumed; every other event returns false.
                    if (popup.touchable || event.getAction() != 4) {
                        if (event.getAction() != 0 || !popup.dismissOnTouchOutside) {
                            return handled;
                        }

                        if (!popup.dismissed) {
                            popup.dismissed = true;
                            if (popup.popupWindow != null) {
                                popup.popupWindow.dismiss();
                            }
                        }
                    }
                }

                handled = true;
                return handled;
            }
        }
    }
}

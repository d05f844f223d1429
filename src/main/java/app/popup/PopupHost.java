package app.popup;

import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup shown over an anchor view: the window, its content, and how touches outside it are
 * handled (TouchDismissListener) and when it shows (ViewActionRunner).
 */
public class PopupHost {
    public static final String TAG = "PopupHost";

    public View anchorView;
    public View contentView;
    public PopupWindow popupWindow;
    /** Whether touches outside the content go on to the views below. */
    public boolean touchable;
    public boolean dismissOnTouchOutside;
    /** Set once the window is dismissed, so it is not dismissed twice. */
    public boolean dismissed;

    /** Hears the popup's events. */
    public interface Listener {
    }
}

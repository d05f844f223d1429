package app.popup;

import android.view.View;
import android.widget.PopupWindow;

/**
 * A tooltip: contentView shown in popupWindow beside anchorView. Touches outside the content
 * dismiss it once when dismissOnTouchOutside is set, unless it is touchable.
 */
public class PopupHost {
    public static final String TAG = "PopupHost";

    public View anchorView;
    public View contentView;
    public PopupWindow popupWindow;
    public boolean touchable;
    public boolean dismissOnTouchOutside;
    public boolean dismissed;

    /** A callback bound to the tooltip it serves. */
    public interface Listener {
        PopupHost getHost();
    }
}

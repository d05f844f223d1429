// Stand-in for the SimpleTooltip library (not served by any registry here): the tooltip's popup
// window, the view it points at and the content it shows.
package tooltip;

import android.view.View;
import android.widget.PopupWindow;

public class PopupHost {
    public static final String TAG = "SimpleTooltip";

    public View anchorView;
    public View contentView;
    public PopupWindow popupWindow;
    /** Whether touches outside the content go on to the views below. */
    public boolean touchable;
    public boolean dismissOnTouchOutside;
    /** Set once the window is dismissed, so it is not dismissed twice. */
    public boolean dismissed;

    /** Something that acts on a tooltip's popup (host). */
    public interface Listener {
        PopupHost getHost();
    }
}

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

    /** Something that acts on a tooltip's popup (host). */
    public interface Listener {
        PopupHost getHost();
    }
}

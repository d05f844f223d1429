package addnote;

import com.talbelix.parkstreet.view.base.ToolBarActivity;
import com.talbelix.parkstreet.view.notes.notelist.addnotewebview.AddNoteWebViewFragment;

/**
 * Posted by the editor page's bridge: show 1 shows the screen's progress, 0 hides it.
 */
public final class LoaderRunnable implements Runnable {

    public final AddNoteWebViewFragment.JavaScriptBridge bridge;
    public final int show;

    public LoaderRunnable(AddNoteWebViewFragment.JavaScriptBridge bridge, int show) {
        this.bridge = bridge;
        this.show = show;
    }

    @Override
    public void run() {
        NoteWebView view = screen(bridge);
        if (view == null) {
            return;
        }
        if (show == 1) {
            view.showProgress();
        } else {
            view.hideError();
        }
    }

    /** The editor screen of the activity the bridge was made with, or null once it is gone. */
    static NoteWebView screen(AddNoteWebViewFragment.JavaScriptBridge bridge) {
        Object fragment = bridge.context instanceof ToolBarActivity ? ((ToolBarActivity) bridge.context).contentFragment : null;
        return fragment instanceof NoteWebView ? (NoteWebView) fragment : null;
    }
}

package addnote;

import com.talbelix.parkstreet.view.notes.notelist.addnotewebview.AddNoteWebViewFragment;

/**
 * Posted by the editor page's bridge with a failure message: kind 0 a failed API call, 1 a note
 * the page could not save. Both show the message as a toast.
 */
public final class BridgeMessageRunnable implements Runnable {

    public final AddNoteWebViewFragment.JavaScriptBridge bridge;
    public final String message;
    public final int kind;

    public BridgeMessageRunnable(AddNoteWebViewFragment.JavaScriptBridge bridge, String message, int kind) {
        this.bridge = bridge;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        NoteWebView view = LoaderRunnable.screen(bridge);
        if (view != null) {
            view.showToast(message);
        }
    }
}

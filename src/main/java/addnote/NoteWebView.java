package addnote;

import presentation.base.BaseView;

/**
 * The web note editor screen (AddNoteWebViewFragment).
 */
public interface NoteWebView extends BaseView {

    /** Takes the NoteWebPresenter built for the screen. */
    void setPresenter(Object presenter);
}

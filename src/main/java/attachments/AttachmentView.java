/*
 * Lists the callbacks the attachment observers use: download and upload results, the uploaded file
 * name, and hiding content and progress. getViewContext forwards to getContext, so an implementer
 * supplies only getContext.
 */
package attachments;

import android.content.Context;

import app.feed.LookupData;
import app.feed.ReportEnvelope;

import presentation.base.BaseView;

public interface AttachmentView extends BaseView {

    void showDownload(LookupData envelope);

    void showUpload(ReportEnvelope envelope);

    void showFileName(String fileName);

    Context getContext();

    /** The screen's context, as the detail screens name it. */
    default Context getViewContext() {
        return getContext();
    }

    void hideContent();

    void hideProgress();
}

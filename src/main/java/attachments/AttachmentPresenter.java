/*
 * Holds the attachment screen's view, navigator, tracker and two request use cases, which
 * UploadObserver and DownloadObserver reach through its public fields. The only behavior defined
 * here is destroy, which releases both use cases.
 */
package attachments;

import com.talbelix.parkstreet.navigation.Navigator;

import app.common.AnalyticsTracker;
import app.usecase.EntityUpdateRequest;
import app.usecase.ReferenceRequest;

public class AttachmentPresenter implements AttachmentListView {

    public final AnalyticsTracker tracker;
    public final ReferenceRequest uploader;
    public final EntityUpdateRequest downloader;

    public final AttachmentView view;
    public final Navigator navigator;

    public AttachmentPresenter(AttachmentView view, ReferenceRequest uploader, EntityUpdateRequest downloader, Navigator navigator, AnalyticsTracker tracker) {
        this.view = view;
        this.uploader = uploader;
        this.downloader = downloader;
        this.navigator = navigator;
        this.tracker = tracker;
    }

    @Override
    public void destroy() {
        uploader.release();
        downloader.release();
    }
}

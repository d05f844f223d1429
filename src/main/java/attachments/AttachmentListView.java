/*
 * Marker interface for the attachment presenter; it adds nothing to RetryableView.
 */
package attachments;

import presentation.base.RetryableView;

public interface AttachmentListView extends RetryableView {

}

package app.tabs;

import presentation.base.RetryableView;

/**
 * Presenter contract for the tabs screen; adds nothing beyond RetryableView.
 */
public interface AttachmentTabsView extends RetryableView {
}

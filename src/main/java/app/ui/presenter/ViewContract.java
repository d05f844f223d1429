/*
 * Presenter contract for the summary view, adding nothing beyond RetryableView.
 */
package app.ui.presenter;

import presentation.base.RetryableView;

public interface ViewContract extends RetryableView {
}

/*
 * Marker type that adds no members to RetryableView and is the type passed to
 * FenbeRenView.attachHost.
 */
package app.torderia;

import presentation.base.RetryableView;

public interface FenbeRenHost extends RetryableView {
}

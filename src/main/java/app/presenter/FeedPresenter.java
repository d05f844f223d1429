/*
 * Marker for the feed presenter, adding no members to RetryableView.
 */
package app.presenter;

import presentation.base.RetryableView;

public interface FeedPresenter extends RetryableView
{
}

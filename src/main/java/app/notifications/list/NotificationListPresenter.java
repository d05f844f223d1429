/*
 * Presenter type for the notification list screen, adding nothing to RetryableView.
 */
package app.notifications.list;

import presentation.base.RetryableView;

public interface NotificationListPresenter extends RetryableView {}

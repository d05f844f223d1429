package app.tabs;

import android.app.Activity;

import presentation.base.RetryableView;

/**
 * Presenter contract for the customer detail tabs screen: loads the customer, opens the add-order
 * screen and reports the screen view.
 */
public interface AttachmentTabsView extends RetryableView {
    void loadTabs(String customerId);

    void openNavigator();

    void startAnalyticsTracker(Activity activity);
}

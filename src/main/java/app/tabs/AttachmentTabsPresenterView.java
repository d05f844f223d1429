/*
 * View contract driven by the customer tabs presenter and TabLoadCallback: loading and content
 * visibility, the customer name and details, and opening the navigator.
 */
package app.tabs;

import com.talbelix.parkstreet.navigation.Navigator;

import app.feed.CustomerDetails;

import presentation.base.BaseView;

public interface AttachmentTabsPresenterView extends BaseView {
    /**
     * shows customer details
     */
    void showDetails(CustomerDetails details);

    void showCustomerName(String name);

    void showContent();

    void hideContent();

    void showLoading();

    void hideLoading();

    void openNavigator(Navigator navigator);
}

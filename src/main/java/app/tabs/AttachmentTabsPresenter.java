/*
 * Presenter for the customer detail tabs. loadTabs shows loading and fetches customer details
 * through model, and TabLoadCallback pushes the result back into view. It also opens the navigator
 * through the view, logs the screen view through the tracker, and disposes the model on destroy.
 */
package app.tabs;

import android.app.Activity;

import com.talbelix.parkstreet.navigation.Navigator;

import app.common.AnalyticsTracker;

import app.usecase.CompanyRequest;

/**
 * mvp presenter
 */
public class AttachmentTabsPresenter implements AttachmentTabsView {

    /**
     * reference to view
     */
    public final AttachmentTabsPresenterView view;

    /**
     * reference to the screen model
     */
    public final CompanyRequest model;

    /**
     * reference to navigator
     */
    public final Navigator navigator;

    /**
     * reference to permission Checker
     */
    public final AnalyticsTracker permissionChecker;

    public AttachmentTabsPresenter(AttachmentTabsPresenterView view,
                                   CompanyRequest model,
                                   Navigator navigator,
                                   AnalyticsTracker permissionChecker) {
        this.view = view;
        this.model = model;
        this.navigator = navigator;
        this.permissionChecker = permissionChecker;
    }

    /** Loads the customer's details; TabLoadCallback shows them. */
    @Override
    public void loadTabs(String customerId) {
        view.showLoading();
        // A new callback is made for each call; it reads presenter.view when the result arrives.
        model.executeWith(new TabLoadCallback(this), new CompanyRequest.CompanyParams(customerId));
    }

    @Override
    public void openNavigator() {
        view.openNavigator(navigator);
    }

    @Override
    public void startAnalyticsTracker(Activity activity) {
        // The page name is set before logging so the screen view is recorded under it.
        permissionChecker.setPageName("Customer Management");
        permissionChecker.logScreenView(activity, "Detail");
    }

    @Override
    public void destroy() {
        // Disposes the model, the only use case this presenter holds.
        this.model.dispose();
    }
}

/*
 * Helper for the retail-order customer screen. It filters customer entries, logs the screen view,
 * and opens the search field through the navigator using the view's context and fragment.
 */
package app.retail;

import android.app.Activity;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.ArrayList;
import java.util.List;

import app.customer.CustomerListener;
import app.customer.CustomerView;

import app.feed.listeners.SelectionMapper;

import app.feed.model.ParcelableEntry;

import app.common.AnalyticsTracker;

public class RetailOrderHelper implements CustomerListener {
    public final Navigator navigator;
    public final CustomerView view;
    public final AnalyticsTracker analyticUtil;

    public RetailOrderHelper(CustomerView view
            , Navigator navigator
            , AnalyticsTracker analyticUtil
            , SelectionMapper filterMapper) {
        this.view = view;
        this.navigator = navigator;
        this.analyticUtil = analyticUtil;
    }

    @Override
    public List<ParcelableEntry> filterCustomers(List<ParcelableEntry> customers) {
        // Builds a new list that keeps only enabled entries with a non-null key, in input order.
        // The input list is not changed, and an empty input gives an empty result.
        ArrayList<ParcelableEntry> enabledCustomers = new ArrayList<>();
        for (ParcelableEntry customer : customers) {
            if (customer.enabled && customer.key != null) {
                enabledCustomers.add(customer);
            }
        }
        return enabledCustomers;
    }

    @Override
    public void showMessage(Activity activity, String message) {
        analyticUtil.setPageName("Place a Retail Order");
        analyticUtil.logScreenView(activity, "Summary");
    }

    @Override
    public void updateList(int type, List<ParcelableEntry> selectedEntries, List<ParcelableEntry> selection) {
        // The type, both selection lists, and the view's context and fragment are passed to the
        // navigator unchanged.
        navigator.navigateToSearchField(type, view.getViewContext(), selectedEntries, view.getFragment(), selection);
    }
}

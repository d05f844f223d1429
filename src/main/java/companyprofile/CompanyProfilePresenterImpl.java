/*
 * Presents a company profile's filter details. It holds the current FenbeRenFilter and
 * ShipmentRequest, which CompanyInfoCallback and CompanyDetailCallback overwrite, and turns paired
 * start and end date strings into "start - end" labels for the view. The three update methods read
 * only details, so they must run after every change to details for the view to match. destroy
 * disposes the state store and, when one is set, the callback's subscription.
 */
package companyprofile;

import android.text.TextUtils;

import com.talbelix.parkstreet.navigation.Navigator;

import app.cache2.FenbeRenCache;
import app.common.AnalyticsTracker;
import disposables.DisposableUtils;
import app.fenberen.FenbeRenFilter;
import app.feed.ShipmentRequest;
import app.feed.listeners.TypeFilterMapper;
import app.usecase.EmptySubscriber;
import app.usecase.ModeDispatchUseCase;

public class CompanyProfilePresenterImpl implements CompanyProfilePresenter {

    public final Navigator navigator;

    public final TypeFilterMapper dataSource;

    public final ModeDispatchUseCase stateStore;

    public final FenbeRenCache preferences;

    public final AnalyticsTracker analytics;

    /**
     * Starts as an empty filter rather than null, so the update methods can run before any
     * callback has delivered details.
     */
    public FenbeRenFilter details = new FenbeRenFilter();

    /**
     * Null until CompanyDetailCallback succeeds.
     */
    public ShipmentRequest profile;

    public final CompanyProfileView view;

    /**
     * destroy disposes this subscriber's disposable when the field is non-null.
     */
    public EmptySubscriber<FenbeRenFilter> callback;

    public CompanyProfilePresenterImpl(CompanyProfileView view, Navigator navigator,
                                       TypeFilterMapper dataSource, ModeDispatchUseCase stateStore, FenbeRenCache preferences,
                                       AnalyticsTracker analytics) {
        this.view = view;
        this.navigator = navigator;
        this.dataSource = dataSource;
        this.stateStore = stateStore;
        this.preferences = preferences;
        this.analytics = analytics;
    }

    /**
     * Shows "start - end" only when both parts are non-empty; otherwise passes null.
     */
    public void updateEstimatedPickUpDateRange() {
        // TextUtils.isEmpty treats null and "" the same, so a missing bound and a blank bound both
        // lead to the null branch.
        if (!TextUtils.isEmpty(details.estimatedPickUpStart)
                && !TextUtils.isEmpty(details.estimatedPickUpEnd)) {
            // For example, start "A" and end "B" produce "A - B"; start "A" with end "" passes
            // null instead.
            view.setEstimatedPickUpDateRange(String.format("%s - %s", details.estimatedPickUpStart,
                    details.estimatedPickUpEnd));
        } else {
            view.setEstimatedPickUpDateRange(null);
        }
    }

    /**
     * Same pairing rule as updateEstimatedPickUpDateRange, applied to the estimated arrival dates.
     */
    public void updateEstimatedArrivalDateRange() {
        if (!TextUtils.isEmpty(details.estimatedArrivalStart)
                && !TextUtils.isEmpty(details.estimatedArrivalEnd)) {
            view.setEstimatedArrivalDateRange(String.format("%s - %s", details.estimatedArrivalStart,
                    details.estimatedArrivalEnd));
        } else {
            view.setEstimatedArrivalDateRange(null);
        }
    }

    /**
     * Same pairing rule, applied to the arrival dates.
     */
    public void updateArrivalDateRange() {
        if (!TextUtils.isEmpty(details.arrivalStart)
                && !TextUtils.isEmpty(details.arrivalEnd)) {
            view.setArrivalDateRange(String.format("%s - %s", details.arrivalStart,
                    details.arrivalEnd));
        } else {
            view.setArrivalDateRange(null);
        }
    }

    @Override
    public void destroy() {
        // The state store is disposed first, then the callback's subscription; the callback is
        // copied to a local so it is null-checked and used as one value.
        stateStore.dispose();
        EmptySubscriber<FenbeRenFilter> subscriber = callback;
        if (subscriber != null) {
            DisposableUtils.dispose(subscriber.disposable);
        }
    }

}

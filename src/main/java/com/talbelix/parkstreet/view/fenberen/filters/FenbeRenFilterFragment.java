/*
 * Shows and edits a FenbeRenFilter held by the presenter. On a fresh start it loads the saved
 * filter, if there is one, and on every start it runs the state callback. Each row click opens a
 * picker under request code 1 to 4, and onActivityResult writes the returned values into the
 * filter and refreshes that row's label. Apply saves the filter to the presenter's preferences and
 * finishes the activity with RESULT_OK. Every handler casts the presenter to
 * CompanyProfilePresenterImpl, so setPresenter must be called with that type before the activity
 * is created.
 */
package com.talbelix.parkstreet.view.fenberen.filters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.parkstreet.R;

import app.common.ViewUtils;
import companyprofile.CompanyDetailCallback;
import companyprofile.CompanyInfoCallback;
import companyprofile.CompanyProfilePresenter;
import companyprofile.CompanyProfilePresenterImpl;
import companyprofile.CompanyProfileView;
import app.fenberen.FenbeRenFilter;
import app.feed.Lines;
import app.feed.model.ParcelableEntry;
import app.feed.model.ParcelableRecord;
import app.usecase.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter screen for domestic shipments. Each row opens a picker under its own request code, and
 * the result is written back into the presenter's FenbeRenFilter. Apply saves that filter
 * to the cache and closes the activity.
 */
public class FenbeRenFilterFragment extends BaseViewFragment implements CompanyProfileView {
    /**
     * These views are assigned by FenbeRenFilterFragment_ViewBinding and set back to null when it
     * unbinds, so they are usable only between onCreateView and unbind.
     */
    @BindView(R.id.statusDropdownTextView)
    public TextView statusDropdownTextView;
    @BindView(R.id.domesticFilterContentView)
    public View domesticFilterContentView;
    @BindView(R.id.estimatedPickUpDateRangeTextView)
    public TextView estimatedPickUpDateRangeTextView;
    @BindView(R.id.estimatedArrivalDateRangeTextView)
    public TextView estimatedArrivalDateRangeTextView;
    @BindView(R.id.arrivalDateRangeTextView)
    public TextView arrivalDateRangeTextView;
    /**
     * Set by the hosting activity through setPresenter. Any other CompanyProfilePresenter
     * implementation would make the casts below throw ClassCastException.
     */
    public CompanyProfilePresenter presenter;
    @Override
    public void setArrivalDateRange(String dateRange) {
        this.arrivalDateRangeTextView.setText(dateRange);
    }

    @Override
    public void setEstimatedArrivalDateRange(String dateRange) {
        this.estimatedArrivalDateRangeTextView.setText(dateRange);
    }

    @Override
    public void showDateRangePicker(Navigator navigator, List<ParcelableRecord> filterItems, int position, String startDate, String endDate, int resultCode) {
        // The last argument is the request code that onClick chooses (2, 3 or 4) and that
        // onActivityResult later matches to decide which date fields to fill.
        navigator.navigateToDateRange(resultCode, getActivity(), filterItems, this, position, startDate, endDate);
    }

    @Override
    public void setEstimatedPickUpDateRange(String dateRange) {
        this.estimatedPickUpDateRangeTextView.setText(dateRange);
    }

    @Override
    public String getTitle() {
        // This string is passed to dataSource.toEntries when the status list is built in onClick.
        return getString(R.string.check_all);
    }

    @Override
    public void setPresenter(CompanyProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The saved filter is loaded only on a fresh start. After recreation the presenter's
        // filter is not reloaded from preferences, while the state callback runs on both paths.
        if (savedInstanceState == null) {
            CompanyProfilePresenterImpl presenterImpl = (CompanyProfilePresenterImpl) this.presenter;
            if (presenterImpl.preferences.exists()) {
                me.k_2<FenbeRenFilter> filterObservable = presenterImpl.preferences.get().i(ne.a_2.a()).k(ff.a_2.b);
                // CompanyInfoCallback receives the loaded filter. It is also stored on the
                // presenter.
                CompanyInfoCallback callback = new CompanyInfoCallback(presenterImpl);
                filterObservable.e(callback);
                presenterImpl.callback = callback;
            }
            presenterImpl.stateStore.execute((df.a_2<Lines>) (df.a_2) new CompanyDetailCallback(presenterImpl));
        } else {
            CompanyProfilePresenterImpl presenterImpl = (CompanyProfilePresenterImpl) this.presenter;
            presenterImpl.stateStore.execute((df.a_2<Lines>) (df.a_2) new CompanyDetailCallback(presenterImpl));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Code 1 is the status picker and requires the selected_filed_list extra. Codes 2 to 4
            // read dateId (-1 if missing), dateStart and dateEnd. data is used without a null
            // check whenever the result is RESULT_OK.
            if (requestCode == 1 && data.hasExtra("selected_filed_list")) {
                ArrayList selectedStatuses = data.getParcelableArrayListExtra("selected_filed_list");
                CompanyProfilePresenterImpl presenterImpl = (CompanyProfilePresenterImpl) this.presenter;
                // The returned list replaces the current selection instead of merging with it, and
                // the label count is taken from the new list size.
                presenterImpl.details.selectedStatuses.clear();
                presenterImpl.details.selectedStatuses.addAll(selectedStatuses);
                presenterImpl.view.setStatusCount(presenterImpl.details.selectedStatuses.size());
            } else if (requestCode == 2) {
                CompanyProfilePresenterImpl presenterImpl = (CompanyProfilePresenterImpl) this.presenter;
                // Example: code 2 with dateId 5 and two dates stores all three values in the
                // estimated pick-up fields, then refreshes that label.
                presenterImpl.details.estimatedPickUpDateId = data.getIntExtra("dateId", -1);
                presenterImpl.details.estimatedPickUpStart = data.getStringExtra("dateStart");
                presenterImpl.details.estimatedPickUpEnd = data.getStringExtra("dateEnd");
                presenterImpl.updateEstimatedPickUpDateRange();
            } else if (requestCode == 3) {
                CompanyProfilePresenterImpl presenterImpl = (CompanyProfilePresenterImpl) this.presenter;
                presenterImpl.details.estimatedArrivalDateId = data.getIntExtra("dateId", -1);
                presenterImpl.details.estimatedArrivalStart = data.getStringExtra("dateStart");
                presenterImpl.details.estimatedArrivalEnd = data.getStringExtra("dateEnd");
                presenterImpl.updateEstimatedArrivalDateRange();
            } else if (requestCode == 4) {
                CompanyProfilePresenterImpl presenterImpl = (CompanyProfilePresenterImpl) this.presenter;
                presenterImpl.details.arrivalDateId = data.getIntExtra("dateId", -1);
                presenterImpl.details.arrivalStart = data.getStringExtra("dateStart");
                presenterImpl.details.arrivalEnd = data.getStringExtra("dateEnd");
                presenterImpl.updateArrivalDateRange();
            }
        }
    }

    @OnClick
    public void onClick(View view) {
        ViewUtils.disableBriefly(view);
        switch (view.getId()) {
            case R.id.applyButton: {
                CompanyProfilePresenterImpl presenter = (CompanyProfilePresenterImpl) this.presenter;
                // Apply is the only path in this class that saves the filter. Leaving by Back, or
                // after a reset, keeps whatever was saved before.
                presenter.preferences.save(presenter.details);
                presenter.view.finishWithResult(presenter.navigator);
                break;
            }
            case R.id.arrivalDateRangeTextView: {
                CompanyProfilePresenterImpl presenterImpl = (CompanyProfilePresenterImpl) this.presenter;
                // Each date picker gets the profile's date options, the row's current date id, its
                // start and end dates converted with DateUtils.toUsDate, and its own request code.
                List dateOptions = presenterImpl.dataSource.toFilterItems(presenterImpl.profile.getDates());
                CompanyProfileView companyView = presenterImpl.view;
                Navigator navigator = presenterImpl.navigator;
                FenbeRenFilter details = presenterImpl.details;
                companyView.showDateRangePicker(navigator, dateOptions, details.arrivalDateId, DateUtils.toUsDate(details.arrivalStart), DateUtils.toUsDate(presenterImpl.details.arrivalEnd), 4);
                break;
            }
            case R.id.estimatedArrivalDateRangeTextView: {
                CompanyProfilePresenterImpl presenterImpl = (CompanyProfilePresenterImpl) this.presenter;
                List dateOptions = presenterImpl.dataSource.toFilterItems(presenterImpl.profile.getDates());
                CompanyProfileView companyView = presenterImpl.view;
                Navigator navigator = presenterImpl.navigator;
                FenbeRenFilter details = presenterImpl.details;
                companyView.showDateRangePicker(navigator, dateOptions, details.estimatedArrivalDateId, DateUtils.toUsDate(details.estimatedArrivalStart), DateUtils.toUsDate(presenterImpl.details.estimatedArrivalEnd), 3);
                break;
            }
            case R.id.estimatedPickUpDateRangeTextView: {
                CompanyProfilePresenterImpl presenterImpl = (CompanyProfilePresenterImpl) this.presenter;
                List dateOptions = presenterImpl.dataSource.toFilterItems(presenterImpl.profile.getDates());
                CompanyProfileView companyView = presenterImpl.view;
                Navigator navigator = presenterImpl.navigator;
                FenbeRenFilter details = presenterImpl.details;
                companyView.showDateRangePicker(navigator, dateOptions, details.estimatedPickUpDateId, DateUtils.toUsDate(details.estimatedPickUpStart), DateUtils.toUsDate(presenterImpl.details.estimatedPickUpEnd), 2);
                break;
            }
            case R.id.statusDropdownTextView: {
                CompanyProfilePresenterImpl presenterImpl = (CompanyProfilePresenterImpl) this.presenter;
                // All statuses are offered together with the current selection. The picker's
                // answer comes back to onActivityResult under request code 1.
                presenterImpl.view.showStatusList(presenterImpl.navigator, presenterImpl.dataSource.toEntries(presenterImpl.profile.getStatuses(), presenterImpl.view.getTitle()), presenterImpl.details.selectedStatuses);
                break;
            }
            // Taps on views other than the four rows and the apply button do nothing.
            default:
                return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_domestic_shipment_filter, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        ((CompanyProfilePresenterImpl) this.presenter).destroy();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        FragmentActivity activity = getActivity();
        CompanyProfilePresenterImpl presenterImpl = (CompanyProfilePresenterImpl) this.presenter;
        // The page name is set before the screen view is logged.
        presenterImpl.analytics.setPageName("Domestic Shipments");
        presenterImpl.analytics.logScreenView(activity, "Summary");
    }

    @Override
    public void setStatusCount(int count) {
        // Example: a count of 3 fills number_selected with 3. Zero or a negative count clears the
        // label.
        if (count > 0) {
            this.statusDropdownTextView.setText(getString(R.string.number_selected, new Object[]{Integer.valueOf(count)}));
        } else {
            this.statusDropdownTextView.setText("");
        }
    }

    @Override
    public void showStatusList(Navigator navigator, List<ParcelableEntry> statuses, List<ParcelableEntry> selectedStatuses) {
        // Request code 1 matches the status branch in onActivityResult.
        navigator.navigateToSearchField(1, getActivity(), statuses, this, selectedStatuses);
    }

    @Override
    public void finishWithResult(Navigator navigator) {
        Activity activity = getActivity();
        // When the fragment is no longer attached there is no activity to finish, and the call
        // does nothing. The result intent carries no extras; the filter reaches other screens
        // through the saved preferences.
        if (activity != null) {
            Intent intent = new Intent();
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}

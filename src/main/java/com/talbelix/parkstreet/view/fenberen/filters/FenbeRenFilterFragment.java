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
    public CompanyProfilePresenter presenter;
    /**
     * Writes the arrival date label.
     */
    @Override
    public void setArrivalDateRange(String dateRange) {
        this.arrivalDateRangeTextView.setText(dateRange);
    }

    /**
     * Writes the estimated arrival label.
     */
    @Override
    public void setEstimatedArrivalDateRange(String dateRange) {
        this.estimatedArrivalDateRangeTextView.setText(dateRange);
    }

    @Override
    public void showDateRangePicker(Navigator navigator, List<ParcelableRecord> filterItems, int position, String startDate, String endDate, int resultCode) {
        navigator.navigateToDateRange(resultCode, getActivity(), filterItems, this, position, startDate, endDate);
    }

    /**
     * Writes the estimated pick-up label.
     */
    @Override
    public void setEstimatedPickUpDateRange(String dateRange) {
        this.estimatedPickUpDateRangeTextView.setText(dateRange);
    }

    @Override
    public String getTitle() {
        return getString(R.string.check_all);
    }

    @Override
    public void setPresenter(CompanyProfilePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * On first creation, a saved filter is loaded if the cache has one, and its callback is kept
     * on the presenter. After recreation the cache is not read again. Both paths run the use case
     * with a CompanyDetailCallback.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState == null) {
            CompanyProfilePresenterImpl presenterImpl = (CompanyProfilePresenterImpl) this.presenter;
            if (presenterImpl.preferences.exists()) {
                me.k_2<FenbeRenFilter> filterObservable = presenterImpl.preferences.get().i(ne.a_2.a()).k(ff.a_2.b);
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
        // Only RESULT_OK (-1) is handled, so a cancelled picker leaves the filter unchanged.
        if (resultCode == -1) {
            // Request codes match those passed from onClick: 1 for statuses, 2 for estimated
            // pick-up, 3 for estimated arrival and 4 for arrival.
            if (requestCode == 1 && data.hasExtra("selected_filed_list")) {
                CompanyProfilePresenter presenter = this.presenter;
                ArrayList selectedCompanies = data.getParcelableArrayListExtra("selected_filed_list");
                CompanyProfilePresenterImpl presenterImpl = (CompanyProfilePresenterImpl) presenter;
                // The returned list replaces the selection outright, and the shown count is its
                // size.
                presenterImpl.details.selectedStatuses.clear();
                presenterImpl.details.selectedStatuses.addAll(selectedCompanies);
                presenterImpl.view.setStatusCount(presenterImpl.details.selectedStatuses.size());
            } else if (requestCode == 2) {
                CompanyProfilePresenterImpl presenter2 = (CompanyProfilePresenterImpl) this.presenter;
                // A missing dateId falls back to -1, the same value onResetClick writes.
                presenter2.details.estimatedPickUpDateId = data.getIntExtra("dateId", -1);
                presenter2.details.estimatedPickUpStart = data.getStringExtra("dateStart");
                presenter2.details.estimatedPickUpEnd = data.getStringExtra("dateEnd");
                presenter2.updateEstimatedPickUpDateRange();
            } else if (requestCode == 3) {
                CompanyProfilePresenterImpl presenter3 = (CompanyProfilePresenterImpl) this.presenter;
                presenter3.details.estimatedArrivalDateId = data.getIntExtra("dateId", -1);
                presenter3.details.estimatedArrivalStart = data.getStringExtra("dateStart");
                presenter3.details.estimatedArrivalEnd = data.getStringExtra("dateEnd");
                presenter3.updateEstimatedArrivalDateRange();
            } else if (requestCode == 4) {
                CompanyProfilePresenterImpl presenter4 = (CompanyProfilePresenterImpl) this.presenter;
                presenter4.details.arrivalDateId = data.getIntExtra("dateId", -1);
                presenter4.details.arrivalStart = data.getStringExtra("dateStart");
                presenter4.details.arrivalEnd = data.getStringExtra("dateEnd");
                presenter4.updateArrivalDateRange();
            }
        }
    }

    @OnClick
    public void onClick(View view) {
        ViewUtils.disableBriefly(view);
        switch (view.getId()) {
            case R.id.applyButton: {
                CompanyProfilePresenterImpl presenter = (CompanyProfilePresenterImpl) this.presenter;
                // The filter is saved before the activity finishes. The result intent carries no
                // extras, so the choice is available only through the cache.
                presenter.preferences.save(presenter.details);
                presenter.view.finishWithResult(presenter.navigator);
                break;
            }
            case R.id.arrivalDateRangeTextView: {
                CompanyProfilePresenterImpl presenter2 = (CompanyProfilePresenterImpl) this.presenter;
                List dateOptions = presenter2.dataSource.toFilterItems(presenter2.profile.getDates());
                CompanyProfileView companyView = presenter2.view;
                Navigator navigator = presenter2.navigator;
                FenbeRenFilter details = presenter2.details;
                // Passes the current id and formatted bounds so the picker opens on the present
                // choice. Request code 4 brings the result back to the arrival fields.
                companyView.showDateRangePicker(navigator, dateOptions, details.arrivalDateId, DateUtils.toUsDate(details.arrivalStart), DateUtils.toUsDate(presenter2.details.arrivalEnd), 4);
                break;
            }
            case R.id.estimatedArrivalDateRangeTextView: {
                CompanyProfilePresenterImpl presenter3 = (CompanyProfilePresenterImpl) this.presenter;
                List dateOptions = presenter3.dataSource.toFilterItems(presenter3.profile.getDates());
                CompanyProfileView companyView = presenter3.view;
                Navigator navigator = presenter3.navigator;
                FenbeRenFilter details = presenter3.details;
                // Request code 3 brings the result back to the estimated arrival fields.
                companyView.showDateRangePicker(navigator, dateOptions, details.estimatedArrivalDateId, DateUtils.toUsDate(details.estimatedArrivalStart), DateUtils.toUsDate(presenter3.details.estimatedArrivalEnd), 3);
                break;
            }
            case R.id.estimatedPickUpDateRangeTextView: {
                CompanyProfilePresenterImpl presenter4 = (CompanyProfilePresenterImpl) this.presenter;
                List dateOptions = presenter4.dataSource.toFilterItems(presenter4.profile.getDates());
                CompanyProfileView companyView = presenter4.view;
                Navigator navigator = presenter4.navigator;
                FenbeRenFilter details = presenter4.details;
                // Request code 2 brings the result back to the estimated pick-up fields.
                companyView.showDateRangePicker(navigator, dateOptions, details.estimatedPickUpDateId, DateUtils.toUsDate(details.estimatedPickUpStart), DateUtils.toUsDate(presenter4.details.estimatedPickUpEnd), 2);
                break;
            }
            case R.id.statusDropdownTextView: {
                CompanyProfilePresenterImpl presenter5 = (CompanyProfilePresenterImpl) this.presenter;
                // Passes the current selection so the list opens with it checked. Request code 1
                // brings the new selection back.
                presenter5.view.showStatusList(presenter5.navigator, presenter5.dataSource.toEntries(presenter5.profile.getStatuses(), presenter5.view.getTitle()), presenter5.details.selectedStatuses);
                break;
            }
            // Any other id does nothing.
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
        CompanyProfilePresenter presenter = this.presenter;
        FragmentActivity activity = getActivity();
        CompanyProfilePresenterImpl presenterImpl = (CompanyProfilePresenterImpl) presenter;
        // Runs on every start, so returning from a picker logs another screen view.
        presenterImpl.analytics.setPageName("Domestic Shipments");
        presenterImpl.analytics.logScreenView(activity, "Summary");
    }

    @Override
    public void setStatusCount(int count) {
        // A count of zero or less clears the label. A count of 3 shows the number_selected string
        // formatted with 3.
        if (count > 0) {
            this.statusDropdownTextView.setText(getString(R.string.number_selected, new Object[]{Integer.valueOf(count)}));
        } else {
            this.statusDropdownTextView.setText("");
        }
    }

    @Override
    public void showStatusList(Navigator navigator, List<ParcelableEntry> statuses, List<ParcelableEntry> selectedStatuses) {
        navigator.navigateToSearchField(1, getActivity(), statuses, this, selectedStatuses);
    }

    @Override
    public void finishWithResult(Navigator navigator) {
        Activity activity = getActivity();
        // If the fragment is no longer attached, the call does nothing.
        if (activity != null) {
            Intent intent = new Intent();
            activity.setResult(-1, intent);
            activity.finish();
        }
    }
}

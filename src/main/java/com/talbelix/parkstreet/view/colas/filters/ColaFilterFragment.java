/*
 * Shows the COLA filter form and routes every edit through the SummaryPresenter set with
 * setPresenter, keeping the chosen filters in that presenter's shared ColaListState. When the
 * activity is created it replays any cached state and starts the filter data fetch. Dropdown taps
 * open picker screens through the Navigator under request codes 1 for clients, 2 for statuses, 3
 * for request dates and 4 for approval dates. onActivityResult copies each picker's answer into
 * the state and refreshes the matching label. Apply maps the spinner position to a sort option id,
 * saves the state to the cache and finishes the activity with RESULT_OK.
 */
package com.talbelix.parkstreet.view.colas.filters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.feed.NamedOption;
import app.feed.model.ParcelableEntry;
import app.feed.model.ParcelableRecord;
import app.ui.presenter.LoadObserver;
import app.ui.presenter.SummaryObserver;
import app.ui.presenter.SummaryPresenter;
import app.ui.presenter.SummaryView;
import app.ui.presenter.ViewContract;
import app.usecase.DateUtils;

import cylanex.SelectionRunnable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.utils.CustomSpinner;
import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.parkstreet.R;

import dates.DateRange;

import java.util.List;

import mappers.ColaWaiverFilterMapper;

import reactive.core.Observable;
import reactive.threads.RxSchedulers;

import cola.ColaListState;

/**
 * Fragment containing the different dropdowns used for filtering the COLA
 * listing
 * <br/>
 * Defined using the fragment layout fragment_cola_filter
 */
public class ColaFilterFragment extends BaseViewFragment implements SummaryView {

    @BindView(R.id.filterContainerView)
    public View filterContainerView;
    @BindView(R.id.clientsDropdownTextView)
    public TextView clientsDropdownTextView;
    @BindView(R.id.statusDropdownTextView)
    public TextView statusDropdownTextView;
    @BindView(R.id.dateRequestTextView)
    public TextView dateRequestTextView;
    @BindView(R.id.dateApprovedTextView)
    public TextView dateApprovedTextView;
    @BindView(R.id.sortByDropdown)
    public CustomSpinner sortByDropdown;

    /**
     * Typed as the ViewContract interface but cast to SummaryPresenter wherever it is used, so
     * only a SummaryPresenter may be set; it stays null until setPresenter runs.
     */
    public ViewContract presenter;

    /*
    oncreate view call for fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cola_filter, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /*
    Restores the cached filter state if there is one and fetches the filter data
     */
    @Override
    public void onActivityCreated(Bundle savedInstance) {
        super.onActivityCreated(savedInstance);
        SummaryPresenter summaryPresenter = (SummaryPresenter) presenter;
        // The cached read is subscribed on ColaWaiverFilterMapper.scheduler and delivered on the
        // main thread, so SummaryObserver receives the state on the UI thread.
        if (summaryPresenter.colaCache.exists()) {
            Observable<ColaListState> cachedState = summaryPresenter.colaCache.get()
                    .observeOn(RxSchedulers.mainThread()).subscribeOn(ColaWaiverFilterMapper.scheduler);
            SummaryObserver loadObserver = new SummaryObserver(summaryPresenter);
            cachedState.subscribe(loadObserver);
            summaryPresenter.subscriber = loadObserver;
        }
        // The fetch runs whether or not a cached state was found.
        summaryPresenter.fetchUseCase.execute(new LoadObserver(summaryPresenter));
    }

    /*
    onstart method call for fragment, tracks the screen
     */
    @Override
    public void onStart() {
        super.onStart();
        FragmentActivity activity = getActivity();
        SummaryPresenter summaryPresenter = (SummaryPresenter) presenter;
        summaryPresenter.analyticsTracker.setPageName("COLA Summary");
        summaryPresenter.analyticsTracker.logScreenView(activity, "Summary");
    }

    /*
    ondestroy method call for fragment
     */
    @Override
    public void onDestroy() {
        ((SummaryPresenter) presenter).destroy();
        super.onDestroy();
    }

    /*
    Click actions on dropdown of filter bar
     */
    @OnClick({R.id.clientsDropdownTextView, R.id.statusDropdownTextView, R.id.dateRequestTextView, R.id.dateApprovedTextView})
    public void onClick(View view) {

        // Each picker gets the full option list plus the current selection list, so it opens with
        // the present choices marked. Clients pair accounts with summary.items, and statuses pair
        // brands with summary.selectedItems.
        switch (view.getId()) {
            case R.id.clientsDropdownTextView: {
                SummaryPresenter summaryPresenter = (SummaryPresenter) presenter;
                SummaryView summaryView = summaryPresenter.view;
                summaryView.openClientPicker(summaryPresenter.navigator,
                        summaryPresenter.dataSource.getSearchItems(summaryPresenter.filterData.accounts,
                                summaryView.getCheckAllText()),
                        summaryPresenter.summary.items);
                break;
            }

            case R.id.statusDropdownTextView: {
                SummaryPresenter summaryPresenter = (SummaryPresenter) presenter;
                SummaryView summaryView = summaryPresenter.view;
                summaryView.openStatusPicker(summaryPresenter.navigator,
                        summaryPresenter.dataSource.getSearchItems(summaryPresenter.filterData.brands,
                                summaryView.getCheckAllText()),
                        summaryPresenter.summary.selectedItems);
                break;
            }

            case R.id.dateRequestTextView: {
                SummaryPresenter summaryPresenter = (SummaryPresenter) presenter;
                // Both date cases share the date options built from filterData.sections and differ
                // only in which DateRange they pass, so the picker opens on that range's current
                // filterId and dates.
                List<ParcelableRecord> dateOptions =
                        summaryPresenter.dataSource.getDateOptions(summaryPresenter.filterData.sections);
                DateRange requestDateRange = summaryPresenter.summary.requestDateRange;
                summaryPresenter.view.openRequestDatePicker(summaryPresenter.navigator, dateOptions,
                        requestDateRange.filterId, (String) requestDateRange.start, (String) requestDateRange.end);
                break;
            }
            case R.id.dateApprovedTextView: {
                SummaryPresenter summaryPresenter = (SummaryPresenter) presenter;
                List<ParcelableRecord> dateOptions =
                        summaryPresenter.dataSource.getDateOptions(summaryPresenter.filterData.sections);
                DateRange approvedDateRange = summaryPresenter.summary.approvedDateRange;
                summaryPresenter.view.openApprovedDatePicker(summaryPresenter.navigator, dateOptions,
                        approvedDateRange.filterId, (String) approvedDateRange.start, (String) approvedDateRange.end);
                break;
            }
        }
    }

    /*
    Selected sort position
     */
    @Override
    public int getSelectedPosition() {
        // Returns -1 (AdapterView.INVALID_POSITION) when nothing is selected, which
        // onApplyButtonClick turns into a null title.
        return sortByDropdown.getSelectedItemPosition();
    }

    /*
    Selects the given sort position once the dropdown is laid out
     */
    @Override
    public void setSelectedPosition(int position) {
        // The selection runs later on the UI thread rather than immediately; SelectionRunnable
        // receives this fragment and the position.
        sortByDropdown.post(new SelectionRunnable(this, position));
    }

    /*
    Opens the request date range picker
     */
    @Override
    public void openRequestDatePicker(Navigator navigator, List<ParcelableRecord> items, int selectedId, String dateApproved, String dateEnd) {

        // Stored dates are converted with DateUtils.toUsDate for the picker, while null or empty
        // values stay null so the picker gets no preset. Here dateApproved is the start of the
        // request range.
        String start = null;
        String end = null;
        if (!TextUtils.isEmpty(dateApproved)) {
            start = DateUtils.toUsDate(dateApproved);
        }
        if (!TextUtils.isEmpty(dateEnd)) {
            end = DateUtils.toUsDate(dateEnd);
        }
        // Request code 3 routes the picker's answer to the request-date branch of
        // onActivityResult.
        navigator.navigateToDateRange(3, getContext(), items, this, selectedId, start, end);
    }

    /*
    Opens the approval date range picker
     */
    @Override
    public void openApprovedDatePicker(Navigator navigator, List<ParcelableRecord> items, int selectedId, String dateApproved, String dateEnd) {

        String start = null;
        String end = null;
        if (!TextUtils.isEmpty(dateApproved)) {
            start = DateUtils.toUsDate(dateApproved);
        }
        if (!TextUtils.isEmpty(dateEnd)) {
            end = DateUtils.toUsDate(dateEnd);
        }
        // Same conversion as openRequestDatePicker, but request code 4 routes the answer to the
        // approval-date branch.
        navigator.navigateToDateRange(4, getContext(), items, this, selectedId, start, end);
    }

    /*
    Saves the changed filters and returns to the COLA listing
     */
    @OnClick(R.id.applyButton)
    public void onApplyButtonClick() {
        SummaryPresenter summaryPresenter = (SummaryPresenter) presenter;
        // The position indexes getColaSortOptions in the same order showSortOptions gave the
        // adapter, so both lists must match; for example, position 2 stores the id of the third
        // option.
        int selectedPosition = summaryPresenter.view.getSelectedPosition();
        if (selectedPosition == -1) {
            summaryPresenter.summary.title = null;
        } else {
            summaryPresenter.summary.title =
                    summaryPresenter.dataSource.getColaSortOptions().get(selectedPosition).getId();
        }
        // The state is saved before the activity finishes, and the result intent carries no
        // extras.
        summaryPresenter.colaCache.save(summaryPresenter.summary);
        summaryPresenter.view.finishWithResult(summaryPresenter.navigator);
    }

    /*
    Opens the status search screen
     */
    @Override
    public void openStatusPicker(Navigator navigator, List<ParcelableEntry> clientItems, List<ParcelableEntry> items) {
        // Request code 2 brings the picker's answer back as selected_filed_list to the status
        // branch of onActivityResult.
        navigator.navigateToSearchField(2, getActivity(), clientItems, this, items);
    }

    /*
    Opens the client search screen
     */
    @Override
    public void openClientPicker(Navigator navigator, List<ParcelableEntry> clientItems, List<ParcelableEntry> items) {
        // Request code 1 brings the picker's answer back as selected_filed_list to the client
        // branch of onActivityResult.
        navigator.navigateToSearchField(1, getActivity(), clientItems, this, items);
    }

    /*
    Set request date filter selection text
     */
    @Override
    public void setRequestDateText(String dateStart) {
        dateRequestTextView.setText(dateStart);
    }

    /*
    Set approval date filter selection text
     */
    @Override
    public void setApprovedDateText(String dateEnd) {
        dateApprovedTextView.setText(dateEnd);
    }

    /*
    Set selected status count
     */
    @Override
    public void setSelectedStatusCount(int visibleClientsCount) {
        // A count of 0 or less empties the label instead of showing zero; for example, 3 formats
        // number_selected with 3.
        if (visibleClientsCount > 0) {
            statusDropdownTextView.setText(getString(R.string.number_selected, visibleClientsCount));
        } else {
            statusDropdownTextView.setText("");
        }
    }

    /*
    Set selected client count
     */
    @Override
    public void setSelectedClientCount(int itemCount) {
        // Same rule as the status label: counts above 0 fill number_selected, and anything else
        // empties it.
        if (itemCount > 0) {
            clientsDropdownTextView.setText(getString(R.string.number_selected, itemCount));
        } else {
            clientsDropdownTextView.setText("");
        }
    }

    /*
    Finish the filter screen with an OK result
     */
    @Override
    public void finishWithResult(Navigator navigator) {
        // getActivity returns null once the fragment is detached, and then nothing happens;
        // otherwise the launcher gets RESULT_OK with an intent that has no extras.
        Activity activity = getActivity();
        if (activity != null) {
            Intent i = new Intent();
            activity.setResult(Activity.RESULT_OK, i);
            activity.finish();
        }
    }

    /*
    Show sort options in dropdown
     */
    @Override
    public void showSortOptions(List<NamedOption> sortOptions) {

        // ArrayAdapter labels each row with its NamedOption's toString, and row positions equal
        // list indexes, which onApplyButtonClick and the reset handler rely on.
        ArrayAdapter<NamedOption> arrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item, sortOptions);
        sortByDropdown.setAdapter(arrayAdapter);
    }

    /*
    Label of the check all option
     */
    @Override
    public String getCheckAllText() {
        return getString(R.string.check_all);
    }

    /*
    Set the presenter
     */
    @Override
    public void setPresenter(ViewContract viewContract) {
        // Stores the presenter that every lifecycle method and handler here casts to
        // SummaryPresenter.
        presenter = viewContract;
    }

    /*
    Processing changed filter data when selected and being applied
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker leaves the current filters untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Client and status results must carry selected_filed_list; without it, codes 1 and 2
        // match no branch and nothing changes. The returned list replaces the previous selection
        // outright instead of merging with it.
        if (data.hasExtra("selected_filed_list") && requestCode == 1) {
            List<ParcelableEntry> items = data.getParcelableArrayListExtra("selected_filed_list");
            SummaryPresenter summaryPresenter = (SummaryPresenter) presenter;
            summaryPresenter.summary.items.clear();
            summaryPresenter.summary.items.addAll(items);
            summaryPresenter.view.setSelectedClientCount(summaryPresenter.summary.items.size());
        }
        else if (data.hasExtra("selected_filed_list") && requestCode == 2) {
            List<ParcelableEntry> selectedEntryItems = data.getParcelableArrayListExtra("selected_filed_list");
            SummaryPresenter summaryPresenter = (SummaryPresenter) presenter;
            summaryPresenter.summary.selectedItems.clear();
            summaryPresenter.summary.selectedItems.addAll(selectedEntryItems);
            summaryPresenter.view.setSelectedStatusCount(summaryPresenter.summary.selectedItems.size());
        }
        else if (requestCode == 3) {
            // Date results are read without checking extras, and parseDateRange supplies -1 and
            // nulls for missing ones. The label shows the picker's strings as returned, while the
            // state stores them converted with DateUtils.toIsoDate, the reverse of the toUsDate
            // step used when the picker was opened.
            DateRange dateRange = parseDateRange(data);
            SummaryPresenter summaryPresenter = (SummaryPresenter) presenter;
            summaryPresenter.view.setRequestDateText(
                    String.format("%s - %s", (String) dateRange.start, (String) dateRange.end));
            DateRange requestDateRange = summaryPresenter.summary.requestDateRange;
            requestDateRange.filterId = dateRange.filterId;
            requestDateRange.start = DateUtils.toIsoDate((String) dateRange.start);
            summaryPresenter.summary.requestDateRange.end = DateUtils.toIsoDate((String) dateRange.end);
        }
        else if (requestCode == 4) {
            // Same handling as request code 3, applied to the approval range and its label.
            DateRange selectedDateRange = parseDateRange(data);
            SummaryPresenter summaryPresenter = (SummaryPresenter) presenter;
            summaryPresenter.view.setApprovedDateText(
                    String.format("%s - %s", (String) selectedDateRange.start, (String) selectedDateRange.end));
            DateRange approvedDateRange = summaryPresenter.summary.approvedDateRange;
            approvedDateRange.filterId = selectedDateRange.filterId;
            approvedDateRange.start = DateUtils.toIsoDate((String) selectedDateRange.start);
            summaryPresenter.summary.approvedDateRange.end = DateUtils.toIsoDate((String) selectedDateRange.end);
        }
    }

    /*
    Parse the date range returned by the date picker
     */
    public final DateRange parseDateRange(Intent data) {
        // A missing dateStart or dateEnd gives null, and a missing dateId gives -1.
        String start = data.getStringExtra("dateStart");
        String end = data.getStringExtra("dateEnd");
        int filterId = data.getIntExtra("dateId", -1);
        return new DateRange(filterId, start, end);
    }
}

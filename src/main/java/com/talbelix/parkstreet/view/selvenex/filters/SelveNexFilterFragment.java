/*
 * Lets the user pick client, status and country selections and three date ranges, keeping them in
 * the presenter's SelveNexState until Apply saves them. The presenter arrives through setListener,
 * and every handler casts it to InventoryPresenter. onActivityCreated restores any saved state and
 * starts the report load. A field click builds options from the presenter's reportData and
 * launches a picker with a request code, and onActivityResult maps that code back to the matching
 * state field and label. Stored dates go to pickers converted by toUsDate and come back converted
 * by toIsoDate.
 */
package com.talbelix.parkstreet.view.selvenex.filters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import dates.DateRange;
import inventory.InventoryListView;
import inventory.InventoryPresenter;
import inventory.InventoryView;
import inventory.ReportObserver;
import inventory.SummaryObserver;
import app.feed.model.ParcelableEntry;
import app.feed.model.ParcelableRecord;
import observer.Action;
import reactive.Deferred;
import scheduling.RxSchedulers;
import app.selvenex.SelveNexState;
import app.usecase.DateUtils;
import worker.WorkerSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter screen. Each field opens a picker, and picker results are written into the presenter's
 * SelveNexState. Apply saves that state and closes the screen with RESULT_OK.
 */
public class SelveNexFilterFragment extends BaseViewFragment implements InventoryView {

    public SelveNexFilterFragment() {
    }

    //region [Fields]

    @BindView(R.id.filterContainerView) public View filterContainerView;

    /**
     * Each label shows the current selection count or date range for its field and is also that
     * field's click target.
     */
    @BindView(R.id.clientsDropdownTextView) public TextView clientsDropdownTextView;
    @BindView(R.id.statusDropdownTextView) public TextView statusDropdownTextView;
    @BindView(R.id.dateRequestTextView) public TextView dateRequestTextView;
    @BindView(R.id.dateApprovedTextView) public TextView dateApprovedTextView;
    @BindView(R.id.dateSubmittedTextView) public TextView dateSubmittedTextView;
    @BindView(R.id.contriesTextView) public TextView contriesTextView;

    /**
     * Handlers cast this to InventoryPresenter, so any other InventoryListView passed to
     * setListener would fail with a ClassCastException.
     */
    public InventoryListView presenter;

    //endregion

    //region [Constants]

    private static final int REQUEST_FILTER = 1;
    /**
     * Codes pair with fields by use, not by name: 1 clients, 2 statuses, 6 countries, 3 request
     * date, 4 approved date, 5 submitted date. They must stay distinct, since onActivityResult
     * tells results apart only by code.
     */
    private static final int REQUEST_DATE_FILTER = 2;
    private static final int REQUEST_PRICE_FILTER = 3;
    private static final int REQUEST_TOTAL_FILTER = 4;
    private static final int REQUEST_SUMMARY_FILTER = 5;
    private static final int REQUEST_LIST_FILTER = 6;

    /**
     * Page name given to the tracker in onStart before the screen view is logged.
     */
    private static final String VIEW_PAGE_NAME = "COLA Waiver";

    //endregion

    //region [Lifecycle]

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cola_waiver_filter, container, false);
        // Fills the @BindView fields and click bindings; they refer to this inflated view only.
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Runs after the host's onCreate has set the presenter, so the cast below sees an
     * InventoryPresenter.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        InventoryPresenter inventoryPresenter = (InventoryPresenter) presenter;
        // Restore a previously saved filter state, if there is one
        if (inventoryPresenter.formatter.exists()) {
            // The saved state is read on the io scheduler and delivered to the SummaryObserver on
            // the main thread; the observer is kept on the presenter as its subscription.
            Deferred<SelveNexState> stateSource = inventoryPresenter.formatter.get()
                    .observeOn(RxSchedulers.mainThread()).subscribeOn(WorkerSchedulers.io);
            SummaryObserver stateObserver = new SummaryObserver(inventoryPresenter);
            stateSource.subscribe(stateObserver);
            inventoryPresenter.subscription = stateObserver;
        }
        // The report load starts whether or not a saved state exists; the click handlers later
        // read the presenter's reportData lists for picker options.
        inventoryPresenter.dataSource.execute((Action) new ReportObserver(inventoryPresenter));
    }

    /**
     * Runs on each start, including after returning from a picker activity, so the screen view is
     * logged again each time.
     */
    @Override
    public void onStart() {
        super.onStart();
        FragmentActivity activity = getActivity();
        InventoryPresenter inventoryPresenter = (InventoryPresenter) presenter;
        inventoryPresenter.tracker.setPageName(VIEW_PAGE_NAME);
        inventoryPresenter.tracker.logScreenView(activity, "Summary");
    }

    /**
     * The presenter is destroyed before the base class tears down the fragment.
     */
    @Override
    public void onDestroy() {
        ((InventoryPresenter) presenter).destroy();
        super.onDestroy();
    }

    //endregion

    //region [Binding]

    @OnClick
    public void onClick(View view) {
        // Dispatches on the clicked view's id. List fields pass option entries built from the
        // matching reportData list, titled with getTitle, plus the current selection list from
        // state. Date fields pass records built from a tiers list, plus the stored range's
        // filterId, start and end.
        switch (view.getId()) {
            case R.id.clientsDropdownTextView: {
                InventoryPresenter inventoryPresenter = (InventoryPresenter) presenter;
                InventoryView presenterView = inventoryPresenter.view;
                presenterView.showClientList(inventoryPresenter.navigator,
                        inventoryPresenter.calculator.toEntries(inventoryPresenter.reportData.clients, presenterView.getTitle()),
                        inventoryPresenter.summaryData.items);
                break;
            }
            case R.id.statusDropdownTextView: {
                InventoryPresenter inventoryPresenter = (InventoryPresenter) presenter;
                InventoryView presenterView = inventoryPresenter.view;
                presenterView.showStatusList(inventoryPresenter.navigator,
                        inventoryPresenter.calculator.toEntries(inventoryPresenter.reportData.statuses, presenterView.getTitle()),
                        inventoryPresenter.summaryData.waivers);
                break;
            }
            case R.id.contriesTextView: {
                InventoryPresenter inventoryPresenter = (InventoryPresenter) presenter;
                InventoryView presenterView = inventoryPresenter.view;
                presenterView.showCountryList(inventoryPresenter.navigator,
                        inventoryPresenter.calculator.toEntries(inventoryPresenter.reportData.countries, presenterView.getTitle()),
                        inventoryPresenter.summaryData.summaryItems);
                break;
            }
            case R.id.dateRequestTextView: {
                InventoryPresenter inventoryPresenter = (InventoryPresenter) presenter;
                InventoryView presenterView = inventoryPresenter.view;
                Navigator navigator = inventoryPresenter.navigator;
                List list = inventoryPresenter.calculator.toRecords(inventoryPresenter.reportData.priceTiers);
                DateRange requestDate = inventoryPresenter.summaryData.requestDate;
                // The stored start and end are cast to String for the picker call.
                presenterView.showRequestDatePicker(navigator, list, requestDate.filterId, (String) requestDate.start, (String) requestDate.end);
                break;
            }
            case R.id.dateApprovedTextView: {
                InventoryPresenter inventoryPresenter = (InventoryPresenter) presenter;
                InventoryView presenterView = inventoryPresenter.view;
                Navigator navigator = inventoryPresenter.navigator;
                List list = inventoryPresenter.calculator.toRecords(inventoryPresenter.reportData.taxTiers);
                DateRange approvedDate = inventoryPresenter.summaryData.approvedDate;
                presenterView.showApprovedDatePicker(navigator, list, approvedDate.filterId, (String) approvedDate.start, (String) approvedDate.end);
                break;
            }
            case R.id.dateSubmittedTextView: {
                InventoryPresenter inventoryPresenter = (InventoryPresenter) presenter;
                InventoryView presenterView = inventoryPresenter.view;
                Navigator navigator = inventoryPresenter.navigator;
                List list = inventoryPresenter.calculator.toRecords(inventoryPresenter.reportData.rateTiers);
                DateRange submittedDate = inventoryPresenter.summaryData.submittedDate;
                presenterView.showSubmittedDatePicker(navigator, list, submittedDate.filterId, (String) submittedDate.start, (String) submittedDate.end);
                break;
            }
            // Clicks from any other view are ignored.
            default:
        }
    }

    /**
     * Persists the current state through the formatter, then openNavigator ends the screen with
     * RESULT_OK; edits made without Apply, including a Reset, are never saved.
     */
    @OnClick
    public void onApplyButtonClick() {
        InventoryPresenter inventoryPresenter = (InventoryPresenter) presenter;
        inventoryPresenter.formatter.save(inventoryPresenter.summaryData);
        inventoryPresenter.view.openNavigator(inventoryPresenter.navigator);
    }

    //endregion

    //region [Setup]

    @Override
    public void setClientCount(int count) {
        // A positive count shows the number_selected text, so 3 fills it with 3; zero or a
        // negative count clears the label instead of showing zero selected.
        if (count > 0) {
            clientsDropdownTextView.setText(getString(R.string.number_selected, count));
        } else {
            clientsDropdownTextView.setText("");
        }
    }

    @Override
    public void setStatusCount(int count) {
        if (count > 0) {
            statusDropdownTextView.setText(getString(R.string.number_selected, count));
        } else {
            statusDropdownTextView.setText("");
        }
    }

    /**
     * Each range setter fills its own date label (approved, request, submitted);
     * onActivityResult fills the same labels.
     */
    @Override
    public void setApprovedDateRange(String range) {
        dateApprovedTextView.setText(range);
    }

    @Override
    public void setRequestDateRange(String range) {
        dateRequestTextView.setText(range);
    }

    @Override
    public void setSubmittedDateRange(String range) {
        dateSubmittedTextView.setText(range);
    }

    @Override
    public void setCountryCount(int count) {
        if (count > 0) {
            contriesTextView.setText(getString(R.string.number_selected, count));
        } else {
            contriesTextView.setText("");
        }
    }

    //endregion

    //region [Navigation]

    @Override
    public void showClientList(Navigator navigator, List<ParcelableEntry> list, List<ParcelableEntry> selectedList) {
        // Request code 1 tells onActivityResult to replace the client selection; the fragment
        // itself is passed to the navigator with the options and the current picks.
        navigator.navigateToSearchField(REQUEST_FILTER, getActivity(), list, SelveNexFilterFragment.this, selectedList);
    }

    @Override
    public void showCountryList(Navigator navigator, List<ParcelableEntry> list, List<ParcelableEntry> selectedList) {
        navigator.navigateToSearchField(REQUEST_LIST_FILTER, getActivity(), list, SelveNexFilterFragment.this, selectedList);
    }

    @Override
    public void showStatusList(Navigator navigator, List<ParcelableEntry> list, List<ParcelableEntry> selectedList) {
        // Statuses use request code 2, matched by the second branch of onActivityResult.
        navigator.navigateToSearchField(REQUEST_DATE_FILTER, getActivity(), list, SelveNexFilterFragment.this, selectedList);
    }

    @Override
    public void showRequestDatePicker(Navigator navigator, List<ParcelableRecord> list, int storedDateId, String dateStart, String dateEnd) {
        // TextUtils.isEmpty is true for null and for "", so an unset bound reaches the picker as
        // null and only set bounds are converted with toUsDate.
        String formattedDateStart = !TextUtils.isEmpty(dateStart) ? DateUtils.toUsDate(dateStart) : null;
        String formattedDateEnd = !TextUtils.isEmpty(dateEnd) ? DateUtils.toUsDate(dateEnd) : null;
        // Request code 3 routes the picker's result to the request-date branch.
        navigator.navigateToDateRange(REQUEST_PRICE_FILTER, getContext(), list, SelveNexFilterFragment.this, storedDateId, formattedDateStart, formattedDateEnd);
    }

    /**
     * Same conversion as the request date; code 4 routes the result to the approved-date branch.
     */
    @Override
    public void showApprovedDatePicker(Navigator navigator, List<ParcelableRecord> list, int storedDateId, String dateStart, String dateEnd) {
        String formattedDateStart = !TextUtils.isEmpty(dateStart) ? DateUtils.toUsDate(dateStart) : null;
        String formattedDateEnd = !TextUtils.isEmpty(dateEnd) ? DateUtils.toUsDate(dateEnd) : null;
        navigator.navigateToDateRange(REQUEST_TOTAL_FILTER, getContext(), list, SelveNexFilterFragment.this, storedDateId, formattedDateStart, formattedDateEnd);
    }

    /**
     * Same conversion again; code 5 routes the result to the submitted-date branch.
     */
    @Override
    public void showSubmittedDatePicker(Navigator navigator, List<ParcelableRecord> list, int storedDateId, String dateStart, String dateEnd) {
        String formattedDateStart = !TextUtils.isEmpty(dateStart) ? DateUtils.toUsDate(dateStart) : null;
        String formattedDateEnd = !TextUtils.isEmpty(dateEnd) ? DateUtils.toUsDate(dateEnd) : null;
        navigator.navigateToDateRange(REQUEST_SUMMARY_FILTER, getContext(), list, SelveNexFilterFragment.this, storedDateId, formattedDateStart, formattedDateEnd);
    }

    /**
     * Used as the title argument when building option entries for the list pickers.
     */
    @Override
    public String getTitle() {
        return getString(R.string.check_all);
    }

    /**
     * Returns an empty RESULT_OK intent and finishes the host; when the fragment is detached,
     * getActivity is null and nothing happens.
     */
    @Override
    public void openNavigator(Navigator navigator) {
        Activity activity = getActivity();

        if (activity != null) {
            Intent intent = new Intent();
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    //endregion

    //region [Callback]

    @Override
    public void setListener(InventoryListView listener) {
        // Called by the host activity right after it builds the presenter; this is the only place
        // the field is assigned here.
        presenter = listener;
    }

    //endregion

    //region [Helpers]

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results change anything, so a cancelled picker leaves both state and
        // labels as they were.
        super.onActivityResult(requestCode, resultCode, data);

        //update controller
        if (resultCode == Activity.RESULT_OK) {
            // List results replace the selection wholesale, clearing before addAll so earlier
            // picks do not pile up, and the label shows the new size. A list code without the
            // selected_filed_list extra matches no branch and is ignored.
            if (data.hasExtra("selected_filed_list") && requestCode == REQUEST_FILTER) {
                ArrayList<ParcelableEntry> selectedList = data.getParcelableArrayListExtra("selected_filed_list");
                InventoryPresenter inventoryPresenter = (InventoryPresenter) presenter;
                inventoryPresenter.summaryData.items.clear();
                inventoryPresenter.summaryData.items.addAll(selectedList);
                inventoryPresenter.view.setClientCount(inventoryPresenter.summaryData.items.size());
            } else if (data.hasExtra("selected_filed_list") && requestCode == REQUEST_DATE_FILTER) {
                ArrayList<ParcelableEntry> selectedList = data.getParcelableArrayListExtra("selected_filed_list");
                InventoryPresenter inventoryPresenter = (InventoryPresenter) presenter;
                inventoryPresenter.summaryData.waivers.clear();
                inventoryPresenter.summaryData.waivers.addAll(selectedList);
                inventoryPresenter.view.setStatusCount(inventoryPresenter.summaryData.waivers.size());
            } else if (data.hasExtra("selected_filed_list") && requestCode == REQUEST_LIST_FILTER) {
                ArrayList<ParcelableEntry> selectedList = data.getParcelableArrayListExtra("selected_filed_list");
                InventoryPresenter inventoryPresenter = (InventoryPresenter) presenter;
                inventoryPresenter.summaryData.summaryItems.clear();
                inventoryPresenter.summaryData.summaryItems.addAll(selectedList);
                inventoryPresenter.view.setCountryCount(inventoryPresenter.summaryData.summaryItems.size());
            } else if (requestCode == REQUEST_PRICE_FILTER) {
                // The label shows the picker's strings as returned, so dateStart S and dateEnd E
                // read "S - E", while state keeps their toIsoDate versions; a missing string
                // formats as "null".
                DateRange dateRange = parseDateRange(data);
                InventoryPresenter inventoryPresenter = (InventoryPresenter) presenter;
                inventoryPresenter.view.setRequestDateRange(String.format("%s - %s", (String) dateRange.start, (String) dateRange.end));
                DateRange requestDate = inventoryPresenter.summaryData.requestDate;
                // The filterId is kept so that reopening this picker passes it back as
                // storedDateId.
                requestDate.filterId = dateRange.filterId;
                requestDate.start = DateUtils.toIsoDate((String) dateRange.start);
                inventoryPresenter.summaryData.requestDate.end = DateUtils.toIsoDate((String) dateRange.end);
            } else if (requestCode == REQUEST_TOTAL_FILTER) {
                DateRange dateRange = parseDateRange(data);
                InventoryPresenter inventoryPresenter = (InventoryPresenter) presenter;
                inventoryPresenter.view.setApprovedDateRange(String.format("%s - %s", (String) dateRange.start, (String) dateRange.end));
                DateRange approvedDate = inventoryPresenter.summaryData.approvedDate;
                approvedDate.filterId = dateRange.filterId;
                approvedDate.start = DateUtils.toIsoDate((String) dateRange.start);
                inventoryPresenter.summaryData.approvedDate.end = DateUtils.toIsoDate((String) dateRange.end);
            } else if (requestCode == REQUEST_SUMMARY_FILTER) {
                DateRange dateRange = parseDateRange(data);
                InventoryPresenter inventoryPresenter = (InventoryPresenter) presenter;
                inventoryPresenter.view.setSubmittedDateRange(String.format("%s - %s", (String) dateRange.start, (String) dateRange.end));
                DateRange submittedDate = inventoryPresenter.summaryData.submittedDate;
                submittedDate.filterId = dateRange.filterId;
                submittedDate.start = DateUtils.toIsoDate((String) dateRange.start);
                inventoryPresenter.summaryData.submittedDate.end = DateUtils.toIsoDate((String) dateRange.end);
            }
        }
    }

    /**
     * A missing dateId becomes -1, and a missing start or end string becomes null.
     */
    public final DateRange parseDateRange(Intent data) {
        String dateStart = data.getStringExtra("dateStart");
        String dateEnd = data.getStringExtra("dateEnd");
        int dateId = data.getIntExtra("dateId", -1);

        return new DateRange(dateId, dateStart, dateEnd);
    }

    //endregion
}

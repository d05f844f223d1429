package com.talbelix.parkstreet.view.arreports.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.feed.NamedOption;
import app.feed.model.ParcelableEntry;
import app.feed.model.ParcelableRecord;

import cylanex.CylaNexPresenter;
import cylanex.CylaNexView;
import cylanex.SelectionRunnable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.utils.CustomSpinner;
import com.parkstreet.R;

import java.util.ArrayList;
import java.util.List;

import presentation.base.BaseFragment;

/**
 * The filter screen. Each row opens a picker through the navigator, and the result comes back in
 * onActivityResult. The presenter arrives through showData, not the constructor.
 */
public class ArAdvanceFilterFragment extends BaseFragment implements CylaNexView {
    @BindView(R.id.sortByDropdown)
    public CustomSpinner sortByDropdown;
    @BindView(R.id.stateTextview)
    public TextView stateTextview;
    @BindView(R.id.invoiceStatusTextView)
    public TextView invoiceStatusTextView;
    @BindView(R.id.invoiceDateTextView)
    public TextView invoiceDateTextView;
    @BindView(R.id.dueDateTextView)
    public TextView dueDateTextView;
    @BindView(R.id.customerTextview)
    public TextView customerTextview;
    @BindView(R.id.customerTypeTextview)
    public TextView customerTypeTextview;
    @BindView(R.id.delinquencyTextview)
    public TextView delinquencyTextview;
    @BindView(R.id.confirmPaymentTextview)
    public TextView confirmPaymentTextview;
    @BindView(R.id.delinquencyReportDateTextview)
    public TextView delinquencyReportDateTextview;
    @BindView(R.id.isInvoiceNoNoteSwitch)
    public SwitchCompat noNotesCheckBox;
    @BindView(R.id.isInvoiceExcemptSwitch)
    public SwitchCompat exemptsFromArCheckBox;
    @BindView(R.id.isResolutionInProgressSwitch)
    public SwitchCompat resolutionCheckBox;
    public Unbinder unbinder;
    /**
     * This stays null until showData runs. onViewCreated, onStart and onDestroy dereference it.
     */
    public CylaNexPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false because the fragment manager attaches the layout to the container itself.
        View layout = inflater.inflate(R.layout.fragment_ar_report_advance_filter, container, false);
        // The unbinder is kept so onDestroyView can release these views.
        unbinder = ButterKnife.bind(this, layout);
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // start runs only after binding, so the presenter can already use the view fields.
        presenter.load();
    }

    @OnClick
    public void onClick(View view) {
        // Every id here must also get a click listener in the view binding. A row missing from
        // either place does nothing when clicked.
        switch (view.getId()) {
            case R.id.applyButton:
                presenter.saveFilters();
                break;
            case R.id.stateTextview:
                presenter.openStatementDetails();
                break;
            case R.id.invoiceStatusTextView:
                presenter.openPaymentDetails();
                break;
            case R.id.invoiceDateTextView:
                presenter.openCreditFilter();
                break;
            case R.id.dueDateTextView:
                presenter.openOverdueFilter();
                break;
            case R.id.customerTextview:
                presenter.openOverdueDetails();
                break;
            case R.id.customerTypeTextview:
                presenter.openTransactions();
                break;
            case R.id.delinquencyTextview:
                presenter.openAdjustmentDetails();
                break;
            case R.id.confirmPaymentTextview:
                presenter.openCreditDetails();
                break;
            case R.id.delinquencyReportDateTextview:
                presenter.openDateFilter();
                break;
        }
    }

    /**
     * The activity calls this to hand over its presenter.
     */
    @Override
    public void showData(CylaNexPresenter presentable) {
        presenter = (CylaNexPresenter) presentable;
    }

    @Override
    public void onDestroyView() {
        // Runs before super. Afterwards every bound field is null, so view setters must not be
        // called until the view is recreated.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Does nothing once detached. When attached, it always reports RESULT_OK with an empty
        // intent.
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent();
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The screen is tracked on every start, not only the first, and the class's simple name is
        // used as the screen name.
        presenter.trackScreen(getActivity(), this.getClass().getSimpleName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current filter as it was.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Request codes pair with the navigate calls below. 1 is showAltDateFilter, 2
        // showDateRangeFilter, 3 showPeriodFilter, 4 showStatementList, 5 showPaymentList, 6
        // showCurrentList, 7 showOverdueList, 8 showAdjustmentList, 9 showCreditList.
        if (requestCode == 1) {
            presenter.restorePeriodFilter(data);
        } else if (requestCode == 2) {
            presenter.restoreAltDateFilter(data);
        } else if (requestCode == 3) {
            presenter.restoreDateFilter(data);
        } else if (requestCode == 4) {
            // Without the "selected_filed_list" extra, the selection stays unchanged. The key must
            // match the picker's spelling exactly.
            if (data.hasExtra("selected_filed_list")) {
                ArrayList<ParcelableEntry> entries = data.getParcelableArrayListExtra("selected_filed_list");
                presenter.setCurrentItems(entries);
            }
        } else if (requestCode == 5) {
            if (data.hasExtra("selected_filed_list")) {
                ArrayList<ParcelableEntry> entries = data.getParcelableArrayListExtra("selected_filed_list");
                presenter.setReceipts(entries);
            }
        } else if (requestCode == 6) {
            if (data.hasExtra("selected_filed_list")) {
                ArrayList<ParcelableEntry> entries = data.getParcelableArrayListExtra("selected_filed_list");
                presenter.setOverdueItems(entries);
            }
        } else if (requestCode == 7) {
            if (data.hasExtra("selected_filed_list")) {
                ArrayList<ParcelableEntry> entries = data.getParcelableArrayListExtra("selected_filed_list");
                presenter.setBills(entries);
            }
        } else if (requestCode == 8) {
            if (data.hasExtra("selected_filed_list")) {
                ArrayList<ParcelableEntry> entries = data.getParcelableArrayListExtra("selected_filed_list");
                presenter.setAdjustments(entries);
            }
        } else if (requestCode == 9) {
            if (data.hasExtra("selected_filed_list")) {
                ArrayList<ParcelableEntry> entries = data.getParcelableArrayListExtra("selected_filed_list");
                presenter.setDeposits(entries);
            }
        }
    }

    /**
     * Both ends are required. If either is empty, the row is blanked. Given from "A" and to "B",
     * it shows "A - B". This one fills the due date row.
     */
    @Override
    public void setPeriodDateRange(String from, String to) {
        if (TextUtils.isEmpty(from) || TextUtils.isEmpty(to)) {
            dueDateTextView.setText(null);
        } else {
            dueDateTextView.setText(String.format("%s - %s", from, to));
        }
    }

    /**
     * Code 3, answered by restoreDateFilter.
     */
    @Override
    public void showPeriodFilter(Navigator navigator, List<ParcelableRecord> items, int selectedIndex, String startDate, String endDate) {
        navigator.navigateToDateRange(3, getActivity(), items, this, selectedIndex, startDate, endDate);
    }

    /**
     * Code 2, answered by restoreAltDateFilter.
     */
    @Override
    public void showDateFilter(Navigator navigator, List<ParcelableRecord> items, int selectedIndex, String startDate, String endDate) {
        navigator.navigateToDateRange(2, getActivity(), items, this, selectedIndex, startDate, endDate);
    }

    /**
     * Fills the delinquency report date row, with the same rule as setPeriodDateRange.
     */
    @Override
    public void setFilterDateRange(String from, String to) {
        if (TextUtils.isEmpty(from) || TextUtils.isEmpty(to)) {
            delinquencyReportDateTextview.setText(null);
        } else {
            delinquencyReportDateTextview.setText(String.format("%s - %s", from, to));
        }
    }

    /**
     * Fills the invoice date row, with the same rule as setPeriodDateRange.
     */
    @Override
    public void setCurrentDateRange(String from, String to) {
        if (TextUtils.isEmpty(from) || TextUtils.isEmpty(to)) {
            invoiceDateTextView.setText(null);
        } else {
            invoiceDateTextView.setText(String.format("%s - %s", from, to));
        }
    }

    @Override
    public void showCurrentList(Navigator navigator, List<ParcelableEntry> items, List<ParcelableEntry> selectedItems) {
        navigator.navigateToSearchField(6, getActivity(), items, this, selectedItems);
    }

    @Override
    public void showStatementList(Navigator navigator, List<ParcelableEntry> items, List<ParcelableEntry> selectedItems) {
        navigator.navigateToSearchField(4, getActivity(), items, this, selectedItems);
    }

    @Override
    public void setReceiptCount(int size) {
        setSelectionCount(invoiceStatusTextView, size);
    }

    @Override
    public String getCompanyId() {
        return getString(R.string.check_all);
    }

    /**
     * Code 1, answered by restorePeriodFilter.
     */
    @Override
    public void showAltDateFilter(Navigator navigator, List<ParcelableRecord> items, int selectedIndex, String startDate, String endDate) {
        navigator.navigateToDateRange(1, getActivity(), items, this, selectedIndex, startDate, endDate);
    }

    @Override
    public void showOverdueList(Navigator navigator, List<ParcelableEntry> items, List<ParcelableEntry> selectedItems) {
        navigator.navigateToSearchField(7, getActivity(), items, this, selectedItems);
    }

    @Override
    public void setAdjustmentCount(int size) {
        setSelectionCount(confirmPaymentTextview, size);
    }

    @Override
    public void setBillCount(int size) {
        setSelectionCount(delinquencyTextview, size);
    }

    @Override
    public void setOverdueCount(int size) {
        setSelectionCount(customerTextview, size);
    }

    @Override
    public void setCreditCount(int size) {
        setSelectionCount(customerTypeTextview, size);
    }

    @Override
    public void setPaymentCount(int size) {
        setSelectionCount(stateTextview, size);
    }

    /**
     * A size of 0 or less clears the text. A size of 3 shows number_selected formatted with 3.
     */
    public final void setSelectionCount(TextView view, int size) {
        if (size > 0) {
            view.setText(getString(R.string.number_selected, size));
        } else {
            view.setText("");
        }
    }

    @Override
    public void showPaymentList(Navigator navigator, List<ParcelableEntry> items, List<ParcelableEntry> selectedItems) {
        navigator.navigateToSearchField(5, getActivity(), items, this, selectedItems);
    }

    @Override
    public void showAdjustmentList(Navigator navigator, List<ParcelableEntry> items, List<ParcelableEntry> selectedItems) {
        navigator.navigateToSearchField(8, getActivity(), items, this, selectedItems);
    }

    @Override
    public void showCreditList(Navigator navigator, List<ParcelableEntry> items, List<ParcelableEntry> selectedItems) {
        navigator.navigateToSearchField(9, getActivity(), items, this, selectedItems);
    }

    /**
     * The three mode flags map onto the three switches: summary mode to no notes, expanded to
     * exempt from AR, and multi-currency to resolution in progress.
     */
    @Override
    public void setSummaryMode(boolean summaryMode) {
        noNotesCheckBox.setChecked(summaryMode);
    }

    @Override
    public boolean isSummaryMode() {
        return noNotesCheckBox.isChecked();
    }

    @Override
    public void setExpanded(boolean expanded) {
        exemptsFromArCheckBox.setChecked(expanded);
    }

    @Override
    public boolean isExpanded() {
        return exemptsFromArCheckBox.isChecked();
    }

    @Override
    public void setMultiCurrency(boolean multiCurrency) {
        resolutionCheckBox.setChecked(multiCurrency);
    }

    @Override
    public boolean isMultiCurrency() {
        return resolutionCheckBox.isChecked();
    }

    @Override
    public void showPeriods(List<NamedOption> periods) {
        // The period options fill the sort-by dropdown.
        sortByDropdown.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item, periods));
    }

    @Override
    public int getSelectedPeriodIndex() {
        return sortByDropdown.getSelectedItemPosition();
    }

    @Override
    public void setSelectedPeriod(int index) {
        // The selection is posted to the spinner's queue, so it runs after the current pass, such
        // as an adapter set just before, and not immediately.
        sortByDropdown.post(new SelectionRunnable(this, index));
    }
}

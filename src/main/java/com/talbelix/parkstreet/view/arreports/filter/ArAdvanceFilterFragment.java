/*
 * Renders the advanced AR filter form and forwards user actions to a CylaNexPresenter, which the
 * host activity supplies through showData. Tapping a row calls a presenter open method, and the
 * presenter answers with a show method here that starts a picker under a request code. The
 * picker's result returns through onActivityResult into a presenter restore or set call. The
 * presenter fills the form through the set methods and reads the sort index and the switches back.
 * Apply calls saveFilters, and finish returns RESULT_OK to the host.
 */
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
     * Set only by showData. It stays null until the activity calls that, and every lifecycle and
     * click path here dereferences it.
     */
    public CylaNexPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View layout = inflater.inflate(R.layout.fragment_ar_report_advance_filter, container, false);
        // Kept so onDestroyView can release the bound views and click listeners.
        unbinder = ButterKnife.bind(this, layout);
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts after binding, so any setter the presenter calls during load finds its
        // views in place.
        presenter.load();
    }

    @OnClick
    public void onClick(View view) {
        // The view id picks the presenter call. An id with no case is ignored.
        switch (view.getId()) {
            case R.id.applyButton:
                presenter.saveFilters();
                break;
            case R.id.stateTextview:
                presenter.openStates();
                break;
            case R.id.invoiceStatusTextView:
                presenter.openInvoiceStatuses();
                break;
            case R.id.invoiceDateTextView:
                presenter.openInvoiceDateFilter();
                break;
            case R.id.dueDateTextView:
                presenter.openDueDateFilter();
                break;
            case R.id.customerTextview:
                presenter.openCustomers();
                break;
            case R.id.customerTypeTextview:
                presenter.openCustomerTypes();
                break;
            case R.id.delinquencyTextview:
                presenter.openDelinquencies();
                break;
            case R.id.confirmPaymentTextview:
                presenter.openConfirmPayments();
                break;
            case R.id.delinquencyReportDateTextview:
                presenter.openDelinquencyReportDateFilter();
                break;
        }
    }

    @Override
    public void showData(CylaNexPresenter presentable) {
        // Called from the activity's onCreate with the presenter it just built. This is the only
        // place the field is assigned.
        presenter = (CylaNexPresenter) presentable;
    }

    @Override
    public void onDestroyView() {
        // unbind nulls every bound view field, so the set methods must not be called after this
        // point.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The presenter is destroyed with the fragment, not with its view, so it survives the view
        // being rebuilt while the fragment lives.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void finish() {
        // getActivity is null once the fragment is detached, and then nothing happens. Otherwise
        // the host gets RESULT_OK with an empty intent and closes.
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
        // Each start reports the screen under the class's simple name, ArAdvanceFilterFragment.
        presenter.trackScreen(getActivity(), this.getClass().getSimpleName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker leaves the current filters as they were.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Request codes pair with the navigate calls below. 1 is showInvoiceDateFilter, 2
        // showDueDateFilter, 3 showDelinquencyReportDateFilter, 4 showStateList, 5
        // showInvoiceStatusList, 6 showCustomerList, 7 showCustomerTypeList, 8 showDelinquencyList,
        // 9 showConfirmPaymentList.
        if (requestCode == 1) {
            presenter.restoreInvoiceDateFilter(data);
        } else if (requestCode == 2) {
            presenter.restoreDueDateFilter(data);
        } else if (requestCode == 3) {
            presenter.restoreDelinquencyReportDateFilter(data);
        } else if (requestCode == 4) {
            // For the list pickers, a result without the selected_filed_list extra is ignored,
            // leaving that selection unchanged.
            if (data.hasExtra("selected_filed_list")) {
                ArrayList<ParcelableEntry> entries = data.getParcelableArrayListExtra("selected_filed_list");
                presenter.setStates(entries);
            }
        } else if (requestCode == 5) {
            if (data.hasExtra("selected_filed_list")) {
                ArrayList<ParcelableEntry> entries = data.getParcelableArrayListExtra("selected_filed_list");
                presenter.setInvoiceStatuses(entries);
            }
        } else if (requestCode == 6) {
            if (data.hasExtra("selected_filed_list")) {
                ArrayList<ParcelableEntry> entries = data.getParcelableArrayListExtra("selected_filed_list");
                presenter.setCustomers(entries);
            }
        } else if (requestCode == 7) {
            if (data.hasExtra("selected_filed_list")) {
                ArrayList<ParcelableEntry> entries = data.getParcelableArrayListExtra("selected_filed_list");
                presenter.setCustomerTypes(entries);
            }
        } else if (requestCode == 8) {
            if (data.hasExtra("selected_filed_list")) {
                ArrayList<ParcelableEntry> entries = data.getParcelableArrayListExtra("selected_filed_list");
                presenter.setDelinquencies(entries);
            }
        } else if (requestCode == 9) {
            if (data.hasExtra("selected_filed_list")) {
                ArrayList<ParcelableEntry> entries = data.getParcelableArrayListExtra("selected_filed_list");
                presenter.setConfirmPayments(entries);
            }
        }
    }

    @Override
    public void setDueDateRange(String from, String to) {
        // Both ends must be non-empty. From "start" and to "end" shows "start - end", while a null
        // or empty end clears the row.
        if (TextUtils.isEmpty(from) || TextUtils.isEmpty(to)) {
            dueDateTextView.setText(null);
        } else {
            dueDateTextView.setText(String.format("%s - %s", from, to));
        }
    }

    /**
     * Code 3, answered by restoreDelinquencyReportDateFilter.
     */
    @Override
    public void showDelinquencyReportDateFilter(Navigator navigator, List<ParcelableRecord> items, int selectedIndex, String startDate, String endDate) {
        // All three date rows use the same date range picker. Only the request code tells
        // onActivityResult which restore call to make.
        navigator.navigateToDateRange(3, getActivity(), items, this, selectedIndex, startDate, endDate);
    }

    /**
     * Code 2, answered by restoreDueDateFilter.
     */
    @Override
    public void showDueDateFilter(Navigator navigator, List<ParcelableRecord> items, int selectedIndex, String startDate, String endDate) {
        navigator.navigateToDateRange(2, getActivity(), items, this, selectedIndex, startDate, endDate);
    }

    /**
     * Fills the delinquency report date row, with the same rule as setDueDateRange.
     */
    @Override
    public void setDelinquencyReportDateRange(String from, String to) {
        if (TextUtils.isEmpty(from) || TextUtils.isEmpty(to)) {
            delinquencyReportDateTextview.setText(null);
        } else {
            delinquencyReportDateTextview.setText(String.format("%s - %s", from, to));
        }
    }

    /**
     * Fills the invoice date row, with the same rule as setDueDateRange.
     */
    @Override
    public void setInvoiceDateRange(String from, String to) {
        if (TextUtils.isEmpty(from) || TextUtils.isEmpty(to)) {
            invoiceDateTextView.setText(null);
        } else {
            invoiceDateTextView.setText(String.format("%s - %s", from, to));
        }
    }

    @Override
    public void showCustomerList(Navigator navigator, List<ParcelableEntry> items, List<ParcelableEntry> selectedItems) {
        // Search-field pickers receive the full list and the current selection. The chosen entries
        // come back under selected_filed_list, here with code 6 into setCustomers.
        navigator.navigateToSearchField(6, getActivity(), items, this, selectedItems);
    }

    @Override
    public void showStateList(Navigator navigator, List<ParcelableEntry> items, List<ParcelableEntry> selectedItems) {
        // Code 4, answered by setStates.
        navigator.navigateToSearchField(4, getActivity(), items, this, selectedItems);
    }

    @Override
    public void setInvoiceStatusCount(int size) {
        // All six count setters share setSelectionCount, so each row shows either a count or
        // nothing.
        setSelectionCount(invoiceStatusTextView, size);
    }

    @Override
    public String getTitle() {
        // Supplies the localised check-all label to callers that ask the view for a title.
        return getString(R.string.check_all);
    }

    /**
     * Code 1, answered by restoreInvoiceDateFilter.
     */
    @Override
    public void showInvoiceDateFilter(Navigator navigator, List<ParcelableRecord> items, int selectedIndex, String startDate, String endDate) {
        navigator.navigateToDateRange(1, getActivity(), items, this, selectedIndex, startDate, endDate);
    }

    @Override
    public void showCustomerTypeList(Navigator navigator, List<ParcelableEntry> items, List<ParcelableEntry> selectedItems) {
        // Code 7, answered by setCustomerTypes.
        navigator.navigateToSearchField(7, getActivity(), items, this, selectedItems);
    }

    @Override
    public void setConfirmPaymentCount(int size) {
        setSelectionCount(confirmPaymentTextview, size);
    }

    @Override
    public void setDelinquencyCount(int size) {
        setSelectionCount(delinquencyTextview, size);
    }

    @Override
    public void setCustomerCount(int size) {
        setSelectionCount(customerTextview, size);
    }

    @Override
    public void setCustomerTypeCount(int size) {
        setSelectionCount(customerTypeTextview, size);
    }

    @Override
    public void setStateCount(int size) {
        setSelectionCount(stateTextview, size);
    }

    public final void setSelectionCount(TextView view, int size) {
        // A size of 3 shows number_selected formatted with 3. Zero or a negative size clears the
        // text instead of showing a zero count.
        if (size > 0) {
            view.setText(getString(R.string.number_selected, size));
        } else {
            view.setText("");
        }
    }

    @Override
    public void showInvoiceStatusList(Navigator navigator, List<ParcelableEntry> items, List<ParcelableEntry> selectedItems) {
        // Code 5, answered by setInvoiceStatuses.
        navigator.navigateToSearchField(5, getActivity(), items, this, selectedItems);
    }

    @Override
    public void showDelinquencyList(Navigator navigator, List<ParcelableEntry> items, List<ParcelableEntry> selectedItems) {
        // Code 8, answered by setDelinquencies.
        navigator.navigateToSearchField(8, getActivity(), items, this, selectedItems);
    }

    @Override
    public void showConfirmPaymentList(Navigator navigator, List<ParcelableEntry> items, List<ParcelableEntry> selectedItems) {
        // Code 9, answered by setConfirmPayments.
        navigator.navigateToSearchField(9, getActivity(), items, this, selectedItems);
    }

    /**
     * The three flags map onto the three switches: no notes, exempt from AR and resolution in
     * progress.
     */
    @Override
    public void setNoNotes(boolean checked) {
        // No listener is bound to the switches, so toggling one does not notify the presenter.
        // Their state is only read when the presenter calls the is methods.
        noNotesCheckBox.setChecked(checked);
    }

    @Override
    public boolean isNoNotes() {
        return noNotesCheckBox.isChecked();
    }

    @Override
    public void setExemptFromAr(boolean checked) {
        exemptsFromArCheckBox.setChecked(checked);
    }

    @Override
    public boolean isExemptFromAr() {
        return exemptsFromArCheckBox.isChecked();
    }

    @Override
    public void setResolutionInProgress(boolean checked) {
        resolutionCheckBox.setChecked(checked);
    }

    @Override
    public boolean isResolutionInProgress() {
        return resolutionCheckBox.isChecked();
    }

    /**
     * ArrayAdapter shows each option through its toString, inside the simple_spinner_item layout.
     */
    @Override
    public void showSortOptions(List<NamedOption> sortOptions) {
        // The sort options fill the sort-by dropdown.
        sortByDropdown.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item, sortOptions));
    }

    @Override
    public int getSelectedSortIndex() {
        // Returns the spinner's position, which is -1 (INVALID_POSITION) when nothing is selected,
        // for example before any options are set.
        return sortByDropdown.getSelectedItemPosition();
    }

    @Override
    public void setSelectedSort(int index) {
        // The selection is posted to the spinner's message queue instead of applied directly, so
        // it runs after the current call returns. The work itself is done by SelectionRunnable.
        sortByDropdown.post(new SelectionRunnable(this, index));
    }
}

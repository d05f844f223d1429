/*
 * Sits between the filter layout and SalesInvoiceSummaryPresenter: user input goes to presenter
 * setters and open calls, and the presenter answers through the view methods that fill the
 * spinners, counts and date text or open a picker. showData must hand over the presenter before
 * onViewCreated, because loadData and every later handler use it without a null check. Pickers are
 * started with request codes 1 to 10, and onActivityResult routes results by the same codes. close
 * reports success to the host activity and finishes it.
 */
package com.talbelix.parkstreet.view.salesinvoice.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.utils.CustomSpinner;
import com.parkstreet.R;

import java.util.ArrayList;
import java.util.List;

import app.feed.NamedOption;
import app.feed.model.ParcelableEntry;
import app.feed.model.ParcelableRecord;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import presentation.base.BaseFragment;
import salesinvoice.filter.SalesInvoiceSummaryPresenter;
import salesinvoice.filter.SalesInvoiceSummaryView;

/**
 * The sales invoice advanced filter: sort order, case conversion, samples, the invoice date range
 * and nine multi-select lists (customer, customer type, licensed state, national account, state
 * distribution group, inventory product, brand, sub-brand, sub-brand product). Each list opens
 * the shared picker with its own request code; the choice comes back in onActivityResult.
 * Views are bound by AdvanceFilterFragment_ViewBinding.
 */
public class AdvanceFilterFragment extends BaseFragment implements SalesInvoiceSummaryView {

    /**
     * Key of the extra holding the picker's chosen entries; a result without it changes no filter.
     */
    private static final String SELECTED = "selected_filed_list";

    public CustomSpinner sortByDropdown;
    public CustomSpinner caseConversionDropdown;
    public Button applyButton;
    public TextView customerTextview;
    public TextView dateRangeTextView;
    public TextView customerTypeTextview;
    public TextView licensedTypeTextview;
    public TextView nationalAccountTextview;
    public TextView stateDistributorTextview;
    public TextView inventoryTextview;
    public TextView brandTextview;
    public TextView subBrandTextview;
    public SwitchCompat sampleCheckBox;
    public TextView subBrandProductTextview;

    /**
     * Set only through showData; nothing here checks it for null, so every lifecycle method and
     * handler fails if showData has not run first.
     */
    public SalesInvoiceSummaryPresenter presenter;
    public Unbinder unbinder;
    /**
     * Replaced whole by showSortOptions, together with the spinner's adapter, so an index here is
     * the position onSortByItemSelected receives.
     */
    public List<NamedOption> sortOptions = new ArrayList<>();
    /**
     * Replaced whole by showCaseConversions; indexes line up with onCaseConversionItemSelected
     * positions the same way.
     */
    public List<NamedOption> caseConversions = new ArrayList<>();

    @Override
    public void showData(SalesInvoiceSummaryPresenter data) {
        presenter = data;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sales_invoice_advance_filter, container, false);
        // The Unbinder is kept so onDestroyView can release the bindings made here.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the bound views exist, so whatever the presenter pushes back has views to
        // fill.
        presenter.loadData();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.trackScreenView(getActivity(), getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        // Bindings are released with the view, while the presenter lives on until onDestroy, so it
        // can outlast a recreated view.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The presenter is destroyed only when the fragment itself goes, not when just its view is
        // torn down.
        presenter.destroy();
        super.onDestroy();
    }

    /** The position among the options: the spinner's prompt row is left out (see CustomSpinner.getSelectedItemPosition). */
    public void onSortByItemSelected(int position) {
        // A position outside the list, such as -1 or 3 with three options, sends null to the
        // presenter; with options [A, B], position 1 sends B's id.
        presenter.setSortOrder(position >= 0 && position < sortOptions.size() ? sortOptions.get(position).getId() : null);
    }

    public void onCaseConversionItemSelected(int position) {
        // Same range rule as the sort order: a position outside caseConversions sends null.
        presenter.setCaseConversion(position >= 0 && position < caseConversions.size() ? caseConversions.get(position).getId() : null);
    }

    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        presenter.setSample(isChecked);
    }

    /**
     * One handler for every clickable filter row; an id not listed here is ignored.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.applyButton) {
            presenter.apply();
        } else if (id == R.id.dateRangeTextView) {
            presenter.openDateRange();
        } else if (id == R.id.customerTextview) {
            presenter.openCustomers();
        } else if (id == R.id.customerTypeTextview) {
            presenter.openCustomerTypes();
        } else if (id == R.id.licensedTypeTextview) {
            presenter.openLicensedTypes();
        } else if (id == R.id.nationalAccountTextview) {
            presenter.openNationalAccounts();
        } else if (id == R.id.stateDistributorTextview) {
            presenter.openStateDistributors();
        } else if (id == R.id.inventoryTextview) {
            presenter.openInventoryProducts();
        } else if (id == R.id.brandTextview) {
            presenter.openBrands();
        } else if (id == R.id.subBrandTextview) {
            presenter.openSubBrands();
        } else if (id == R.id.subBrandProductTextview) {
            presenter.openSubBrandProducts();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a result with no intent leaves every filter as it was.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // Code 1 is the date picker from openDatePicker; its result is handed over whole and needs
        // no SELECTED list, so it is handled before that check.
        if (requestCode == 1) {
            presenter.restoreDateRange(data);
            return;
        }
        if (!data.hasExtra(SELECTED)) {
            return;
        }
        // The list is passed to the presenter as read from the intent.
        ArrayList<ParcelableEntry> selected = data.getParcelableArrayListExtra(SELECTED);
        // Codes 2 to 10 match the openXPicker methods below, one per list; any other code is
        // dropped.
        switch (requestCode) {
            case 2:
                presenter.setCustomers(selected);
                break;
            case 3:
                presenter.setCustomerTypes(selected);
                break;
            case 4:
                presenter.setLicensedTypes(selected);
                break;
            case 5:
                presenter.setNationalAccounts(selected);
                break;
            case 6:
                presenter.setStateDistributors(selected);
                break;
            case 7:
                presenter.setInventoryProducts(selected);
                break;
            case 8:
                presenter.setBrands(selected);
                break;
            case 9:
                presenter.setSubBrands(selected);
                break;
            case 10:
                presenter.setSubBrandProducts(selected);
                break;
            default:
                break;
        }
    }

    @Override
    public void showSortOptions(List<NamedOption> values) {
        // null becomes an empty list so the range checks in onSortByItemSelected still work; the
        // spinner gets a fresh adapter each time.
        sortOptions = values == null ? new ArrayList<>() : values;
        sortByDropdown.setAdapter(spinnerAdapter(sortOptions));
    }

    @Override
    public void showCaseConversions(List<NamedOption> values) {
        // Same null rule as the sort options.
        caseConversions = values == null ? new ArrayList<>() : values;
        caseConversionDropdown.setAdapter(spinnerAdapter(caseConversions));
    }

    @Override
    public void setSelectedSortOrder(int position) {
        // post queues the selection on the spinner's message queue, so it runs after the current
        // work, such as setting a new adapter.
        sortByDropdown.post(() -> sortByDropdown.setSelection(position));
    }

    @Override
    public void setSelectedCaseConversion(int position) {
        // Queued the same way as the sort order selection.
        caseConversionDropdown.post(() -> caseConversionDropdown.setSelection(position));
    }

    @Override
    public void setSample(boolean selected) {
        sampleCheckBox.setChecked(selected);
    }

    @Override
    public void showCustomerCount(int count) {
        // Each count method fills its row through setCountText, so zero clears the row.
        setCountText(customerTextview, count);
    }

    @Override
    public void showCustomerTypeCount(int count) {
        setCountText(customerTypeTextview, count);
    }

    @Override
    public void showLicensedTypeCount(int count) {
        setCountText(licensedTypeTextview, count);
    }

    @Override
    public void showNationalAccountCount(int count) {
        setCountText(nationalAccountTextview, count);
    }

    @Override
    public void showStateDistributorCount(int count) {
        setCountText(stateDistributorTextview, count);
    }

    @Override
    public void showInventoryProductCount(int count) {
        setCountText(inventoryTextview, count);
    }

    @Override
    public void showBrandCount(int count) {
        setCountText(brandTextview, count);
    }

    @Override
    public void showSubBrandCount(int count) {
        setCountText(subBrandTextview, count);
    }

    @Override
    public void showSubBrandProductCount(int count) {
        setCountText(subBrandProductTextview, count);
    }

    @Override
    public void setDateRange(String dateStart, String dateEnd) {
        // Both ends are needed: ("a", "b") shows "a - b", while an empty or null end clears the
        // text.
        if (!TextUtils.isEmpty(dateStart) && !TextUtils.isEmpty(dateEnd)) {
            dateRangeTextView.setText(String.format("%s - %s", dateStart, dateEnd));
        } else {
            dateRangeTextView.setText(null);
        }
    }

    @Override
    public void openCustomerPicker(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selectedOptions) {
        // Code 2 must match case 2 in onActivityResult; this fragment is passed so the result
        // comes back to it.
        navigator.navigateToSearchField(2, getActivity(), options, this, selectedOptions);
    }

    @Override
    public void openCustomerTypePicker(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selectedOptions) {
        navigator.navigateToSearchField(3, getActivity(), options, this, selectedOptions);
    }

    @Override
    public void openLicensedTypePicker(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selectedOptions) {
        navigator.navigateToSearchField(4, getActivity(), options, this, selectedOptions);
    }

    @Override
    public void openNationalAccountPicker(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selectedOptions) {
        navigator.navigateToSearchField(5, getActivity(), options, this, selectedOptions);
    }

    @Override
    public void openStateDistributorPicker(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selectedOptions) {
        navigator.navigateToSearchField(6, getActivity(), options, this, selectedOptions);
    }

    @Override
    public void openInventoryProductPicker(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selectedOptions) {
        navigator.navigateToSearchField(7, getActivity(), options, this, selectedOptions);
    }

    @Override
    public void openBrandPicker(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selectedOptions) {
        navigator.navigateToSearchField(8, getActivity(), options, this, selectedOptions);
    }

    @Override
    public void openSubBrandPicker(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selectedOptions) {
        navigator.navigateToSearchField(9, getActivity(), options, this, selectedOptions);
    }

    @Override
    public void openSubBrandProductPicker(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selectedOptions) {
        navigator.navigateToSearchField(10, getActivity(), options, this, selectedOptions);
    }

    @Override
    public void openDatePicker(Navigator navigator, List<ParcelableRecord> options, int selectedRange, String dateFrom, String dateTo) {
        // Code 1 sends the result to restoreDateRange rather than to a list setter.
        navigator.navigateToDateRange(1, getActivity(), options, this, selectedRange, dateFrom, dateTo);
    }

    @Override
    public void close() {
        Activity activity = getActivity();
        // Once detached there is no activity to finish, so nothing happens.
        if (activity != null) {
            // The result carries no extras; the caller learns only that the filter was applied.
            activity.setResult(Activity.RESULT_OK, new Intent());
            activity.finish();
        }
    }

    /** The label of the picker's check-all row. */
    @Override
    public String getTitle() {
        return getString(R.string.check_all);
    }

    /** The options; the spinner shows its prompt row above them, which the presenter's positions count. */
    public final ArrayAdapter<NamedOption> spinnerAdapter(List<NamedOption> options) {
        // ArrayAdapter shows each option's toString(); requireActivity throws if the fragment is
        // no longer attached.
        return new ArrayAdapter<>(requireActivity(), R.layout.simple_spinner_item, options);
    }

    public final void setCountText(TextView textView, int count) {
        // Zero or a negative count clears the row; 3 shows number_selected formatted with 3.
        if (count > 0) {
            textView.setText(getString(R.string.number_selected, count));
        } else {
            textView.setText("");
        }
    }
}

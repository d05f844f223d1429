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

    public SalesInvoiceSummaryPresenter presenter;
    public Unbinder unbinder;
    public List<NamedOption> sortOptions = new ArrayList<>();
    public List<NamedOption> caseConversions = new ArrayList<>();

    @Override
    public void showData(SalesInvoiceSummaryPresenter data) {
        presenter = data;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sales_invoice_advance_filter, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.loadData();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.trackScreenView(getActivity(), getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    /** The position among the options: the spinner's prompt row is left out (see CustomSpinner.getSelectedItemPosition). */
    public void onSortByItemSelected(int position) {
        presenter.setMarketId(position >= 0 && position < sortOptions.size() ? sortOptions.get(position).getId() : null);
    }

    public void onCaseConversionItemSelected(int position) {
        presenter.setSearchTerm(position >= 0 && position < caseConversions.size() ? caseConversions.get(position).getId() : null);
    }

    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        presenter.setAllSelected(isChecked);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.applyButton) {
            presenter.apply();
        } else if (id == R.id.dateRangeTextView) {
            presenter.openSummaryReport();
        } else if (id == R.id.customerTextview) {
            presenter.openProductTypes();
        } else if (id == R.id.customerTypeTextview) {
            presenter.openCategories();
        } else if (id == R.id.licensedTypeTextview) {
            presenter.openBrands();
        } else if (id == R.id.nationalAccountTextview) {
            presenter.openSizes();
        } else if (id == R.id.stateDistributorTextview) {
            presenter.openColors();
        } else if (id == R.id.inventoryTextview) {
            presenter.openStatuses();
        } else if (id == R.id.brandTextview) {
            presenter.openRegions();
        } else if (id == R.id.subBrandTextview) {
            presenter.openCustomers();
        } else if (id == R.id.subBrandProductTextview) {
            presenter.openLocations();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 1) {
            presenter.handleIntent(data);
            return;
        }
        if (!data.hasExtra(SELECTED)) {
            return;
        }
        ArrayList<ParcelableEntry> selected = data.getParcelableArrayListExtra(SELECTED);
        switch (requestCode) {
            case 2:
                presenter.setProductTypes(selected);
                break;
            case 3:
                presenter.setCategories(selected);
                break;
            case 4:
                presenter.setBrands(selected);
                break;
            case 5:
                presenter.setSizes(selected);
                break;
            case 6:
                presenter.setColors(selected);
                break;
            case 7:
                presenter.setStatuses(selected);
                break;
            case 8:
                presenter.setRegions(selected);
                break;
            case 9:
                presenter.setCustomers(selected);
                break;
            case 10:
                presenter.setLocations(selected);
                break;
            default:
                break;
        }
    }

    @Override
    public void showSelectedMarkets(List<NamedOption> values) {
        sortOptions = values == null ? new ArrayList<>() : values;
        sortByDropdown.setAdapter(spinnerAdapter(sortOptions));
    }

    @Override
    public void showSelectedDates(List<NamedOption> values) {
        caseConversions = values == null ? new ArrayList<>() : values;
        caseConversionDropdown.setAdapter(spinnerAdapter(caseConversions));
    }

    @Override
    public void showMarketCount(int position) {
        sortByDropdown.post(() -> sortByDropdown.setSelection(position));
    }

    @Override
    public void showSearchCount(int position) {
        caseConversionDropdown.post(() -> caseConversionDropdown.setSelection(position));
    }

    @Override
    public void setAllSelected(boolean selected) {
        sampleCheckBox.setChecked(selected);
    }

    @Override
    public void showProductTypeCount(int count) {
        setCountText(customerTextview, count);
    }

    @Override
    public void showCategoryCount(int count) {
        setCountText(customerTypeTextview, count);
    }

    @Override
    public void showBrandCount(int count) {
        setCountText(licensedTypeTextview, count);
    }

    @Override
    public void showSizeCount(int count) {
        setCountText(nationalAccountTextview, count);
    }

    @Override
    public void showColorCount(int count) {
        setCountText(stateDistributorTextview, count);
    }

    @Override
    public void showStatusCount(int count) {
        setCountText(inventoryTextview, count);
    }

    @Override
    public void showRegionCount(int count) {
        setCountText(brandTextview, count);
    }

    @Override
    public void showCustomerCount(int count) {
        setCountText(subBrandTextview, count);
    }

    @Override
    public void showLocationCount(int count) {
        setCountText(subBrandProductTextview, count);
    }

    @Override
    public void setDateRange(String dateStart, String dateEnd) {
        if (!TextUtils.isEmpty(dateStart) && !TextUtils.isEmpty(dateEnd)) {
            dateRangeTextView.setText(String.format("%s - %s", dateStart, dateEnd));
        } else {
            dateRangeTextView.setText(null);
        }
    }

    @Override
    public void openProductTypePicker(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selectedOptions) {
        navigator.navigateToSearchField(2, getActivity(), options, this, selectedOptions);
    }

    @Override
    public void openCategoryPicker(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selectedOptions) {
        navigator.navigateToSearchField(3, getActivity(), options, this, selectedOptions);
    }

    @Override
    public void openBrandPicker(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selectedOptions) {
        navigator.navigateToSearchField(4, getActivity(), options, this, selectedOptions);
    }

    @Override
    public void openSizePicker(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selectedOptions) {
        navigator.navigateToSearchField(5, getActivity(), options, this, selectedOptions);
    }

    @Override
    public void openColorPicker(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selectedOptions) {
        navigator.navigateToSearchField(6, getActivity(), options, this, selectedOptions);
    }

    @Override
    public void openStatusPicker(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selectedOptions) {
        navigator.navigateToSearchField(7, getActivity(), options, this, selectedOptions);
    }

    @Override
    public void openRegionPicker(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selectedOptions) {
        navigator.navigateToSearchField(8, getActivity(), options, this, selectedOptions);
    }

    @Override
    public void openCustomerPicker(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selectedOptions) {
        navigator.navigateToSearchField(9, getActivity(), options, this, selectedOptions);
    }

    @Override
    public void openLocationPicker(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selectedOptions) {
        navigator.navigateToSearchField(10, getActivity(), options, this, selectedOptions);
    }

    @Override
    public void openDatePicker(Navigator navigator, List<ParcelableRecord> options, int selectedRange, String dateFrom, String dateTo) {
        navigator.navigateToDateRange(1, getActivity(), options, this, selectedRange, dateFrom, dateTo);
    }

    @Override
    public void close() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, new Intent());
            activity.finish();
        }
    }

    /** The label of the picker's check-all row. */
    @Override
    public String getMarketId() {
        return getString(R.string.check_all);
    }

    /** The options; the spinner shows its prompt row above them, which the presenter's positions count. */
    public final ArrayAdapter<NamedOption> spinnerAdapter(List<NamedOption> options) {
        return new ArrayAdapter<>(requireActivity(), R.layout.simple_spinner_item, options);
    }

    public final void setCountText(TextView textView, int count) {
        if (count > 0) {
            textView.setText(getString(R.string.number_selected, count));
        } else {
            textView.setText("");
        }
    }
}

/*
 * Shows the accounts payable filter form and acts as the presenter's view. A tap on one of the
 * five dropdowns asks the presenter to open a list. The presenter calls back one of the open
 * methods with a navigator and the items, and the fragment starts a selection screen under a
 * request code from 1 to 5. The chosen entries return in onActivityResult and go to the matching
 * presenter setter, and the count setters show how many entries each dropdown has. Apply asks the
 * presenter to save, and onDataSaved ends the host activity with RESULT_OK.
 */
package com.talbelix.parkstreet.view.accountspayable.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.feed.model.ParcelableEntry;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.parkstreet.R;

import summary.SummaryPresenter;
import summary.SummaryView;

import java.util.List;

public class AccountsPayableAdvanceFilterFragment extends BaseViewFragment implements SummaryView {

    /**
     * Set only through setPresenter by the host activity; the lifecycle methods below dereference
     * it, so it must be set before the view is created.
     */
    public SummaryPresenter presenter;

    @BindView(R.id.applyButton)
    public Button applyButton;

    @BindView(R.id.dueDateRangeDropdown)
    public TextView dueDateRangeDropdown;

    @BindView(R.id.brandDropdown)
    public TextView brandDropdown;

    @BindView(R.id.marketDropdown)
    public TextView marketDropdown;

    @BindView(R.id.summaryAccountDropdown)
    public TextView summaryAccountDropdown;

    @BindView(R.id.individualAccountDropdown)
    public TextView individualAccountDropdown;

    /**
     * Returned by the bind in onCreateView; its unbind in onDestroyView nulls the five dropdowns
     * and applyButton, so those fields are only usable while the view exists.
     */
    public Unbinder unbinder;

    @Override
    public String getTitle() {
        return getString(R.string.check_all);
    }

    @OnClick
    public void onClick(View v) {
        // Every bound view sends taps here and the id picks the action; an id outside these six
        // cases does nothing.
        switch (v.getId()) {
            case R.id.dueDateRangeDropdown:
                presenter.openDueDateRanges();
                break;
            case R.id.brandDropdown:
                presenter.openBrands();
                break;
            case R.id.marketDropdown:
                presenter.openMarkets();
                break;
            case R.id.summaryAccountDropdown:
                presenter.openSummaryAccounts();
                break;
            case R.id.individualAccountDropdown:
                presenter.openIndividualAccounts();
                break;
            case R.id.applyButton:
                presenter.save();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_accounts_payable_advance_filter, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the base class tears down the fragment.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Must run before super so the bound fields and listeners are cleared while this view is
        // being destroyed; a later onCreateView binds a fresh set.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports this screen each time the fragment starts, so returning from a selection screen
        // reports it again.
        presenter.trackScreen(getActivity(), "AccountsPayableAdvanceFilterFragment");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the fields, so any count the presenter shows in
        // response finds its TextView.
        presenter.loadData();
    }

    @Override
    public void setPresenter(Object presenter) {
        // Takes Object and casts it, so passing anything other than a SummaryPresenter throws
        // ClassCastException.
        this.presenter = (SummaryPresenter) presenter;
    }

    @Override
    public void onDataSaved() {
        // getActivity is null once the fragment is detached; then no result is set and nothing is
        // finished.
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, new Intent());
            activity.finish();
        }
    }

    @Override
    public void setDueDateRangeCount(int number) {
        showSelectionCount(dueDateRangeDropdown, number);
    }

    @Override
    public void setBrandCount(int number) {
        showSelectionCount(brandDropdown, number);
    }

    @Override
    public void setMarketCount(int number) {
        showSelectionCount(marketDropdown, number);
    }

    @Override
    public void setSummaryAccountCount(int number) {
        showSelectionCount(summaryAccountDropdown, number);
    }

    @Override
    public void setIndividualAccountCount(int number) {
        showSelectionCount(individualAccountDropdown, number);
    }

    public final void showSelectionCount(TextView view, int count) {
        // Zero or a negative count leaves the dropdown text empty; a count of 3 formats
        // number_selected with 3.
        String display = "";
        if (count > 0) {
            display = getString(R.string.number_selected, count);
        }
        view.setText(display);
    }

    @Override
    public void openDueDateRanges(Navigator navigator, List<ParcelableEntry> items, List<ParcelableEntry> allSelectedItems) {
        // The first argument is the request code that onActivityResult maps back to setDueDateRanges.
        // The numbers 1 to 5 here must match the branches there.
        navigator.navigateToSearchField(1, getActivity(), items, this, allSelectedItems);
    }

    @Override
    public void openBrands(Navigator navigator, List<ParcelableEntry> items, List<ParcelableEntry> allSelectedItems) {
        navigator.navigateToSearchField(2, getActivity(), items, this, allSelectedItems);
    }

    @Override
    public void openMarkets(Navigator navigator, List<ParcelableEntry> items, List<ParcelableEntry> allSelectedItems) {
        navigator.navigateToSearchField(3, getActivity(), items, this, allSelectedItems);
    }

    @Override
    public void openSummaryAccounts(Navigator navigator, List<ParcelableEntry> items, List<ParcelableEntry> allSelectedItems) {
        navigator.navigateToSearchField(4, getActivity(), items, this, allSelectedItems);
    }

    @Override
    public void openIndividualAccounts(Navigator navigator, List<ParcelableEntry> items, List<ParcelableEntry> allSelectedItems) {
        navigator.navigateToSearchField(5, getActivity(), items, this, allSelectedItems);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results, and OK results without the selected list extra, leave the presenter's
        // selections unchanged; a request code outside 1 to 5 is ignored as well.
        if (resultCode == Activity.RESULT_OK) {
            if (data.hasExtra("selected_filed_list")) {
                // For example, after openBrands the result comes back with requestCode 2 and its
                // list goes to setBrands.
                if (requestCode == 1) {
                    presenter.setDueDateRanges(data.getParcelableArrayListExtra("selected_filed_list"));
                } else if (requestCode == 2) {
                    presenter.setBrands(data.getParcelableArrayListExtra("selected_filed_list"));
                } else if (requestCode == 3) {
                    presenter.setMarkets(data.getParcelableArrayListExtra("selected_filed_list"));
                } else if (requestCode == 4) {
                    presenter.setSummaryAccounts(data.getParcelableArrayListExtra("selected_filed_list"));
                } else if (requestCode == 5) {
                    presenter.setIndividualAccounts(data.getParcelableArrayListExtra("selected_filed_list"));
                }
            }
        }
    }
}

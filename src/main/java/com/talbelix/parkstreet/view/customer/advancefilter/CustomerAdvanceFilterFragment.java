/*
 * Filter form with three multi-select lists: licence states, customer types and statuses. The full
 * lists and current selections arrive in the fragment arguments or in saved state. Tapping a row
 * asks the presenter to open a picker with request code 1, 2 or 3, and onActivityResult replaces
 * the matching selection. Apply returns all three selections to the caller through the activity
 * result. hideProgress redraws each row as a selected-count label, and showError rebuilds the
 * selections through the presenter.
 */
package com.talbelix.parkstreet.view.customer.advancefilter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.parkstreet.R;

import app.customer.CustomerListener;
import app.customer.CustomerView;
import app.feed.model.ParcelableEntry;
import presentation.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CustomerAdvanceFilterFragment extends BaseFragment implements CustomerView {
    @BindView(R.id.applyButton)
    public Button applyButton;

    @BindView(R.id.licenceStatusTextView)
    public TextView licenceStatusTextView;

    @BindView(R.id.customerTypeTextView)
    public TextView customerTypeTextView;

    @BindView(R.id.statusTextView)
    public TextView statusTextView;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;

    /**
     * Set by the hosting activity through showData before the fragment starts, and used by onStart
     * and by every row tap.
     */
    public CustomerListener presenter;
    public List<ParcelableEntry> allStates;
    public List<ParcelableEntry> customerTypes;
    public List<ParcelableEntry> statuses;
    /**
     * The three selection lists are created once and are only cleared and refilled, so they stay
     * ArrayLists and the casts in onClick and onSaveInstanceState hold.
     */
    public List<ParcelableEntry> selectedAllStates = new ArrayList<>();
    public List<ParcelableEntry> selectedCustomerTypes = new ArrayList<>();
    public List<ParcelableEntry> selectedStatuses = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_advance_filter, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the selections unchanged. Request codes match onClick: 1 is
        // licence states, 2 is customer types and 3 is statuses. Each picker returns its choice
        // under "selected_filed_list".
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 1:
                // When the full list is present, the selection is replaced and all labels are
                // redrawn. Without it, only this row's label is blanked.
                if (allStates != null) {
                    selectedAllStates.clear();
                    selectedAllStates.addAll(data.getParcelableArrayListExtra("selected_filed_list"));
                    hideProgress();
                } else {
                    licenceStatusTextView.setText("");
                }
                break;
            case 2:
                if (customerTypes != null) {
                    selectedCustomerTypes.clear();
                    selectedCustomerTypes.addAll(data.getParcelableArrayListExtra("selected_filed_list"));
                    hideProgress();
                } else {
                    customerTypeTextView.setText("");
                }
                break;
            case 3:
                if (statuses != null) {
                    selectedStatuses.clear();
                    selectedStatuses.addAll(data
                            .getParcelableArrayListExtra("selected_filed_list"));
                    hideProgress();
                } else {
                    statusTextView.setText("");
                }
                break;

            default:
                break;
        }
    }

    @OnClick
    public void onClick(View view) {
        // Apply hands all three selections back and closes the activity. Each other row passes its
        // full list and current selection to the presenter under the request code that
        // onActivityResult expects.
        switch (view.getId()) {
            case R.id.applyButton:
                Intent i = new Intent();
                i.putParcelableArrayListExtra("selected_all_state",
                        (ArrayList<? extends Parcelable>) selectedAllStates);
                i.putParcelableArrayListExtra("selected_customer_type",
                        (ArrayList<? extends Parcelable>) selectedCustomerTypes);
                i.putParcelableArrayListExtra("selected_status",
                        (ArrayList<? extends Parcelable>) selectedStatuses);
                Objects.requireNonNull(getActivity()).setResult(Activity.RESULT_OK, i);
                Objects.requireNonNull(getActivity()).finish();
                break;
            case R.id.licenceStatusTextView:
                presenter.updateList(1, allStates, selectedAllStates);
                break;
            case R.id.customerTypeTextView:
                presenter.updateList(2, customerTypes, selectedCustomerTypes);
                break;
            case R.id.statusTextView:
                presenter.updateList(3, statuses, selectedStatuses);
                break;
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The full lists are saved along with the selections because onViewCreated reads both
        // back. The casts hold: the full lists are only ever assigned from getParcelableArrayList,
        // and the selections are the ArrayLists from their initializers.
        outState.putParcelableArrayList("all_state", (ArrayList<? extends Parcelable>) allStates);
        outState.putParcelableArrayList("selected_all_state",
                (ArrayList<? extends Parcelable>) selectedAllStates);


        outState.putParcelableArrayList("customer_type",
                (ArrayList<? extends Parcelable>) customerTypes);
        outState.putParcelableArrayList("selected_customer_type",
                (ArrayList<? extends Parcelable>) selectedCustomerTypes);


        outState.putParcelableArrayList("status", (ArrayList<? extends Parcelable>) statuses);
        outState.putParcelableArrayList("selected_status",
                (ArrayList<? extends Parcelable>) selectedStatuses);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Saved state takes priority over the arguments, so choices made before recreation
        // survive. With neither, the full lists stay null and the selections stay empty.
        if (savedInstanceState != null) {
            allStates = savedInstanceState.getParcelableArrayList("all_state");
            selectedAllStates.clear();
            selectedAllStates.addAll(savedInstanceState.getParcelableArrayList("selected_all_state"));

            customerTypes = savedInstanceState.getParcelableArrayList("customer_type");
            selectedCustomerTypes.clear();
            selectedCustomerTypes.addAll(savedInstanceState.getParcelableArrayList("selected_customer_type"));

            statuses = savedInstanceState.getParcelableArrayList("status");
            selectedStatuses.clear();
            selectedStatuses.addAll(savedInstanceState.getParcelableArrayList("selected_status"));
        } else {
            Bundle bundle = getArguments();
            if (bundle != null) {
                allStates = bundle.getParcelableArrayList("all_state");
                selectedAllStates.clear();
                selectedAllStates.addAll(bundle.getParcelableArrayList("selected_all_state"));

                customerTypes = bundle.getParcelableArrayList("customer_type");
                selectedCustomerTypes.clear();
                selectedCustomerTypes.addAll(bundle.getParcelableArrayList("selected_customer_type"));

                statuses = bundle.getParcelableArrayList("status");
                selectedStatuses.clear();
                selectedStatuses.addAll(bundle.getParcelableArrayList("selected_status"));
            }
        }
        // Draws the labels for whatever was just loaded.
        hideProgress();
    }

    @Override
    public void showData(CustomerListener presenter) {
        this.presenter = presenter;
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void showError() {
        // Replaces each selection with what the presenter's filterCustomers returns for the
        // matching full list. The activity's Reset button relies on this.
        selectedAllStates.clear();
        selectedAllStates.addAll(presenter.filterCustomers(allStates));
        selectedCustomerTypes.clear();
        selectedCustomerTypes.addAll(presenter.filterCustomers(customerTypes));
        selectedStatuses.clear();
        selectedStatuses.addAll(presenter.filterCustomers(statuses));
    }

    @Override
    public void hideProgress() {
        // Blanks all three labels first so that an empty selection shows nothing, then writes each
        // count through the number_selected format. For example, two chosen statuses give that
        // string formatted with 2.
        licenceStatusTextView.setText("");
        customerTypeTextView.setText("");
        statusTextView.setText("");
        if (selectedAllStates != null && !selectedAllStates.isEmpty()) {
            licenceStatusTextView.setText(getString(R.string.number_selected,
                    selectedAllStates.size()));
        }

        if (selectedCustomerTypes != null && !selectedCustomerTypes.isEmpty()) {
            customerTypeTextView.setText(getString(R.string.number_selected,
                    selectedCustomerTypes.size()));
        }

        if (selectedStatuses != null && !selectedStatuses.isEmpty()) {
            statusTextView.setText(getString(R.string.number_selected,
                    selectedStatuses.size()));
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports this fragment's simple class name, together with its activity, to the presenter
        // each time the fragment starts.
        presenter.showMessage(getActivity(), getClass().getSimpleName());
    }

}

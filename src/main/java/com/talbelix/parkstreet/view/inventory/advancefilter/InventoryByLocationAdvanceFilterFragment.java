/*
 * Shows the advance filter form and acts as the view for an InventoryPresenter. The presenter
 * arrives through showData, and the fragment forwards lifecycle events, clicks and picker results
 * to it. Counts sent back by the presenter fill five summary text views. The sort spinner is
 * filled by showCategories and positioned by selectPage. The navigate methods open a picker
 * through the Navigator, each with its own request code, and onActivityResult routes the returned
 * list by that code to a presenter method. Apply finishes the hosting activity with RESULT_OK.
 */
package com.talbelix.parkstreet.view.inventory.advancefilter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.utils.CustomSpinner;
import com.parkstreet.R;

import java.util.List;

import cylanex.SelectionRunnable;

import app.feed.NamedOption;

import app.feed.model.ParcelableEntry;

import presentation.base.BaseFragment;

import inventory2.InventoryPresenter;
import app.screens.InventoryView;

public class InventoryByLocationAdvanceFilterFragment extends BaseFragment implements app.screens.InventoryPresenter {

    @BindView(R.id.subBrandTextview)
    public TextView subBrandTextView;
    @BindView(R.id.subBrandProductTextView)
    public TextView subBrandProductTextView;
    @BindView(R.id.brandTextView)
    public TextView brandTextView;
    @BindView(R.id.locationTextView)
    public TextView locationTextView;
    @BindView(R.id.applyButton)
    public Button applyButton;
    @BindView(R.id.inventoryProductTextView)
    public TextView inventoryProductTextView;
    @BindView(R.id.sortByBrandTextView)
    public CustomSpinner sortByBrandDropDown;
    public Unbinder unbinder;
    /**
     * Null until the activity calls showData. onActivityCreated, onStart, onClick, onDestroy and
     * onActivityResult all use it.
     */
    public InventoryPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inventory_by_location_advance_filter, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void scrollToPosition(int position) {
        // A count of 3 fills number_selected with 3, while 0 or a negative value empties the
        // label. showTab, setProgress, setSelectedItem and highlightItem follow the same rule on
        // their own text views.
        if (position > 0) {
            subBrandProductTextView.setText(getString(R.string.number_selected, position));
        } else {
            subBrandProductTextView.setText("");
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.check_all);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the hosting activity's onCreate, by which time showData has set presenter.
        presenter.onRetry();
    }

    @OnClick
    public void onClick(View view) {
        // Each clickable row maps by view id to one presenter method. Ids not listed fall through
        // and do nothing.
        switch (view.getId()) {
            case R.id.subBrandTextview:
                presenter.showError();
                break;
            case R.id.subBrandProductTextView:
                presenter.hideEmptyState();
                break;
            case R.id.inventoryProductTextView:
                presenter.dismissDialog();
                break;
            case R.id.applyButton:
                // Apply notifies the presenter first. Then, if the fragment is still attached, it
                // ends the activity with RESULT_OK for its caller.
                presenter.showLoading();
                if (getActivity() != null) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
                break;
            case R.id.brandTextView:
                presenter.showEmptyState();
                break;
            case R.id.locationTextView:
                presenter.hideLoading();
                break;
        }
    }

    @Override
    public int getCount() {
        // Reports the spinner's selected position, not a number of items.
        return sortByBrandDropDown.getSelectedItemPosition();
    }

    @Override
    public void showData(InventoryView data) {
        presenter = (InventoryPresenter) data;
    }

    @Override
    public void onDestroy() {
        // The presenter's selection is cleared when the fragment is destroyed, before
        // super.onDestroy.
        presenter.clearSelection();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // After unbind the bound view fields are null, so the count setters and the spinner calls
        // cannot be used past this point.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void showTab(int count) {
        if (count > 0) {
            brandTextView.setText(getString(R.string.number_selected, count));
        } else {
            brandTextView.setText("");
        }
    }

    @Override
    public void selectPage(int page) {
        // The selection is posted to the spinner's message queue instead of applied at once, so it
        // runs after work already queued on that view.
        sortByBrandDropDown.post(new SelectionRunnable(this, page));

    }

    @Override
    public void onStart() {
        super.onStart();
        // On every start, passes the activity and this class's simple name to the presenter's
        // openWebPage.
        presenter.openWebPage(getActivity(), InventoryByLocationAdvanceFilterFragment.this.getClass().getSimpleName());
    }

    @Override
    public void showCategories(List<NamedOption> list) {
        // Each call replaces the spinner adapter with a new one built over list.
        sortByBrandDropDown.setAdapter(new ArrayAdapter<>(getActivity(),
                R.layout.simple_spinner_item,
                list));
    }

    @Override
    public void setProgress(int stateLength) {
        if (stateLength > 0) {
            subBrandTextView.setText(getString(R.string.number_selected, stateLength));
        } else {
            subBrandTextView.setText("");
        }
    }

    @Override
    public void setSelectedItem(int size) {
        if (size > 0) {
            locationTextView.setText(getString(R.string.number_selected, size));
        } else {
            locationTextView.setText("");
        }
    }

    @Override
    public void highlightItem(int size) {

        if (size > 0) {
            inventoryProductTextView.setText(getString(R.string.number_selected, size));
        } else {
            inventoryProductTextView.setText("");
        }
    }

    @Override
    public void navigateToSearch(Navigator navigator, List<ParcelableEntry> parcelableEntryList,
            List<ParcelableEntry> entries) {
        // The request codes passed here and in the methods below (1, 2, 5, 3, 6) are the same
        // codes matched in onActivityResult. A code changed in one place must change in the other.
        navigator.navigateToSearchField(1, getActivity(), parcelableEntryList, this, entries);
    }

    @Override
    public void navigateToFilter(Navigator navigator, List<ParcelableEntry> parcelableEntryList,
            List<ParcelableEntry> entries) {
        navigator.navigateToSearchField(2, getActivity(), parcelableEntryList, this, entries);
    }

    @Override
    public void navigateToStockList(Navigator navigator, List<ParcelableEntry> parcelableEntryList,
            List<ParcelableEntry> items) {
        navigator.navigateToSearchField(5, getContext(), parcelableEntryList, this, items);

    }

    @Override
    public void navigateToSummary(Navigator navigator, List<ParcelableEntry> parcelableEntryList,
            List<ParcelableEntry> filters) {
        navigator.navigateToSearchField(3, getActivity(), parcelableEntryList, this, filters);
    }

    @Override
    public void navigateToDetails(Navigator navigator, List<ParcelableEntry> parcelableEntryList,
            List<ParcelableEntry> items) {
        navigator.navigateToSearchField(6, getContext(), parcelableEntryList, this, items);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replies that are not RESULT_OK leave the selection unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Each code reads the "selected_filed_list" extra and hands it to one presenter method: 5
        // to showSections, 6 to showFilters, 1 to showItems, 2 to showFavorites and 3 to
        // showLocations. Other codes are ignored. data is read without a null check, so a
        // RESULT_OK reply for these codes must carry an Intent.
        switch (requestCode) {
            case 5:
                List<ParcelableEntry> sections = data.getParcelableArrayListExtra("selected_filed_list");
                presenter.showSections(sections);
                break;
            case 6:
                List<ParcelableEntry> filter = data.getParcelableArrayListExtra("selected_filed_list");
                presenter.showFilters(filter);
                break;
            case 1:
                List<ParcelableEntry> locations = data.getParcelableArrayListExtra("selected_filed_list");
                presenter.showItems(locations);
                break;
            case 2:
                List<ParcelableEntry> favorites = data.getParcelableArrayListExtra("selected_filed_list");
                presenter.showFavorites(favorites);
                break;
            case 3:
                List<ParcelableEntry> items = data.getParcelableArrayListExtra("selected_filed_list");
                presenter.showLocations(items);
                break;
        }
    }
}

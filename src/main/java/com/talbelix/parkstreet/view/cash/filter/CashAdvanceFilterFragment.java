/*
 * Shows the filter form, with a sort dropdown and a date range text, and passes user actions to
 * the presenter it receives through showData. The presenter drives the screen back through the
 * view methods: it fills and selects the dropdown, sets the date text, reads the chosen position,
 * opens the date range screen and closes the screen. The opened screen reports back through
 * onActivityResult with request code 1. Only an OK result reaches the presenter's onNewIntent.
 */
package com.talbelix.parkstreet.view.cash.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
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

import presentation.base.BaseFragment;

import app.normetor.CashPresenter;

import app.normetor.NormeTorView;

import app.feed.model.ParcelableRecord;

public class CashAdvanceFilterFragment extends BaseFragment implements NormeTorView {

    public CashPresenter presenter;

    public Unbinder unbinder;

    @BindView(R.id.sortByDropdown)
    public CustomSpinner sortByDropdown;


    @BindView(R.id.dateRangeTextView)
    public TextView dateRangeTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_cash_advance_filter, container, false);
        // The unbinder is kept so onDestroyView can release the views; unbinding also sets
        // sortByDropdown and dateRangeTextView back to null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Loading starts only after the views are bound, because the presenter may call back into
        // sortByDropdown and dateRangeTextView.
        presenter.load();
    }

    @Override
    public void onDestroy() {
        // The presenter is released in onDestroy, which Android calls after onDestroyView has
        // already cleared the bindings.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.trackScreen(getActivity(), getClass().getSimpleName());
    }
    @OnClick
    public void onClick(View view) {
        // One handler serves both bound clicks; it tells them apart by view id, and any other id
        // does nothing.
        switch (view.getId()) {
            case R.id.applyButton:
                presenter.applyFilters();
                break;
            case R.id.dateRangeTextView:
                presenter.openDateRange();
                break;
        }
    }

    @Override
    public void showData(CashPresenter data) {
       // Throws ClassCastException unless data is a NormeTorPresenter.
       this.presenter = (CashPresenter) data;
    }

    @Override
    public void showSortOptions(List<NamedOption> items) {
        ArrayAdapter<NamedOption> adapter = new ArrayAdapter<>(getActivity(),
                R.layout.simple_spinner_item, items);
        sortByDropdown.setAdapter(adapter);
    }

    @Override
    public void showDateRange(String begin, String end) {
        // Both ends are required: begin "x" with end "y" shows "x - y", while an empty or null end
        // clears the text.
        if (!TextUtils.isEmpty(begin) && !TextUtils.isEmpty(end)) {
            dateRangeTextView.setText(String.format("%s - %s", begin, end));
        } else  {
            dateRangeTextView.setText(null);
        }
    }

    @Override
    public void selectSortOption(int position) {
        // Posted to the spinner's queue rather than applied directly, so the selection runs after
        // the current UI work, such as setting the adapter in showSortOptions.
        sortByDropdown.post(new SelectionRunnable(this, position));
    }

    @Override
    public void openDateRangeOptions(Navigator navigator, List<ParcelableRecord> slots, int position, String begin, String end) {
        // Request code 1 is the one onActivityResult accepts.
        navigator.navigateToDateRange(1, getActivity(), slots, this, position, begin, end);
    }

    @Override
    public int getSelectedSortPosition() {
        return sortByDropdown.getSelectedItemPosition();
    }

    @Override
    public void close() {
        Activity activity = getActivity();
        // getActivity returns null once the fragment is detached, and then close does nothing;
        // otherwise the host finishes with RESULT_OK and an empty intent.
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, new Intent());
            activity.finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
           presenter.onNewIntent(data);
        }
    }
}

/*
 * Acts as the view half of the university filter screen and hands every user action and lifecycle
 * step to an injected presenter. A new screen asks the presenter to load items, while a recreated
 * one asks it to restore its state. A tap on the topic row leads the presenter to call
 * openSearchField, which starts a search screen with request code 1. That screen's result returns
 * through onActivityResult and is applied as the new selection. The apply button reaches the
 * presenter, which may call closeFilter to finish the host activity with RESULT_OK. The presenter
 * is released in onDestroy.
 */
package com.talbelix.parkstreet.view.university.filters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.feed.model.ParcelableEntry;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.parkstreet.R;

import java.util.List;
import java.util.Objects;

import universityfilter.UniversityFilterPresenter;
import universityfilter.UniversityFilterView;

public final class PSUniversityFilterFragment extends BaseViewFragment implements UniversityFilterView {

    /**
     * The presenter is set from outside through setPresenter, and every use below checks it for
     * null first.
     */
    public UniversityFilterPresenter presenter;

    @Override
    public void setPresenter(final UniversityFilterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showSelectedCount(int selectedItemsCount) {
        // A positive count shows the formatted count, for example 3 becomes the number_selected
        // text with 3. A count of zero or less clears the label.
        if (selectedItemsCount > 0) {
            View root = getView();
            // getView is null before onCreateView and after the view is destroyed, so the label
            // update is skipped then.
            TextView topicTextView = root != null ? (TextView) root.findViewById(R.id.topicTextView) : null;
            if (topicTextView != null) {
                topicTextView.setText(getString(R.string.number_selected, selectedItemsCount));
            }
        } else {
            View root = getView();
            TextView topicTextView = root != null ? (TextView) root.findViewById(R.id.topicTextView) : null;
            if (topicTextView != null) {
                topicTextView.setText("");
            }
        }
    }

    @Override
    public String getCheckAllLabel() {
        return getString(R.string.check_all);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A null bundle means a first creation, which loads items. Otherwise the fragment is being
        // recreated, and the presenter restores its earlier state.
        if (savedInstanceState == null) {
            if (presenter != null)
                presenter.loadItems();
        } else {
            if (presenter != null)
                presenter.restoreState();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the code passed to the navigator in openSearchField. Cancelled
        // results and other codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1: {
                    if (data.hasExtra("selected_filed_list")) {
                        if (presenter != null)
                            presenter.applySelection(
                                    Objects.requireNonNull(data.<ParcelableEntry>getParcelableArrayListExtra("selected_filed_list"))
                            );
                    }
                }
            }
        }
    }

    @Override
    public void openSearchField(
            final Navigator navigator,
            final List<? extends ParcelableEntry> items,
            final List<? extends ParcelableEntry> selectedStatuses
    ) {
        // The raw List casts drop the wildcard types to fit the navigator's parameters. This
        // fragment is passed so that the result comes back to its onActivityResult.
        navigator.navigateToSearchField(1, getActivity(),
                (List) items,
                PSUniversityFilterFragment.this,
                (List) selectedStatuses);
    }

    @Override
    public void closeFilter(final Navigator navigator) {
        Activity activity;
        if ((activity = getActivity()) != null) {
            // RESULT_OK with an empty intent tells the caller to reapply filters; the chosen
            // values are not carried in this result.
            activity.setResult(Activity.RESULT_OK, new Intent());
            activity.finish();
        }
    }

    /**
     * The same handler serves both views and branches on the clicked view's id.
     */
    @OnClick({R.id.applyButton, R.id.topicTextView})
    public final void onClick$presentation_prodRelease(final View view) {
        switch (view.getId()) {
            case R.id.applyButton:
                if (presenter != null)
                    presenter.onApplyClicked();
                break;

            case R.id.topicTextView:
                if (presenter != null)
                    presenter.onTopicClicked();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_ps_university_filter, container, false);
        // Binding here attaches click listeners to the applyButton and topicTextView views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        // The presenter is destroyed before the superclass teardown, while the fragment is still
        // intact.
        if (presenter != null)
            presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The presenter receives the host activity and this class's name each time the view
        // becomes visible.
        if (presenter != null)
            presenter.onViewStarted(getActivity(), this.getClass().getName());
    }

}

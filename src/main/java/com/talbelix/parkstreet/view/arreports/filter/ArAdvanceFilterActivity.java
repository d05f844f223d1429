/*
 * Hosts the advanced AR filter screen. It places an ArAdvanceFilterFragment in the container and
 * builds a CylaNexPresenterImpl from the app component with that fragment as its view. It then
 * hands the presenter back to the fragment through showData. In the header, the back image closes
 * the screen, and the text button labelled Reset rewrites the presenter's state and asks it to
 * update the view.
 */
package com.talbelix.parkstreet.view.arreports.filter;

import android.os.Bundle;
import android.view.View;

import app.di.AppComponent;
import app.feed.listeners.SortOptionMapper;
import app.usecase.DualSourceFetchUseCase;

import cylanex.CylaNexPresenterImpl;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbelix.parkstreet.view.base.BaseViewActivity;
import com.parkstreet.R;

public class ArAdvanceFilterActivity extends BaseViewActivity {
    public static final int INITIAL_VALUE = 0;
    public CylaNexPresenterImpl presenter;

    @OnClick
    public void onClick(View v) {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_with_black_header);
        ButterKnife.bind(this, getWindow().getDecorView());
        ArAdvanceFilterFragment fragment;
        // A fresh start adds a new fragment. After re-creation the fragment manager has already
        // restored one, so it is looked up instead. That restored instance is a new object with no
        // presenter yet, so it is wired up again below.
        if (savedInstanceState == null) {
            fragment = new ArAdvanceFilterFragment();
            replaceFragment(R.id.container, fragment);
        } else {
            fragment = (ArAdvanceFilterFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
        AppComponent component = getAppSettings();
        presenter = new CylaNexPresenterImpl(
                fragment,
                component.getNavigator(),
                new SortOptionMapper(component.getContext()),
                component.getAnalyticsTracker(),
                new DualSourceFetchUseCase(
                        component.getTaskExecutor(),
                        component.getResultProvider(),
                        component.getProfileApi(),
                        1),
                component.getArReportsCache());
        // The fragment reads its presenter field in onViewCreated, onStart, onClick and onDestroy.
        // This hand-off must therefore happen before those callbacks run.
        presenter.view.showData(presenter);
        String title = getString(R.string.filters);
        // The header layout may have no title view, so the title is set only when one was bound.
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
            toolbarTitle.setVisibility(View.VISIBLE);
        }
        setLeftButtonImage(R.drawable.ic_back);
        tvLeftButton.setText(getString(R.string.reset));
        tvLeftButton.setVisibility(View.VISIBLE);
    }

    @OnClick
    public void onResetClick(View v) {
        // restore the default sort option and statuses, clear every other filter value
        presenter.state.title = presenter.dataSource.getTitle();
        // Rows are cleared before the default entries are added, so repeated resets do not stack
        // duplicate rows.
        presenter.state.rows.clear();
        presenter.state.rows.addAll(presenter.dataSource.mapEntries(presenter.summary.holdPreferences));
        // -1 marks no selected index, page or sort order. Null marks an unset date, sort field,
        // search text, status or type.
        presenter.state.selectedIndex = -1;
        presenter.state.startDate = null;
        presenter.state.endDate = null;
        presenter.state.pageNumber = -1;
        presenter.state.sortField = null;
        presenter.state.searchText = null;
        presenter.state.sortOrder = -1;
        presenter.state.status = null;
        presenter.state.type = null;
        presenter.state.items.clear();
        presenter.state.openItems.clear();
        presenter.state.overdueItems.clear();
        presenter.state.paidItems.clear();
        presenter.state.selectedItems.clear();
        presenter.state.isLoading = false;
        presenter.state.hasMore = false;
        presenter.state.isRefreshing = false;
        presenter.updateView();
    }
}

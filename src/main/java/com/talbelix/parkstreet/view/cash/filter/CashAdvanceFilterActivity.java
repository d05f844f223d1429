/*
 * Builds the cash advance filter screen. onCreate adds a new filter fragment or recovers the
 * restored one, builds its presenter from the app component's dependencies and hands it over
 * through showData. The fragment's lifecycle methods call that presenter without null checks, so
 * showData must run first. The toolbar gets a title, a back image and a reset text; the view
 * binding routes those two controls to onClick and onResetClick. Reset edits the presenter's
 * filter fields in place and then asks the presenter to redraw.
 */
package com.talbelix.parkstreet.view.cash.filter;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.BaseViewActivity;
import com.parkstreet.R;

import java.util.List;
import java.util.Objects;

import app.feed.ScheduleSlot;

import app.usecase.DualSourceRequest;

import api.CashApi;

import app.cash.NormeTorDetails;

import app.normetor.NormeTorPresenterImpl;

import app.feed.listeners.TypeFilterMapper;

import app.di.AppComponent;

import app.common.AnalyticsTracker;

import app.model.task.TaskExecutor;

import app.model.task.ResultProvider;

import app.cache2.CashCache;

/**
 * Hosts CashAdvanceFilterFragment and builds its NormeTorPresenterImpl on every creation,
 * including after a configuration change.
 */
public class CashAdvanceFilterActivity extends BaseViewActivity {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Rebuilt in every onCreate; onResetClick reads its report and repository and changes its
     * filter, so it is null until onCreate reaches the assignment below.
     */
    public NormeTorPresenterImpl presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_with_black_header);
        ButterKnife.bind(this, getWindow().getDecorView());
        CashAdvanceFilterFragment fragment;
        // A null bundle means a first launch, so a fresh fragment is added. After recreation the
        // fragment manager has already restored the old fragment into R.id.container, so it is
        // looked up rather than added a second time.
        if (savedInstanceState == null) {
            fragment = new CashAdvanceFilterFragment();
            replaceFragment(R.id.container, fragment);
        } else {
            fragment = (CashAdvanceFilterFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
        AppComponent appComponent = getAppSettings();
        Objects.requireNonNull(appComponent);
        // If no fragment sits in the container, the cast yields null and this check throws here
        // rather than later inside the presenter.
        Objects.requireNonNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
        Navigator navigator = appComponent.navigator();
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
        TypeFilterMapper typeFilterMapper = new TypeFilterMapper(0);
        AnalyticsTracker analyticsTracker = appComponent.analyticsTracker();
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        TaskExecutor taskExecutor = appComponent.taskExecutor();
        Objects.requireNonNull(taskExecutor, "Cannot return null from a non-@Nullable component method");
        ResultProvider resultProvider = appComponent.resultProvider();
        Objects.requireNonNull(resultProvider, "Cannot return null from a non-@Nullable component method");
        CashApi cashApi = appComponent.cashApi();
        Objects.requireNonNull(cashApi, "Cannot return null from a non-@Nullable component method");
        DualSourceRequest request = new DualSourceRequest(taskExecutor, resultProvider, cashApi, 1);
        CashCache cashCache = appComponent.cashCache();
        Objects.requireNonNull(cashCache, "Cannot return null from a non-@Nullable component method");
        presenter = new NormeTorPresenterImpl(fragment, navigator, typeFilterMapper, analyticsTracker, request,
                cashCache);
        // A recreated fragment is a new instance whose presenter field starts as null, so the
        // presenter is handed over on every creation, not only the first.
        fragment.showData(presenter);

        String title = getString(R.string.filters);
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
            toolbarTitle.setVisibility(View.VISIBLE);
        }

        setLeftButtonImage(R.drawable.ic_back);

        tvLeftButton.setText(getString(R.string.reset));
        tvLeftButton.setVisibility(View.VISIBLE);
    }

    @OnClick
    public void onClick(View view) {
        onBackPressed();
    }

    @OnClick
    public void onResetClick(View view) {
        // Restores the default sort order and the default date range
        presenter.filter.label = presenter.repository.formatCurrency(presenter.report.extras);
        List<ScheduleSlot> dateRanges = presenter.report.dates;
        NormeTorDetails filter = presenter.filter;
        // Cleared first, so when no slot is marked default the filter ends with position -1 and a
        // null region and amount.
        filter.position = -1;
        filter.region = null;
        filter.amount = null;
        // Each default slot overwrites the previous one, so with several defaults the last one in
        // the list wins; an empty list keeps the cleared values.
        for (ScheduleSlot slot : dateRanges) {
            if (slot.isDefault()) {
                presenter.filter.position = slot.getId();
                presenter.filter.region = slot.getStart();
                presenter.filter.amount = slot.getEnd();
            }
        }
        // The filter object was changed directly, so the views show the new values only after this
        // call.
        presenter.updateViews();
    }
}

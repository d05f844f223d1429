/*
 * Hosts the COLA filter screen. On a fresh start it adds a ColaFilterFragment that carries the
 * launching intent's extras; after recreation it finds the restored fragment instead. It then
 * builds a SummaryPresenter by hand from the app component and links it both ways with that
 * fragment. The toolbar shows a back image and a reset label: back finishes through onBackPressed,
 * and reset rewrites the presenter's shared ColaListState in memory and redraws. Nothing is
 * persisted here; only the fragment's apply handler saves the state to the cache.
 */
package com.talbelix.parkstreet.view.colas.filters;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import api.ColaSummaryApi;

import app.accounts.view.RequireUtil;
import app.cache2.ColaCache;
import app.common.AnalyticsTracker;
import app.di.AppComponent;
import app.feed.NamedOption;
import app.feed.listeners.ColaSortMapper;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import app.ui.presenter.SummaryPresenter;
import app.usecase.ModeFetchUseCase;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.BaseViewActivity;
import com.parkstreet.R;

import java.util.List;
import java.util.Objects;

import cola.ColaListState;

/**
 * <br/>
 * Filter panel to be shown to the user to apply filters on the COLA listing<br/>
 */

public class ColaFilterActivity extends BaseViewActivity {

    /**
     * Index of the sort option chosen on reset; 0 picks the first entry returned by
     * getColaSortOptions.
     */
    public static final int initialPosition = 0;

    public SummaryPresenter presenter;

    /*
    onCreate method call for activity
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_layout_with_black_header);
        ButterKnife.bind(this,getWindow().getDecorView());
        ColaFilterFragment fragment;

        // Only a fresh start adds the fragment, because after recreation the fragment manager has
        // already restored it into the container, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            fragment = new ColaFilterFragment();
            fragment.setArguments(getIntent().getExtras());
            replaceFragment(R.id.container, fragment);
        } else {
            fragment = (ColaFilterFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }

        // Builds the presenter and its dependencies from the app component
        AppComponent appComponent = getAppSettings();
        Objects.requireNonNull(appComponent);
        // Fails fast with a NullPointerException if a restore left no fragment in the container,
        // since the presenter cannot be built without its view.
        Objects.requireNonNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
        Navigator navigator = appComponent.navigator();
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
        Context context = appComponent.context();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        ColaSortMapper sortMapper = new ColaSortMapper(context);
        TaskExecutor taskExecutor = appComponent.taskExecutor();
        ResultProvider resultProvider = RequireUtil.requireResultProvider(taskExecutor,
                "Cannot return null from a non-@Nullable component method", appComponent,
                "Cannot return null from a non-@Nullable component method");
        ColaSummaryApi colaSummaryApi = appComponent.colaSummaryApi();
        Objects.requireNonNull(colaSummaryApi, "Cannot return null from a non-@Nullable component method");
        ModeFetchUseCase fetchUseCase = new ModeFetchUseCase(taskExecutor, resultProvider, colaSummaryApi, 0);
        ColaCache colaCache = appComponent.colaCache();
        Objects.requireNonNull(colaCache, "Cannot return null from a non-@Nullable component method");
        AnalyticsTracker analyticsTracker = appComponent.analyticsTracker();
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        SummaryPresenter summaryPresenter = new SummaryPresenter(fragment, navigator, sortMapper, fetchUseCase,
                colaCache, analyticsTracker);
        // The fragment casts its own presenter field to SummaryPresenter in onActivityCreated and
        // in every handler, so this link must exist before onCreate returns.
        summaryPresenter.view.setPresenter(summaryPresenter);
        presenter = summaryPresenter;

        String title = getString(R.string.filters);
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
            toolbarTitle.setVisibility(View.VISIBLE);
        }
        setLeftButtonImage(R.drawable.ic_back);
        tvLeftButton.setText(getString(R.string.reset));
        tvLeftButton.setVisibility(View.VISIBLE);

    }

    /*
    Click on back pressed for activity
     */
    @OnClick(R.id.leftActionImageView)
    public void onClick(View view) {
        onBackPressed();
    }

    /*
    Resets all filters applied on cola listing
     */
    @OnClick(R.id.leftActionTextView)
    public void onResetClick(View view) {

        // Reset edits only the presenter's in-memory state; nothing here writes to the cache, so
        // the saved filters change only when the fragment's apply handler runs.
        ColaListState summary = presenter.summary;
        summary.items.clear();
        summary.selectedItems.clear();
        summary.requestDateRange.reset();
        summary.approvedDateRange.reset();
        summary.title = null;
        summary.sortOrder = "desc";

        // Refills both selections from the loaded filter data: selectedItems, which the status
        // picker edits, from brands, and items, which the client picker edits, from accounts.
        presenter.summary.selectedItems.addAll(presenter.dataSource.getFilterItems(
                presenter.filterData.brands));
        presenter.summary.items.addAll(presenter.dataSource.getFilterItems
                (presenter.filterData.accounts));
        List<NamedOption> sortOptions = presenter.dataSource.getColaSortOptions();
        // With initialPosition 0 the title becomes the id of the first sort option, so an empty
        // sort option list throws IndexOutOfBoundsException here.
        presenter.summary.title = sortOptions.get(initialPosition).getId();
        // Called last, so the view is refreshed only after every field of the state has been
        // rewritten.
        presenter.updateView();
    }
}

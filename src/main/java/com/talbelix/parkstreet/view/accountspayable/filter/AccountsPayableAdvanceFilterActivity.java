/*
 * Hosts the accounts payable filter screen: it places the filter fragment in the container, builds
 * the summary presenter around that fragment on every onCreate, and sets up the header. The
 * presenter reaches the fragment through its view reference, which lets the fragment's lifecycle
 * calls and click handler use it. The header's left image goes back, and its left text resets
 * every filter through the presenter; the matching click wiring is in this activity's binding.
 */
package com.talbelix.parkstreet.view.accountspayable.filter;

import android.os.Bundle;
import android.view.View;

import app.common.AnalyticsTracker;
import app.di.AppComponent;
import butterknife.ButterKnife;
import butterknife.OnClick;
import app.cache2.AccountsPayableCache;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.BaseViewActivity;
import com.parkstreet.R;

import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import app.feed.listeners.StringArrayMapper;
import api.AccountApi;
import summary.SummaryPresenter;
import summary.SummaryPresenterImpl;
import app.usecase.ModeDispatchUseCase;

import java.util.Objects;

public class AccountsPayableAdvanceFilterActivity extends BaseViewActivity {

    public static final int DEFAULT_VALUE = 0;

    public SummaryPresenter presenter;

    @OnClick
    public void onClick(View v) {
        onBackPressed();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_layout_with_black_header);
        ButterKnife.bind(this, getWindow().getDecorView());

        // On first creation a new fragment is made; after recreation the fragment manager has
        // already restored the old one into the container, so it is looked up by id and not added
        // again, which would stack a duplicate.
        final AccountsPayableAdvanceFilterFragment fragment =
            savedInstanceState == null ? new AccountsPayableAdvanceFilterFragment() :
                (AccountsPayableAdvanceFilterFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.container);

        if (savedInstanceState == null) {
            replaceFragment(R.id.container, fragment);
        }

        AppComponent appComponent = getAppSettings();

        // Builds the presenter and its dependencies from the app component
        Objects.requireNonNull(appComponent);
        // If the lookup after recreation finds nothing in the container, this check stops onCreate
        // here instead of building a presenter around null.
        Objects.requireNonNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
        Navigator navigator = appComponent.navigator();
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
        StringArrayMapper filterMapper = new StringArrayMapper();
        AccountsPayableCache filterCache = appComponent.getAccountsPayableCache();
        Objects.requireNonNull(filterCache, "Cannot return null from a non-@Nullable component method");
        AnalyticsTracker analyticsTracker = appComponent.analyticsTracker();
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        TaskExecutor threadExecutor = appComponent.threadExecutor();
        ResultProvider postExecutionThread = appComponent.postExecutionThread();
        Objects.requireNonNull(postExecutionThread, "Cannot return null from a non-@Nullable component method");
        AccountApi dataRepository = appComponent.getAccountApi();
        Objects.requireNonNull(dataRepository, "Cannot return null from a non-@Nullable component method");
        ModeDispatchUseCase useCase = new ModeDispatchUseCase(threadExecutor, postExecutionThread, dataRepository);
        SummaryPresenterImpl presenterImpl = new SummaryPresenterImpl(fragment, navigator, filterMapper,
            analyticsTracker, filterCache, useCase);
        // The presenter keeps the fragment as its view; setting the presenter back on the fragment
        // is what gives onViewCreated, onStart, onDestroy and the click handler something to call,
        // so this must happen before those run.
        presenterImpl.view.setPresenter(presenterImpl);
        this.presenter = presenterImpl;

        String value = getString(R.string.filters);
        // The title is shown only when the base class has a toolbar title view.
        if (toolbarTitle != null) {
            toolbarTitle.setText(value);
            toolbarTitle.setVisibility(View.VISIBLE);
        }

        // The left button shows both a back image and a reset label; the image calls onClick and
        // the label calls onResetClick.
        setLeftButtonImage(R.drawable.ic_back);
        tvLeftButton.setText(getString(R.string.reset));
        tvLeftButton.setVisibility(View.VISIBLE);
    }

    @OnClick
    public void onResetClick(View v) {
        presenter.clearAll();
    }
}

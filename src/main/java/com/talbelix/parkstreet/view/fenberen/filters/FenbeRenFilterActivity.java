/*
 * Builds the domestic-shipment filter screen: onCreate adds or restores the filter fragment,
 * builds one CompanyProfilePresenterImpl from the app component's services, links it to the
 * fragment and sets up the header. The presenter is kept in a field so that the header's reset
 * button can work on the same FenbeRenFilter the fragment edits. Reset changes only the in-memory
 * filter; nothing is written to the cache here.
 */
package com.talbelix.parkstreet.view.fenberen.filters;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.BaseViewActivity;
import com.parkstreet.R;

import app.accounts.view.RequireUtil;
import companyprofile.CompanyProfilePresenterImpl;
import companyprofile.CompanyProfileView;
import app.di.AppComponent;
import app.fenberen.FenbeRenFilter;
import app.feed.NamedOption;
import app.feed.listeners.PlaceholderMapper;
import app.model.task.TaskExecutor;
import app.feed.listeners.TypeFilterMapper;
import app.feed.listeners.TypeFilterMapperFactory;
import app.usecase.ModeDispatchUseCase;

import java.util.List;
import java.util.Objects;

/**
 * Hosts FenbeRenFilterFragment in R.id.container and builds the presenter that the
 * fragment and this activity share. The reset action lives here because its button sits in this
 * activity's header.
 */
public class FenbeRenFilterActivity extends BaseViewActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned near the end of onCreate and read by onResetClick; it is null until onCreate has
     * run.
     */
    public CompanyProfilePresenterImpl presenter;

    /**
     * Bound by FenbeRenFilterActivity_ViewBinding to the header's left image view, so tapping it
     * leaves the screen as Back would.
     */
    @OnClick
    public void onClick(View view) {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_with_black_header);
        ButterKnife.bind(this, getWindow().getDecorView());
        FenbeRenFilterFragment fragment;
        // On a fresh start a new fragment gets the launching intent's extras. After recreation the
        // fragment manager has already restored the fragment, so it is looked up in R.id.container
        // rather than added a second time.
        if (savedInstanceState == null) {
            fragment = new FenbeRenFilterFragment();
            fragment.setArguments(getIntent().getExtras());
            replaceFragment(R.id.container, fragment);
        } else {
            fragment = (FenbeRenFilterFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
        AppComponent appComponent = getAppSettings();
        Objects.requireNonNull(appComponent);
        // If no fragment is found in the container after a restore, creation fails here instead of
        // building a presenter with no view.
        CompanyProfileView view = Objects.requireNonNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
        Navigator navigator = Objects.requireNonNull(appComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
        TypeFilterMapper typeFilterMapper = TypeFilterMapperFactory.create();
        TaskExecutor taskExecutor = appComponent.getTaskExecutor();
        // Each component getter is checked for null, so a missing dependency fails in onCreate
        // rather than on a later click.
        ModeDispatchUseCase useCase = new ModeDispatchUseCase(taskExecutor, RequireUtil.requireResultProvider(taskExecutor, "Cannot return null from a non-@Nullable component method", appComponent, "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(appComponent.getVendorApi(), "Cannot return null from a non-@Nullable component method"));
        CompanyProfilePresenterImpl companyProfilePresenter = new CompanyProfilePresenterImpl(view, navigator, typeFilterMapper, useCase, Objects.requireNonNull(appComponent.getFenbeRenCache(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(appComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
        // The fragment's lifecycle and click handlers cast its presenter field to
        // CompanyProfilePresenterImpl and use it, so the link is made while the activity is being
        // created.
        companyProfilePresenter.view.setPresenter(companyProfilePresenter);
        this.presenter = companyProfilePresenter;
        String title = getString(R.string.filters);
        // The title is set only when the layout provides a toolbar title view.
        if (this.toolbarTitle != null) {
            this.toolbarTitle.setText(title);
            this.toolbarTitle.setVisibility(View.VISIBLE);
        }
        setLeftButtonImage(R.drawable.ic_back);
        // The left text button is relabeled as the reset action; the binding class sends its
        // clicks to onResetClick.
        this.tvLeftButton.setText(getString(R.string.reset));
        this.tvLeftButton.setVisibility(View.VISIBLE);
    }

    /**
     * Puts the filter back to its default state: each date id becomes -1, the value the fragment
     * also uses when a picker result has no id, and all start and end dates become null. Then only
     * the default statuses are selected again. Example: statuses A (default), B, C (default) leave
     * two entries selected and a count of 2.
     */
    @OnClick
    public void onResetClick(View view) {
        CompanyProfilePresenterImpl presenterImpl = this.presenter;
        presenterImpl.details.selectedStatuses.clear();
        FenbeRenFilter filter = presenterImpl.details;
        filter.estimatedPickUpDateId = -1;
        filter.estimatedPickUpStart = null;
        filter.estimatedPickUpEnd = null;
        filter.estimatedArrivalDateId = -1;
        filter.estimatedArrivalStart = null;
        filter.estimatedArrivalEnd = null;
        filter.arrivalDateId = -1;
        filter.arrivalStart = null;
        filter.arrivalEnd = null;
        List<NamedOption> statuses = presenterImpl.profile.getStatuses();
        CompanyProfileView companyView = presenterImpl.view;
        presenterImpl.details.selectedStatuses.clear();
        int teamCount = 0;
        // Reselect the statuses that are checked by default
        for (NamedOption status : statuses) {
            if (status.isDefault()) {
                teamCount++;
                presenterImpl.details.selectedStatuses.add(new PlaceholderMapper().toEntry(status));
            }
        }
        // A count of 0 makes the fragment show an empty status label.
        companyView.setStatusCount(teamCount);
        // The three date-range labels are refreshed from the cleared filter values.
        presenterImpl.updateEstimatedPickUpDateRange();
        presenterImpl.updateEstimatedArrivalDateRange();
        presenterImpl.updateArrivalDateRange();
    }
}

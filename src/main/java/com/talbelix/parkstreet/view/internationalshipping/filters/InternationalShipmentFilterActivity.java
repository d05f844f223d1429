/*
 * Hosts the international shipment filter screen, with a toolbar back button and a Reset button.
 * On creation it adds the filter fragment to the container, or finds the one already there. It
 * then builds the presenter from app component dependencies and hands that presenter to its view.
 * The binding class sends the back image to onClick and the Reset text to onResetClick. Reset
 * empties both selection lists held by the presenter.
 */
package com.talbelix.parkstreet.view.internationalshipping.filters;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.BaseViewActivity;
import com.parkstreet.R;

import app.common.AnalyticsTracker;
import api.ProductApi;
import app.cache2.InternationalShipmentCache;
import app.di.AppComponent;
import app.feed.listeners.TypeFilterMapper;
import app.feed.listeners.TypeFilterMapperFactory;
import app.notifications.list.NotificationListPresenterImpl;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import app.usecase.ModeDispatchUseCase;
import app.accounts.view.RequireUtil;

import java.util.Objects;

public class InternationalShipmentFilterActivity extends BaseViewActivity {

    /**
     * Assigned in onCreate and read by onResetClick, so Reset can only work once onCreate has
     * finished.
     */
    public NotificationListPresenterImpl presenter;
    public static final int DEFAULT_INDEX = 0;

    /**
     * The binding class attaches this to the left image view. A tap acts like the system back key
     * and does not touch the presenter or its selection.
     */
    @OnClick
    public void onClick(View view) {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binding looks views up by id
        // and findRequiredView would fail on an empty window.
        setContentView(R.layout.activity_layout_with_black_header);
        ButterKnife.bind(this);

        InternationalShipmentFilterFragment fragment;

        // On first creation a new fragment gets the launching intent's extras as its arguments.
        // After recreation the fragment manager has already restored the fragment, so it is
        // fetched from the container instead of being added a second time.
        if (savedInstanceState == null) {
            fragment = new InternationalShipmentFilterFragment();
            fragment.setArguments(getIntent().getExtras());
            replaceFragment(R.id.container, fragment);
        }
        else {
            fragment = (InternationalShipmentFilterFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }

        // Build the presenter and its dependencies from the app component
        AppComponent component = getAppSettings();
        // Each dependency is null-checked where it is fetched, so a missing binding fails here
        // with a message rather than later inside the presenter.
        Objects.requireNonNull(component);
        Objects.requireNonNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
        Navigator navigator = component.getNavigator();
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
        TypeFilterMapper filterMapper = TypeFilterMapperFactory.create();
        TaskExecutor taskExecutor = component.getTaskExecutor();
        ResultProvider resultProvider = RequireUtil.requireResultProvider(taskExecutor,
                "Cannot return null from a non-@Nullable component method", component,
                "Cannot return null from a non-@Nullable component method");
        ProductApi productApi = component.getProductApi();
        Objects.requireNonNull(productApi, "Cannot return null from a non-@Nullable component method");
        ModeDispatchUseCase useCase = new ModeDispatchUseCase(taskExecutor, resultProvider, productApi);
        InternationalShipmentCache cache = component.getInternationalShipmentCache();
        Objects.requireNonNull(cache, "Cannot return null from a non-@Nullable component method");
        AnalyticsTracker tracker = component.getAnalyticsTracker();
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
        // The presenter takes the fragment as its view. The next line hands the presenter back to
        // that view during onCreate, before the fragment's later callbacks cast and use it.
        this.presenter = new NotificationListPresenterImpl(fragment, navigator, filterMapper, useCase, cache, tracker);
        this.presenter.view.setPresenter(presenter);

        String title = getString(R.string.filters);
        // The toolbar title view may be absent, so the title is only set when it exists.
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
            toolbarTitle.setVisibility(View.VISIBLE);
        }

        // The left side gets the back icon, and the left text view becomes the Reset button bound
        // to onResetClick.
        setLeftButtonImage(R.drawable.ic_back);
        Objects.requireNonNull(tvLeftButton);
        tvLeftButton.setText(getString(R.string.reset));
        Objects.requireNonNull(tvLeftButton);
        tvLeftButton.setVisibility(View.VISIBLE);

    }

    /**
     * The shown counts come from the sizes of the full status and destination lists in
     * lookupData, not from the lists just cleared.
     */
    @OnClick
    public void onResetClick(View view) {
        // Clear both selections and refresh the counts shown
        presenter.selection.shipments.clear();
        presenter.selection.summaries.clear();
        // Example: with 4 statuses and 0 destinations in lookupData, the status field shows the
        // count 4 and the destination field is blanked, because showDestinationCount(0) sets empty
        // text.
        presenter.view.showStatusCount(presenter.toDisplayItems(presenter.lookupData.getStatuses()).size());
        presenter.view.showDestinationCount(presenter.toDisplayItems(presenter.lookupData.getDestination()).size());
    }

}

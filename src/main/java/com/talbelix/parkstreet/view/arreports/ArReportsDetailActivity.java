/*
 * Screen that shows one invoice report's detail: it inflates a layout with a header bar, places
 * ArReportsDetailFragment in the container, and wires a GalsaNex presenter for that fragment by
 * hand from the app component. The report arrives as the ar_report_detail parcel put by the
 * adapter's row click. The back arrow in the header bar calls onBackPressed through the generated
 * view binding.
 */
package com.talbelix.parkstreet.view.arreports;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import app.galsanex.GalsaNexActionsImpl;
import app.galsanex.GalsaNexHolder;
import app.galsanex.GalsaNexPresenter;
import app.common.AnalyticsTracker;
import app.feed.model.GalsaNexParcel;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import app.usecase.KeyedFetchUseCase;
import app.usecase.PairRequest;
import api.ProfileApi;
import app.di.AppComponent;

import com.talbelix.parkstreet.view.base.BaseViewActivity;
import com.parkstreet.R;

import java.util.Objects;

/**
 * Activity hosting {@link ArReportsDetailFragment}
 */

public class ArReportsDetailActivity extends BaseViewActivity {


    @OnClick(R.id.leftActionImageView)
    public void onClick(View view) {
        this.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_layout_with_header);
        // Binding against the decor view lets the generated binding find the header bar views,
        // including the back arrow.
        ButterKnife.bind(this, getWindow().getDecorView());

        final ArReportsDetailFragment fragment;
        // On first creation the fragment is made and given the intent's report; after recreation
        // the existing fragment is taken from the container and its report field is not set again
        // here.
        if (savedInstanceState == null) {
            fragment = new ArReportsDetailFragment();
            replaceFragment(R.id.container, fragment);

            final Intent intent = this.getIntent();
            final GalsaNexParcel report = intent.getParcelableExtra("ar_report_detail");
            // The report goes into a field of the fragment rather than into its arguments.
            fragment.report = report;
        } else {
            fragment = (ArReportsDetailFragment) this.getSupportFragmentManager().findFragmentById(R.id.container);
        }

        ArReportsComponent.Builder builder = new ArReportsComponent.Builder(null);
        AppComponent appComponent = this.getAppSettings();
        // Each requireNonNull throws NullPointerException at once when a dependency is missing,
        // instead of failing later inside the use cases.
        Objects.requireNonNull(appComponent);
        builder.appComponent = appComponent;
        builder.holder = new GalsaNexHolder(fragment);

        ArReportsComponent component = (ArReportsComponent) builder.build();
        GalsaNexPresenter presenter = component.holder.presenter;
        Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        ProfileApi fetchProfileApi = component.appComponent.getProfileApi();
        Objects.requireNonNull(fetchProfileApi, "Cannot return null from a non-@Nullable component method");
        TaskExecutor fetchTaskExecutor = component.appComponent.getTaskExecutor();
        Objects.requireNonNull(fetchTaskExecutor, "Cannot return null from a non-@Nullable component method");
        ResultProvider fetchResultProvider = component.appComponent.getResultProvider();
        Objects.requireNonNull(fetchResultProvider, "Cannot return null from a non-@Nullable component method");
        // The fetch use case and the pair request each get their own lookups of the API, executor
        // and result provider from the app component.
        KeyedFetchUseCase fetchUseCase = new KeyedFetchUseCase(fetchProfileApi, fetchTaskExecutor, fetchResultProvider);
        ProfileApi pairProfileApi = component.appComponent.getProfileApi();
        Objects.requireNonNull(pairProfileApi, "Cannot return null from a non-@Nullable component method");
        TaskExecutor pairTaskExecutor = component.appComponent.getTaskExecutor();
        Objects.requireNonNull(pairTaskExecutor, "Cannot return null from a non-@Nullable component method");
        ResultProvider pairResultProvider = component.appComponent.getResultProvider();
        Objects.requireNonNull(pairResultProvider, "Cannot return null from a non-@Nullable component method");
        PairRequest pairRequest = new PairRequest(pairProfileApi, pairTaskExecutor, pairResultProvider);
        AnalyticsTracker analyticsTracker = component.appComponent.getAnalyticsTracker();
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        // The component, holder and actions object are rebuilt on every onCreate, including
        // recreation.
        presenter.showData(new GalsaNexActionsImpl(presenter, fetchUseCase, pairRequest, analyticsTracker));

        this.setLeftButtonImage(R.drawable.ic_back);
        this.setToolbarTitle(this.getString(R.string.galsanex_title));
    }

}

/*
 * Detail screen for one cash entry, hosting a CashDetailFragment in the header layout. On a fresh
 * start the fragment is built from the Parcelable CashDetail passed under "cash_detail"; after
 * recreation the restored fragment is reused. Next a DaggerCashComponent is assembled by hand
 * around a CashRouter for that fragment. A NormeTorController, built from the router's presenter,
 * a ResetRequest and the analytics tracker, is then set on that presenter.
 */
package com.talbelix.parkstreet.view.cash;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbelix.parkstreet.view.base.BaseViewActivity;
import com.parkstreet.R;

import api.CashApi;

import app.cash.CashPresenter;
import app.cash.NormeTorController;
import app.cash.CashRouter;
import app.common.AnalyticsTracker;
import app.di.AppComponent;
import app.feed.model.CashDetail;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import app.usecase.ResetRequest;

import java.util.Objects;

public class CashDetailActivity extends BaseViewActivity {
    /**
     * Bound to the header's left action image by CashDetailActivity_ViewBinding; the clicked view
     * is ignored.
     */
    @OnClick
    public void onClick(View source) {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_with_header);
        ButterKnife.bind(this, getWindow().getDecorView());
        CashDetailFragment fragment;
        // After recreation the FragmentManager has already restored the fragment, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            CashDetail cashDetail = getIntent().getParcelableExtra("cash_detail");
            fragment = new CashDetailFragment();
            Bundle data = new Bundle();
            data.putParcelable("cash_detail", cashDetail);
            fragment.setArguments(data);
            addFragment(R.id.container, fragment);
        } else {
            // Null if nothing is in the container, and that null is then passed to CashRouter.
            fragment = (CashDetailFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
        setLeftButtonImage(R.drawable.ic_back);
        setToolbarTitle(getString(R.string.menu_cash));

        // Builds the cash component and hands the presenter its report controller
        DaggerCashComponent.Builder builder = new DaggerCashComponent.Builder(null);
        AppComponent appComponent = getAppComponent();
        // Fails fast here if the base activity has no app component, before anything is built from
        // it.
        Objects.requireNonNull(appComponent);
        builder.appComponent = appComponent;
        builder.cashRouter = new CashRouter(fragment);
        DaggerCashComponent component = (DaggerCashComponent) builder.build();
        CashPresenter presenter = component.cashRouter.presenter;
        Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        CashApi cashApi = component.appComponent.cashApi();
        Objects.requireNonNull(cashApi, "Cannot return null from a non-@Nullable component method");
        TaskExecutor taskExecutor = component.appComponent.taskExecutor();
        Objects.requireNonNull(taskExecutor, "Cannot return null from a non-@Nullable component method");
        ResultProvider resultProvider = component.appComponent.resultProvider();
        Objects.requireNonNull(resultProvider, "Cannot return null from a non-@Nullable component method");
        // ResetRequest is assembled from three app-level services rather than provided by the
        // component.
        ResetRequest resetRequest = new ResetRequest(cashApi, taskExecutor, resultProvider);
        AnalyticsTracker analyticsTracker = component.appComponent.analyticsTracker();
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        presenter.setPresenter(new NormeTorController(presenter, resetRequest, analyticsTracker));
    }
}

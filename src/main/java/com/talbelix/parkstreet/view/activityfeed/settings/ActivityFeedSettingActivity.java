/*
 * Hosts the feed settings fragment and, once the base activity has created it, gives it a
 * FeedPresenterImpl. The presenter joins the fragment with a ModeDispatchUseCase and a
 * PushTokenRequest, each built from the app component's task executor, result provider and
 * activity feed API. Every dependency is null-checked, so a missing one throws during onCreate.
 */
package com.talbelix.parkstreet.view.activityfeed.settings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.talbelix.parkstreet.view.base.ToolBarActivity;

import app.di.AppComponent;
import app.presenter.FeedPresenterImpl;
import api.ActivityFeedApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import app.usecase.ModeDispatchUseCase;
import app.usecase.PushTokenRequest;
import app.accounts.view.RequireUtil;

import java.util.Objects;

public class ActivityFeedSettingActivity extends ToolBarActivity  {

    @Override
    public Fragment createContentFragment() {
        return new ActivityFeedSettingFragment();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppComponent appComponent = getAppSettings();
        Objects.requireNonNull(appComponent);
        // Read after super.onCreate; a null contentFragment makes the next check throw, and any
        // other fragment type fails the cast.
        ActivityFeedSettingFragment fragment = (ActivityFeedSettingFragment) contentFragment;
        Objects.requireNonNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
        TaskExecutor taskExecutor = appComponent.taskExecutor();
        Objects.requireNonNull(taskExecutor, "Cannot return null from a non-@Nullable component method");
        ResultProvider resultProvider = appComponent.resultProvider();
        // The first use case gets its API and result-provider checks through
        // RequireUtil.requireRepository, while the second fetches and checks them directly below.
        ActivityFeedApi repository = RequireUtil.requireRepository(resultProvider,
                "Cannot return null from a non-@Nullable component method", appComponent,
                "Cannot return null from a non-@Nullable component method");
        ModeDispatchUseCase getFeedSettingsUseCase =
                new ModeDispatchUseCase(repository, taskExecutor, resultProvider);
        TaskExecutor saveTaskExecutor = appComponent.taskExecutor();
        Objects.requireNonNull(saveTaskExecutor, "Cannot return null from a non-@Nullable component method");
        ResultProvider saveResultProvider = appComponent.resultProvider();
        Objects.requireNonNull(saveResultProvider, "Cannot return null from a non-@Nullable component method");
        ActivityFeedApi saveRepository = appComponent.getActivityFeedApi();
        Objects.requireNonNull(saveRepository, "Cannot return null from a non-@Nullable component method");
        PushTokenRequest saveFeedSettingsUseCase =
                new PushTokenRequest(saveRepository, saveTaskExecutor, saveResultProvider);
        // The fragment's onViewCreated, click handlers and onDestroy cast and use this presenter,
        // so it has to be set before they run.
        fragment.setPresenter(
                new FeedPresenterImpl(fragment, getFeedSettingsUseCase, saveFeedSettingsUseCase));
    }

}

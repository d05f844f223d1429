/*
 * Hosts the add/edit experience form. The base activity supplies the content fragment, and
 * onCreate then takes dependencies from the app component, builds a presenter around them and
 * hands it to that fragment. The fragment must already exist once super.onCreate returns, because
 * it is cast and given the presenter straight after.
 */
package com.talbelix.parkstreet.view.profile.addexperience;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.ToolBarActivity;

import java.util.Objects;

import app.usecase.StringApiRequest;

import api.ExperienceApi;

import app.feed.listeners.TypeFilterMapper;

import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

import app.common.AnalyticsTracker;

import app.di.AppComponent;

/**
 * Activity to add and edit experience details
 */
public class AddEditExperienceActivity extends ToolBarActivity {

    @Override
    public Fragment createContentFragment() {
        // A new instance is returned on each call. onCreate later reads it back through
        // contentFragment and casts it, so the return value must stay an
        // AddEditExperienceFragment.
        return new AddEditExperienceFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final AppComponent appComponent = getAppComponent();
        // Each dependency is checked as soon as it is fetched, so a missing one fails here and not
        // later inside the presenter.
        Objects.requireNonNull(appComponent);

        AddEditExperienceFragment contentFragment =
                (AddEditExperienceFragment) this.contentFragment;
        Objects.requireNonNull(contentFragment, "Cannot return null from a non-@Nullable @Provides method");

        Navigator navigator = appComponent.navigator();
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
        ExperienceApi experienceApi = appComponent.experienceApi();
        Objects.requireNonNull(experienceApi, "Cannot return null from a non-@Nullable component method");
        TaskExecutor taskExecutor = appComponent.taskExecutor();
        Objects.requireNonNull(taskExecutor, "Cannot return null from a non-@Nullable component method");
        ResultProvider resultProvider = appComponent.resultProvider();
        Objects.requireNonNull(resultProvider, "Cannot return null from a non-@Nullable component method");
        // The request object and the mapper are built here and not taken from the component; their
        // integer arguments are passed as they stand.
        StringApiRequest apiRequest = new StringApiRequest(experienceApi, taskExecutor, resultProvider, 0);
        TypeFilterMapper mapper = new TypeFilterMapper(2);
        AnalyticsTracker analyticsTracker = appComponent.analyticsTracker();
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");

        // The fragment is both the presenter's view and the holder of the presenter, so this call
        // must come before any fragment callback that uses the presenter.
        contentFragment.showData(
                new AddExperiencePresenter(
                        contentFragment,
                        navigator,
                        apiRequest,
                        mapper,
                        analyticsTracker
                )
        );
    }
}

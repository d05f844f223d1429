/*
 * Builds the profile screen's presenter by hand when the activity is created, and hands it to the
 * content fragment. onCreate pulls a navigator, task executors, result providers, experience APIs
 * and an analytics tracker from the app component. From these it creates three list loaders that
 * differ in their last integer argument (2, 1 and defaultValue), plus a product total request and
 * a profile request. It passes all of them, with the fragment, to ExperienceController.
 * contentFragment must already be set when the cast runs, or the null check throws.
 */
package com.talbelix.parkstreet.view.profile;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.ToolBarActivity;
import com.parkstreet.R;

import app.accounts.view.RequireUtil;

import java.util.Objects;

import app.experience.ExperienceController;
import app.experience.ExperienceFactory;

import app.usecase.ProfileListRequest;
import app.usecase.ProductTotalRequest;
import app.usecase.ProfileRequest;

import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

import api.ExperienceApi;

import app.common.AnalyticsTracker;

import app.di.AppComponent;

public class ProfileActivity extends ToolBarActivity {

    /**
     * Assigned only at the end of onCreate, after the fragment has received it; onAddButtonClicked
     * reads its navigator and view.
     */
    public ExperienceController presenter;

    /**
     * Last argument of the third loader, alongside the literal 2 and 1 given to the other two.
     */
    public static final int defaultValue = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tvRightButton may be null, so its edit label and visibility are set only when the
        // toolbar provides it.
        if(tvRightButton != null){
            tvRightButton.setText(R.string.edit);
            tvRightButton.setVisibility(View.VISIBLE);
        }
        AppComponent component = getAppSettings();

        // Dependencies are null-checked as they are fetched, so a missing one fails here with a
        // NullPointerException carrying the given message instead of later inside the controller.
        Objects.requireNonNull(component);
        ProfileFragment view = (ProfileFragment) contentFragment;
        Objects.requireNonNull(view, "Cannot return null from a non-@Nullable @Provides method");
        Navigator navigator = component.getNavigator();
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
        TaskExecutor taskExecutor = component.getTaskExecutor();
        ResultProvider initResultProvider = RequireUtil.requireResultProvider(taskExecutor, "Cannot return null from a non-@Nullable component method", component, "Cannot return null from a non-@Nullable component method");
        ExperienceApi initApi = component.getExperienceApi();
        // Each loader gets its own executor and result provider fetched fresh from the component,
        // and receives the same API instance twice.
        ProfileListRequest init = ExperienceFactory.createExperienceLoader(initApi, "Cannot return null from a non-@Nullable component method", taskExecutor, initResultProvider, initApi, 2);
        TaskExecutor taskExecutor1 = component.getTaskExecutor();
        ResultProvider pastResultProvider = RequireUtil.requireResultProvider(taskExecutor1, "Cannot return null from a non-@Nullable component method", component, "Cannot return null from a non-@Nullable component method");
        ExperienceApi pastApi = component.getExperienceApi();
        ProfileListRequest pastController = ExperienceFactory.createExperienceLoader(pastApi, "Cannot return null from a non-@Nullable component method", taskExecutor1, pastResultProvider, pastApi, 1);
        TaskExecutor taskExecutor2 = component.getTaskExecutor();
        ResultProvider listResultProvider = RequireUtil.requireResultProvider(taskExecutor2, "Cannot return null from a non-@Nullable component method", component, "Cannot return null from a non-@Nullable component method");
        ExperienceApi listApi = component.getExperienceApi();
        ProfileListRequest profileListRequest = ExperienceFactory.createExperienceLoader(listApi, "Cannot return null from a non-@Nullable component method", taskExecutor2, listResultProvider, listApi, defaultValue);
        ExperienceApi experienceApi = component.getExperienceApi();

        Objects.requireNonNull(experienceApi, "Cannot return null from a non-@Nullable component method");
        TaskExecutor taskExecutor3 = component.getTaskExecutor();
        Objects.requireNonNull(taskExecutor3, "Cannot return null from a non-@Nullable component method");
        ResultProvider resultProvider = component.getResultProvider();
        Objects.requireNonNull(resultProvider, "Cannot return null from a non-@Nullable component method");
        ProductTotalRequest productTotalRequest = new ProductTotalRequest(experienceApi, taskExecutor3, resultProvider);
        TaskExecutor taskExecutor4 = component.getTaskExecutor();
        ResultProvider resultProvider2 = RequireUtil.requireResultProvider(taskExecutor4, "Cannot return null from a non-@Nullable component method", component, "Cannot return null from a non-@Nullable component method");
        ExperienceApi experienceApi2 = component.getExperienceApi();

        Objects.requireNonNull(experienceApi2, "Cannot return null from a non-@Nullable component method");
        ProfileRequest profileRequest = new ProfileRequest(taskExecutor4, resultProvider2, experienceApi2);
        AnalyticsTracker tracker = component.getAnalyticsTracker();

        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
        ExperienceController experienceController = new ExperienceController(view, navigator, init, pastController, profileListRequest, productTotalRequest, profileRequest, tracker);
        // The fragment receives the controller before the activity stores it in presenter.
        view.showData(experienceController);
        this.presenter = experienceController;


    }

    @Override
    public Fragment createContentFragment() {
        return new ProfileFragment();
    }

    @OnClick
    public void onAddButtonClicked () {
        // Opens the editor with the controller's own view, which is the ProfileFragment passed to
        // it in onCreate.
        presenter.navigator.openProfileEditor(presenter.view);
    }
}

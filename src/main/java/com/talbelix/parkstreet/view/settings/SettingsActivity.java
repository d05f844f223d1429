/*
 * Hosts the settings screen and wires a SessionPresenterImpl into its SettingsFragment. On first
 * creation it places a new fragment in R.id.container; after a restore it finds the fragment the
 * fragment manager brought back. The presenter's dependencies come from the AppComponent returned
 * by getAppSettings, each checked for null. The activity also builds a ModeDispatchUseCase, a
 * KeyStoreManager and a SecuritySettings for it. Finally the toolbar shows the settings title, the
 * left button gets a back icon, and the drawer is locked.
 */
package com.talbelix.parkstreet.view.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.BaseViewActivity;
import com.parkstreet.R;

import java.util.Objects;

import app.usecase.ModeDispatchUseCase;

import app.cache.PreferencesCleaner;

import api.SignOutApi;

import app.login.session.SessionPresenterImpl;

import app.di.AppComponent;

import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

import app.security.KeyStoreManager;
import app.security.SecuritySettings;

public class SettingsActivity extends BaseViewActivity {


    /**
     * SettingsActivity_ViewBinding binds this to the left action image, so tapping the back icon
     * acts like the back button.
     */
    @OnClick
    public void onClick(View view) {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_with_header);
        ButterKnife.bind(this);
        SettingsFragment fragment;

        // After a restore the fragment manager has already re-added the fragment, so adding
        // another would stack a second one. The presenter is still set on whichever fragment ends
        // up in the container.
        if (savedInstanceState == null) {
            fragment = new SettingsFragment();
            replaceFragment(R.id.container, fragment);
        } else {
            fragment = (SettingsFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.container);
        }

        // Builds the presenter from the application component's dependencies
        AppComponent appComponent = getAppSettings();
        Objects.requireNonNull(appComponent);
        // If R.id.container holds no fragment after a restore, this throws NullPointerException
        // here rather than later at setPresenter.
        Objects.requireNonNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
        PreferencesCleaner preferencesCleaner = appComponent.preferencesCleaner();
        Objects.requireNonNull(preferencesCleaner, "Cannot return null from a non-@Nullable component method");
        Navigator navigator = appComponent.navigator();
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
        TaskExecutor taskExecutor = appComponent.taskExecutor();
        Objects.requireNonNull(taskExecutor, "Cannot return null from a non-@Nullable component method");
        ResultProvider resultProvider = appComponent.resultProvider();
        Objects.requireNonNull(resultProvider, "Cannot return null from a non-@Nullable component method");
        SignOutApi signOutApi = appComponent.signOutApi();
        Objects.requireNonNull(signOutApi, "Cannot return null from a non-@Nullable component method");
        // Sign-out work for the presenter runs through this use case, built from the task
        // executor, result provider and sign-out API.
        ModeDispatchUseCase useCase = new ModeDispatchUseCase(taskExecutor, resultProvider, signOutApi);
        Context context = appComponent.context();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        // Each security helper is built from the component's context, which is fetched and
        // null-checked once for each.
        KeyStoreManager keyStoreManager = new KeyStoreManager(context);
        Context securityContext = appComponent.context();
        Objects.requireNonNull(securityContext, "Cannot return null from a non-@Nullable component method");
        SecuritySettings securitySettings = new SecuritySettings(securityContext);
        fragment.setPresenter(new SessionPresenterImpl(fragment, preferencesCleaner, navigator, useCase,
                securitySettings, keyStoreManager));

        String title = getString(R.string.setting_title);
        // The title is set only when the base activity's toolbarTitle view is present.
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
            toolbarTitle.setVisibility(View.VISIBLE);
        }
        setLeftButtonImage(R.drawable.ic_back);
        lockDrawer();
    }
}

/*
 * Shows the splash fragment and gives it a presenter built from app-component dependencies. On
 * first creation a new fragment is added to the container, while after recreation the fragment the
 * fragment manager restored is reused. In both cases a fresh SplashPresenterImpl is built and
 * passed in through showData. The fragment is also one of the presenter's constructor arguments.
 */
package com.talbelix.parkstreet.view.splash;

import android.os.Bundle;

import app.di.AppComponent;
import app.security.KeyStoreManager;
import app.security.SecuritySettings;
import app.splash.SplashFragment;
import app.splash.SplashPresenterImpl;
import app.usecase.ProfileDataUseCase;
import app.usecase.ItemRemovalUseCase;
import app.usecase.SurveyUseCaseFactory;

import com.parkstreet.R;

import java.util.Objects;

import presentation.base.BaseActivity;

public class SplashActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        SplashFragment fragment;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout);
        if (savedInstanceState == null) {
            fragment = new SplashFragment();
            replaceFragment(R.id.container, fragment);
        } else {
            // The restored instance is looked up by container id so that a second splash fragment
            // is not stacked on top after recreation.
            fragment = (SplashFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
        AppComponent component = getAppSettings();
        Objects.requireNonNull(component);
        // Each use case is built with the same auth API, task executor and result provider from
        // the app component, so they share execution and result delivery.
        fragment.showData(new SplashPresenterImpl(component.getNavigator(),
                component.getPreferencesCleaner(),
                new ItemRemovalUseCase(component.getAuthApi(),
                        component.getTaskExecutor(),
                        component.getResultProvider()),
                new SecuritySettings(component.getContext()),
                fragment,
                new KeyStoreManager(component.getContext()),
                new ProfileDataUseCase(component.getAuthApi(),
                        component.getTaskExecutor(),
                        component.getResultProvider(),
                        2),
                SurveyUseCaseFactory.createTwoFactorStatusUseCase(component.getAuthApi(),
                        component.getTaskExecutor(),
                        component.getResultProvider())));
    }
}

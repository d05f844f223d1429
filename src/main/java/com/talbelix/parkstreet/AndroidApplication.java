/*
 * Sets up the application process and locks the app after the user has been away. onCreate builds
 * the dependency-injection component and injects this object's fields. It then registers an
 * ActivityTracker and adds this object as a process-lifecycle observer. It also subscribes a
 * CallbackAdapter to SharedState.store. On process stop the current time is saved under
 * "last_used_at". On process start, if an activity is visible, a PIN exists and a login token is
 * present, AuthenticationActivity is launched when at least five whole minutes have passed. If no
 * activity is visible, the stored profile is published instead. The injected fields stay null
 * until onCreate runs, so the lifecycle callbacks depend on it having run first.
 */
package com.talbelix.parkstreet;

import app.cache.CacheSingleton;
import app.cache.PreferencesCleaner;
import app.common.ActivityTracker;
import app.common.RemoteConfigLoader;
import app.data.CallbackAdapter;
import app.di.AppComponent;
import app.di.AppModule;
import app.di.AppComponent2;
import app.drawer.NavigationMenuGroup;
import app.feed.CompanyAccess;
import app.feed.ProductDataResponse;
import app.feed.model.LabeledValue;
import app.security.KeyStoreManager;
import app.security.SecuritySettings;
import app.ui.SharedState;
import app.usecase.LorbeTroRequest;
import app.usecase.ProfileDataUseCase;
import app.util2.Logger;
import app.widget.SingleLiveData;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.p_2;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.authentication.AuthenticationActivity;

import java.util.List;

import javax.inject.Inject;

import reactive.core.k_2;

import oe.c_2;

import rx.observers.e_2;

public class AndroidApplication extends Application implements LifecycleObserver {

    //State
    public ProfileDataUseCase authRepository;
    public static p_2<String> sessionState = new p_2<>();
    public LorbeTroRequest surveyRepository;
    public AppComponent appComponent;
    public p_2<List<ProductDataResponse.ProductDetails>> foregroundStatusList = new p_2<>();
    public p_2<List<NavigationMenuGroup>> userList = new p_2<>();
    public p_2<String> statusMessage = new p_2<>();
    public static SingleLiveData<CompanyAccess> eventHub = new SingleLiveData<>();
    public c_2 disposables;
    public boolean inForeground = false;

    public boolean isInForeground() {
        return inForeground;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onAppForegrounded() {
        inForeground = true;
        // activityTracker is assigned in onCreate before this object starts observing the process
        // lifecycle, so it is already set when this callback fires.
        if (activityTracker.activityVisible) {
            Logger.debug(AndroidApplication.class.getSimpleName(), "App in foreground");
            if (securityManager.hasPin() && isLoggedIn()) {
                long currentTimeMillis = System.currentTimeMillis();
                // If no stop has been recorded yet, the default is now, so the elapsed time is
                // zero and no prompt appears.
                long lastUsedAt = prefs.preferences.getLong("last_used_at", currentTimeMillis);
                // Ask for authentication again after five minutes away
                if ((int) ((System.currentTimeMillis() - lastUsedAt) / 60000L) >= 5) {
                    Intent intent = AuthenticationActivity.getStartIntent(this, 1);
                    // The start comes from the Application context rather than an Activity, so
                    // Android needs a new task to be requested.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        } else {
            // publish stuff
            publishUserProfile();
        }
    }

    public ActivityTracker activityTracker;

    @Inject
    public RemoteConfigLoader appConfig;

    @Inject
    public Navigator navigator;

    @Inject
    public SecuritySettings securityManager;

    @Inject
    public KeyStoreManager keyManager;

    @Inject
    public PreferencesCleaner prefs;

    /**
     * Login depends only on the "token" preference; a missing or empty value counts as logged out.
     */
    public final boolean isLoggedIn() {
        return !TextUtils.isEmpty(prefs.preferences.getString("token", null));
    }


    public void publishUserProfile() {
        if (isLoggedIn()) {
            // The first name goes in value, the last name in hint, and the picture in label; any
            // of these may be null.
            LabeledValue userProfile = new LabeledValue();
            userProfile.value = prefs.preferences.getString("firstName", null);
            userProfile.hint = prefs.preferences.getString("lastName", null);
            userProfile.label = prefs.preferences.getString("profilePicture", null);
            SharedState.store.c(userProfile);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        Logger.debug(AndroidApplication.class.getSimpleName(), "App in background");
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.preferences.edit();
        // apply() writes in the background, so the commit may not have finished when the next
        // start reads the value.
        editor.putLong("last_used_at", currentTimeMillis);
        editor.apply();
        inForeground = false;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        // The component must be built before injectApplication fills the @Inject fields that the
        // callbacks below read.
        appComponent =  AppComponent2.builder().appModule(new AppModule(this)).build();
        appComponent.injectApplication(this);
        CacheSingleton.getInstance();
        registerActivityLifecycleCallbacks(activityTracker = new ActivityTracker());
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        k_2 observable = SharedState.store.i(ne.a_2.a());
        e_2 observer = new e_2<>(new CallbackAdapter(this), re.a_2.d, re.a_2.b, re.a_2.c);
        observable.e(observer);
        // The subscription is kept here so that onTerminate can dispose of it.
        disposables = observer;
        foregroundStatusList.i(null);
        userList.i(null);

        sessionState.i("0");
    }

    @Override
    public void onTerminate() {
        disposables.dispose();
        super.onTerminate();
    }
}

/*
 * Hosts the profile part of the navigation drawer. onCreate wires an
 * app.drawer.ProfileDrawerPresenter by hand from the application's AppComponent, onCreateView
 * binds the layout's views, and onViewCreated asks the presenter to load. The overridden view
 * callbacks fill the header image, the name, the selected client and the company list. onDestroy
 * clears pending main-thread handler work and then releases the presenter.
 */
package com.talbelix.parkstreet.view.navigationdrawer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestBuilder;
import com.talbelix.parkstreet.AndroidApplication;
import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.parkstreet.R;

import app.drawer.AccountSwitcherView;
import drawer.ActivityListener;
import app.drawer.ErrorView;
import app.drawer.ViewBinder;

import api.SignOutApi;
import app.cache.PreferencesCleaner;
import app.galsanex.CallbackAdapter;
import app.di.AppComponent;
import com.bumptech.glide.Glide;
import imageoptions.ImageRequestOptions;
import app.feed.model.LabeledValue;
import app.security.KeyStoreManager;
import app.security.SecuritySettings;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import app.usecase.ModeDispatchUseCase;

import java.util.List;
import java.util.Objects;

public class ProfileDrawerFragment extends BaseViewFragment implements ErrorView, ProfileDrawerAdapter.ProfileDrawerListener {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Main-looper handler created in onCreate. onDestroy removes all its pending callbacks and
     * messages, so nothing posted to it runs after the fragment is destroyed.
     */
    public Handler mHandler;

    @BindView(R.id.profileImageView)
    public ImageView profileImageView;

    @BindView(R.id.profileNameTextView)
    public TextView profileNameTextView;

    @BindView(R.id.selectedClientTextView)
    public TextView selectedClientTextView;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Assigned only in onCreate, and only while an activity is present. onViewCreated and
     * onDestroy call it without a null check, so it must be set before the view is created.
     */
    public AccountSwitcherView presenter;

    public Navigator navigator;

    public ActivityListener activityListener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // After the superclass runs, the application's foregroundStatusList is observed with this
        // fragment as the owner, through a CallbackAdapter wrapping this fragment.
        super.onActivityCreated(savedInstanceState);
        ((AndroidApplication) getActivity().getApplicationContext()).foregroundStatusList.observe(this, new CallbackAdapter(this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // activityListener stays null when the host does not implement ActivityListener, so any
        // use of it must allow for that.
        if (context instanceof ActivityListener) {
            activityListener = (ActivityListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new Handler(Looper.getMainLooper());
        if (getActivity() != null) {
            // Builds the drawer component by hand and resolves the presenter's dependencies from the app component
            ProfileDrawerComponentImpl.Builder builder = new ProfileDrawerComponentImpl.Builder();
            AppComponent appComponent = ((AndroidApplication) getActivity().getApplication()).appComponent;
            // Fails fast here if the application has no AppComponent yet; otherwise build() would
            // reject it with an IllegalStateException.
            Objects.requireNonNull(appComponent);
            builder.appComponent = appComponent;
            builder.profile = new ViewBinder(this);
            // build() is declared to return DrawerComponent, so the cast to the concrete class is
            // needed to read the profile and appComponent fields below.
            ProfileDrawerComponentImpl component = (ProfileDrawerComponentImpl) builder.build();
            // The error view given to the presenter comes from the ViewBinder wrapping this
            // fragment. Every dependency fetched below is null-checked, so a missing binding fails
            // here with a message rather than inside the presenter.
            ErrorView view = component.profile.errorView;
            Objects.requireNonNull(view, "Cannot return null from a non-@Nullable @Provides method");
            PreferencesCleaner preferences = component.appComponent.getPreferences();
            Objects.requireNonNull(preferences, "Cannot return null from a non-@Nullable component method");
            Context context = component.appComponent.getContext();
            Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
            // KeyStoreManager and SecuritySettings are built here from the component's context
            // rather than taken from the component. Each getContext call is checked on its own.
            KeyStoreManager keyStoreManager = new KeyStoreManager(context);
            Context context1 = component.appComponent.getContext();
            Objects.requireNonNull(context1, "Cannot return null from a non-@Nullable component method");
            SecuritySettings securitySettings = new SecuritySettings(context1);
            Navigator navigator = component.appComponent.getNavigator();
            Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
            TaskExecutor taskExecutor = component.appComponent.getTaskExecutor();
            Objects.requireNonNull(taskExecutor, "Cannot return null from a non-@Nullable component method");
            ResultProvider resultProvider = component.appComponent.getResultProvider();
            Objects.requireNonNull(resultProvider, "Cannot return null from a non-@Nullable component method");
            SignOutApi signOutApi = component.appComponent.getSignOutApi();
            Objects.requireNonNull(signOutApi, "Cannot return null from a non-@Nullable component method");
            ModeDispatchUseCase modeDispatchUseCase = new ModeDispatchUseCase(taskExecutor, resultProvider, signOutApi);
            presenter = new app.drawer.ProfileDrawerPresenter(view, preferences, keyStoreManager, securitySettings, navigator, modeDispatchUseCase);
            Navigator navigator1 = component.appComponent.getNavigator();
            Objects.requireNonNull(navigator1, "Cannot return null from a non-@Nullable component method");
            // The fragment keeps its own Navigator reference, fetched again from the component,
            // apart from the one given to the presenter.
            this.navigator = navigator1;
            Objects.requireNonNull(component.appComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_profile_drawer, container, false);
        // Fills the @BindView fields through ProfileDrawerFragment_ViewBinding. Every bound view
        // is required, so an id missing from the layout throws here.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, so callbacks from the presenter find the views already set.
        presenter.onLoaded();
    }

    @Override
    public void onDestroy() {
        // Passing null removes every pending callback and message on the handler, not just
        // specific tokens. This happens before the presenter is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void showProfile(LabeledValue user) {
        // A null user leaves the image and name unchanged.
        if (user != null) {
            // The request manager is taken for this fragment, so Glide ties the load to the
            // fragment's lifecycle. user.label is the image source.
            RequestBuilder<Drawable> requestBuilder = Glide.get(getActivity()).getRequestManagerRetriever().get(this).load(user.label);
            // The default user icon serves both as the placeholder while loading and as the
            // fallback when the load fails.
            requestBuilder.apply(new ImageRequestOptions().placeholder(R.drawable.ic_default_user).error(R.drawable.ic_default_user));
            requestBuilder.into(profileImageView);

            // Joins value and hint with one space, e.g. value "A" and hint "B" give "A B". A null
            // part prints as the text null.
            profileNameTextView.setText(String.format("%s %s", user.value, user.hint));
        }
    }

    @Override
    public void showCompanyNames(List<String> companies) {
        // Each call builds a new adapter and replaces the previous one. This fragment is the
        // adapter's listener.
        ProfileDrawerAdapter adapter = new ProfileDrawerAdapter(companies, this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Returns the host activity, which is null before attach and after detach.
     */
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void showCompanyName(String name) {
        selectedClientTextView.setText(name);
    }
}

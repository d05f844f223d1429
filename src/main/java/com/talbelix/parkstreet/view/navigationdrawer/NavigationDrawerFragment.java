/*
 * Runs the navigation drawer's menu list and keeps which entry is current. onCreate reads the
 * marketplace and free-user preferences and builds a component from the application's dependency
 * graph. It wires the use cases into a ProfileDrawerPresenter, which reports back through the
 * NavigationDrawerView methods. currentScreen is the shared state that picks the selected entry
 * and the published title. It comes from saved state, a survey-summary intent extra, or a
 * notification payload in showUserInfo. Most display callbacks are passed on to the hosting
 * activity through listener.
 */
package com.talbelix.parkstreet.view.navigationdrawer;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.lifecycle.p_2;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbelix.parkstreet.AndroidApplication;
import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.parkstreet.R;

import app.common.AnalyticsTracker;
import app.cache.PreferencesCleaner;
import app.config.AppConfig;
import app.di.AppComponent;
import app.drawer.NavigationDrawerActions;
import app.drawer.NavigationDrawerObserver;
import app.drawer.NavigationDrawerView;
import app.drawer.NavigationMenuGroup;
import app.drawer.NavigationMenuView;
import app.drawer.ViewBinder;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import app.feed.ProductDataResponse;
import app.location.LocationTracker;
import api.AccountOverviewApi;
import api.AuthApi;
import api.NotificationApi;
import api.SurveyApi;
import app.usecase.AccountUseCase;
import app.usecase.ItemRemovalUseCase;
import app.usecase.ItemRequest;
import app.usecase.NotificationStatusRequest;
import app.usecase.ProfileDataUseCase;
import app.usecase.PushTokenRequest;
import app.usecase.SurveyRequest;
import app.util2.Logger;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class NavigationDrawerFragment extends BaseViewFragment implements NavigationDrawerView, NavigationAdapter.NavigationListener {
    public Navigator navigator;
    /**
     * Built in onCreate only when an activity is available; onActivityCreated, showSections,
     * showUserInfo and onDestroy all call into it.
     */
    public NavigationMenuView presenter;
    @BindView(R.id.navigationItemRecyclerView) public RecyclerView navigationItemRecyclerView;
    @BindView(R.id.progressBar) public ProgressBar progressBar;
    /**
     * Receives the screen title chosen in showSections; onViewCreated attaches an observer to it
     * tied to the view lifecycle.
     */
    public p_2<String> titleData=new p_2<>();
    public NavigationAdapter adapter;
    /**
     * Read from the "isFreeUser" preference in onCreate, false when the key is absent.
     */
    public boolean freeUser;
    public NavigationDrawerActions listener;
    /**
     * Becomes true once selectCompany switches the enabled company, and is passed to
     * presenter.setRefreshing.
     */
    public boolean selectionChanged;
    public boolean menuLoaded;
    /**
     * Set only for "order_approval" notifications from the nested metadata's so_number; optString
     * gives an empty string when that key is missing.
     */
    public String salesOrderNumber;
    /**
     * Fallback for the "marketPlace" preference when it has not been stored.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Main-looper handler created in onCreate; onDestroy clears everything queued on it.
     */
    public Handler handler;
    public int marketPlace;
    /**
     * Name of the menu entry to select; when empty or null, showSections falls back to the first
     * group title chosen by the presenter.
     */
    public String currentScreen;
    /**
     * Shows both the host's progress indicator and this fragment's own progressBar.
     */
    @Override public void showProgress() {
        listener.showProgress();
        progressBar.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(currentScreen)) {
            listener.showProgress();
        }
    }
    /**
     * Only the host indicator is hidden here; the local progressBar returns to GONE in hideError.
     */
    @Override public void hideProgress() {
        listener.hideProgress();
    }
    @Override
    public void showMessage(String message) {
        listener.showMessage(message);
    }

    /**
     * Builds a new adapter on every call, then reapplies the selection so the fresh list
     * highlights currentScreen before the title is published.
     */
    @Override public void showSections(List<NavigationMenuGroup> groups) {
        adapter = new NavigationAdapter(groups, this);
        navigationItemRecyclerView.setAdapter(adapter);

        updateSelection();

        // Check if there's current screen specified or not, if not, then find the first group title and set as the
        // screen title
        if (TextUtils.isEmpty(currentScreen)) {
            // With no screen chosen, the presenter derives the title from the groups just shown.
            String groupTitle = presenter.findGroupTitle(groups);
            // Set the group title as the screen title
            titleData.i(groupTitle);
        } else {
            // Otherwise, just set the current screen as the title
            titleData.i(currentScreen);
        }
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void showNotice(LocationTracker feed) {
        listener.showNotice(feed);
    }

    /**
     * Decides the starting screen in a fixed order: saved state first, then the survey-summary
     * extra, which overrides it. For example, a restored "Cash" plus that extra ends with the
     * extra's value.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            currentScreen = savedInstanceState.getString("currentScreen");
        }
        if (getActivity() != null && !getActivity().isFinishing() && getActivity().getIntent()
                .hasExtra("extra_survey_summary")) {
            currentScreen =
                    getActivity().getIntent().getStringExtra("extra_survey_summary");
        }

        // An intent carrying "notificationPayload" enables AppConfig and lets the presenter pick
        // the group from the payload; otherwise a normal refresh runs with the current
        // selectionChanged flag.
        if (getActivity() != null && !getActivity().isFinishing() && getActivity().getIntent()
                .hasExtra("notificationPayload")) {
            AppConfig.getInstance().setEnabled(true);
            presenter.showSelectedGroup(getActivity().getIntent().getStringExtra("notificationPayload"));
        } else {
            presenter.setRefreshing(selectionChanged);
        }
    }

    /**
     * listener stays null unless the host implements NavigationDrawerActions, and the other
     * methods use it without a null check, so the host must implement it.
     */
    @Override public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof NavigationDrawerActions) listener = (NavigationDrawerActions) context;
    }

    /**
     * Wired to closeImageView by the binding class; it asks the host to reload the account.
     */
    @OnClick(R.id.closeImageView) public void onCancelClick() {
        listener.reloadAccount();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the activity check below, so onDestroy always has a handler to clear.
        handler = new Handler(Looper.getMainLooper());

        if (getActivity() != null) {
            PreferencesCleaner preferencesCleaner = ((AndroidApplication) getActivity().getApplicationContext())
                    .prefs;

            // Both flags come from the application's shared preferences wrapper, not from the
            // component built below.
            marketPlace = preferencesCleaner.preferences.getInt("marketPlace", DEFAULT_VALUE);
            freeUser = preferencesCleaner.preferences.getBoolean("isFreeUser", false);

            // Build the drawer's dependencies from the application component
            ProfileDrawerComponentImpl.Builder builder = new ProfileDrawerComponentImpl.Builder();
            AppComponent dependencyGraph = ((AndroidApplication) getActivity().getApplication()).appComponent;
            // Fails fast with a NullPointerException if the application has no component yet.
            Objects.requireNonNull(dependencyGraph);
            builder.appComponent = dependencyGraph;
            builder.profile = new ViewBinder(this);
            ProfileDrawerComponentImpl component = (ProfileDrawerComponentImpl) builder.build();

            NavigationDrawerView view = component.profile.drawerView;
            Objects.requireNonNull(view, "Cannot return null from a non-@Nullable @Provides method");

            // Each use case gets its own executor, result thread and repository from appComponent,
            // and every fetched value is null-checked. A missing binding therefore throws here
            // rather than later inside a use case.
            TaskExecutor accountExecutor = component.appComponent.threadExecutor();
            Objects.requireNonNull(accountExecutor, "Cannot return null from a non-@Nullable component method");
            ResultProvider accountThread = component.appComponent.postExecutionThread();
            Objects.requireNonNull(accountThread, "Cannot return null from a non-@Nullable component method");
            AccountOverviewApi accountRepository = component.appComponent.accountRepository();
            Objects.requireNonNull(accountRepository, "Cannot return null from a non-@Nullable component method");
            AccountUseCase accountUseCase = new AccountUseCase(accountExecutor, accountThread, accountRepository);

            AuthApi profileRepository = component.appComponent.provideAuthApi();
            Objects.requireNonNull(profileRepository, "Cannot return null from a non-@Nullable component method");
            TaskExecutor profileExecutor = component.appComponent.threadExecutor();
            Objects.requireNonNull(profileExecutor, "Cannot return null from a non-@Nullable component method");
            ResultProvider profileThread = component.appComponent.postExecutionThread();
            Objects.requireNonNull(profileThread, "Cannot return null from a non-@Nullable component method");
            ProfileDataUseCase profileDataUseCase = new ProfileDataUseCase(profileExecutor, profileThread, profileRepository);

            TaskExecutor statusExecutor = component.appComponent.threadExecutor();
            Objects.requireNonNull(statusExecutor, "Cannot return null from a non-@Nullable component method");
            ResultProvider statusThread = component.appComponent.postExecutionThread();
            Objects.requireNonNull(statusThread, "Cannot return null from a non-@Nullable component method");
            NotificationApi statusRepository = component.appComponent.notificationRepository();
            Objects.requireNonNull(statusRepository, "Cannot return null from a non-@Nullable component method");
            NotificationStatusRequest notificationStatusRequest = new NotificationStatusRequest(statusExecutor, statusThread, statusRepository);

            PreferencesCleaner sessionPreferences = component.appComponent.preferencesCleaner();
            Objects.requireNonNull(sessionPreferences, "Cannot return null from a non-@Nullable component method");
            AnalyticsTracker analyticsTracker = component.appComponent.analyticsTracker();
            Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");

            TaskExecutor surveyExecutor = component.appComponent.threadExecutor();
            Objects.requireNonNull(surveyExecutor, "Cannot return null from a non-@Nullable component method");
            ResultProvider surveyThread = component.appComponent.postExecutionThread();
            Objects.requireNonNull(surveyThread, "Cannot return null from a non-@Nullable component method");
            SurveyApi surveyRepository = component.appComponent.surveyRepository();
            Objects.requireNonNull(surveyRepository, "Cannot return null from a non-@Nullable component method");
            // SurveyRequest, like PushTokenRequest and ItemRequest, takes the repository first,
            // unlike AccountUseCase, which takes it last.
            SurveyRequest surveyRequest = new SurveyRequest(surveyRepository, surveyExecutor, surveyThread);

            AccountOverviewApi tokenRepository = component.appComponent.accountRepository();
            Objects.requireNonNull(tokenRepository, "Cannot return null from a non-@Nullable component method");
            TaskExecutor tokenExecutor = component.appComponent.threadExecutor();
            Objects.requireNonNull(tokenExecutor, "Cannot return null from a non-@Nullable component method");
            ResultProvider tokenThread = component.appComponent.postExecutionThread();
            Objects.requireNonNull(tokenThread, "Cannot return null from a non-@Nullable component method");
            PushTokenRequest pushTokenRequest = new PushTokenRequest(tokenRepository, tokenExecutor, tokenThread);

            Context context = component.appComponent.context();
            Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
            SurveyApi itemRepository = component.appComponent.itemRepository();
            Objects.requireNonNull(itemRepository, "Cannot return null from a non-@Nullable component method");
            TaskExecutor itemExecutor = component.appComponent.threadExecutor();
            Objects.requireNonNull(itemExecutor, "Cannot return null from a non-@Nullable component method");
            ResultProvider itemThread = component.appComponent.postExecutionThread();
            Objects.requireNonNull(itemThread, "Cannot return null from a non-@Nullable component method");
            ItemRequest itemRequest = new ItemRequest(itemRepository, itemExecutor, itemThread);
            // The tracker gets the survey request through its constructor and the item request
            // through its entryRequest field; it is handed to the presenter below.
            LocationTracker locationTracker = new LocationTracker(context, surveyRequest);
            locationTracker.entryRequest = itemRequest;

            AuthApi removalRepository = component.appComponent.provideAuthApi();
            Objects.requireNonNull(removalRepository, "Cannot return null from a non-@Nullable component method");
            TaskExecutor removalExecutor = component.appComponent.threadExecutor();
            Objects.requireNonNull(removalExecutor, "Cannot return null from a non-@Nullable component method");
            ResultProvider removalThread = component.appComponent.postExecutionThread();
            Objects.requireNonNull(removalThread, "Cannot return null from a non-@Nullable component method");
            // The presenter disposes this use case with the others.
            ItemRemovalUseCase itemRemovalUseCase = new ItemRemovalUseCase(removalRepository, removalExecutor, removalThread);

            // Argument order matters: view, account, push token, profile data, preferences,
            // analytics, notification status, item removal, then location tracker.
            presenter = new ProfileDrawerPresenter(view, accountUseCase, pushTokenRequest, profileDataUseCase,
                    sessionPreferences, analyticsTracker, notificationStatusRequest, itemRemovalUseCase, locationTracker);
            Navigator navigator = component.appComponent.navigator();
            Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
            this.navigator = navigator;
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navigationdrawer, container, false);

        // Binding fills navigationItemRecyclerView and progressBar and hooks the close button; the
        // fields stay null until this runs.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override public void onDestroy() {
        // Passing null removes every pending callback and message before the presenter is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        presenter.destroy();
        super.onDestroy();
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onActivityCreated so the selected entry survives recreation.
        outState.putString("currentScreen", currentScreen);
    }

    /**
     * Both observers use this fragment's view lifecycle as owner: one for the application's userList,
     * one for titleData.
     */
    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //Whenever AndroidApplication.userList has been updated, it will notify us here
        ((AndroidApplication) requireContext().getApplicationContext()).userList.e(getViewLifecycleOwner(), new NavigationDrawerObserver(this, 1));

        // Observe for title changes
        titleData.e(getViewLifecycleOwner(), new NavigationDrawerObserver(this, 0));
    }

    /**
     * Select Company for Android Notification
     *
     */
    public final void selectCompany(String companyCode) {
        // The activity is needed to reach the application's shared product list.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The list lives on the application; with no list or no entries there is nothing to
        // switch.
        List<ProductDataResponse.ProductDetails> productDetails = ((AndroidApplication) getActivity().getApplicationContext()).foregroundStatusList.d();
        if (productDetails == null || productDetails.isEmpty()) {
            return;
        }

        // Check if the change company is same or not , if same then return from here
        int previousStatus = -1, currentStatus = -1;
        for (int i = 0; i < productDetails.size(); i++) {
            ProductDataResponse.ProductDetails details = productDetails.get(i);
            if (details.enabled) {
                previousStatus = i;
            }
            if (!TextUtils.isEmpty(details.code) && !TextUtils.isEmpty(companyCode) && details.code.equals(companyCode)) {
                currentStatus = i;
            }


        }
        // Nothing changes when no entry is enabled, none matches, or the match is already the
        // enabled one.
        if (previousStatus == -1 || currentStatus == -1 || previousStatus == currentStatus) {
            return;
        }

        // Exactly one entry stays enabled: the old one is cleared before the new one is set, and
        // the modified list is handed back to foregroundStatusList.
        productDetails.get(previousStatus).enabled = false;
        productDetails.get(currentStatus).enabled = true;
        selectionChanged = true;
        ((AndroidApplication) getActivity().getApplicationContext()).foregroundStatusList.i(productDetails);

        // The host is shown the newly selected entry.
        listener.showAccountSelector(productDetails.get(currentStatus));
    }

    /**
     * A no-op until showSections has created the adapter; afterwards it highlights the entry named
     * by currentScreen.
     */
    public final void updateSelection() {
        if (adapter != null) {
            adapter.selectByName(currentScreen);
        }
    }

    /**
     * Maps the payload's notification_key to a menu entry: order, charge-back, cash and survey
     * keys get their own entries, and any other key opens notifications. The payload's company_id
     * is then passed to selectCompany.
     */
    @Override
    public void showUserInfo(String payload, String purpose) {
        try {
            JSONObject jsonObject = new JSONObject(payload);
            String notificationKey = jsonObject.getString("notification_key");
            if (notificationKey.equals("order_approval")) {
                this.currentScreen = getString(R.string.menu_my_orders);
                // metadata arrives as a JSON string inside the payload, so it is parsed as a
                // second object.
                JSONObject metadata = new JSONObject(jsonObject.getString("metadata"));
                salesOrderNumber = metadata.optString("so_number");

            } else if (notificationKey.equals("chargeback_approval")) {
                this.currentScreen = getString(R.string.menu_charge_backs);
            } else if (notificationKey.equals("negative_cash_balance")) {
                this.currentScreen = getString(R.string.menu_cash);

            }  else if (notificationKey.equals("field_sales_survey")) {
                this.currentScreen = getString(R.string.menu_intro_sales_visit_survey);
            }  else {
                this.currentScreen = getString(R.string.menu_notifications);
            }
            // A missing company_id throws here, after currentScreen was already set, so the screen
            // changes but the company does not.
            selectCompany(jsonObject.getString("company_id"));
        } catch (JSONException e) {
            // A parse failure is only logged; the refresh below still runs.
            Logger.error("Exception", e.toString());
        }
        // Sits after the try so the presenter refreshes whether or not the payload parsed.
        presenter.setRefreshing(selectionChanged);
    }

    @Override
    public void hideError() {
        // Also hides the local progressBar, which hideProgress leaves visible.
        progressBar.setVisibility(View.GONE);
        listener.hideError();
    }

    @Override
    public void showNotificationCount(int notificationCount) {
        listener.showNotificationCount(notificationCount);
    }

}

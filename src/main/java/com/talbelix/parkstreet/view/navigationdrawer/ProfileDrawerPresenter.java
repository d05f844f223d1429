/*
 * Drives loading of the navigation drawer's menu and profile for a NavigationDrawerView.
 * setRefreshing(false) first loads the client list, then builds the menu on the io scheduler and
 * delivers it on the main thread to a NavigationLoadObserver. setRefreshing(true) and showGroups
 * reload only the profile. Opening a selected notification runs two chained requests: item removal
 * for the selected clients, then a notification status update. Each request path shows progress on
 * the view first, and destroy disposes the five use cases and the menu subscription.
 */
package com.talbelix.parkstreet.view.navigationdrawer;

import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.parkstreet.R;

import app.drawer.FcmTokenListener;
import app.drawer.NavigationDrawerView;
import app.drawer.NavigationLoadObserver;
import app.drawer.NavigationMenuGroup;
import app.drawer.NavigationMenuView;
import app.drawer.NotificationCountCallback;
import app.drawer.UserProfileObserver;

import java.util.List;

import reactive.ReactiveSource;
import operators.FromCallableSource;
import schedulers.SchedulerPool;
import mainthread.MainThreadScheduler;
import disposable.DisposableUtils;

import app.provider.ErrorResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.feed.BaseResponse;
import app.feed.ReferenceCode;

import app.audit2.MenuJsonLoader;
import app.remote.ApiTask;
import app.galsanex.CallbackAdapter;

import app.usecase.AccountUseCase;
import app.usecase.EmptySubscriber;
import app.usecase.ItemRemovalUseCase;
import app.usecase.NotificationStatusRequest;
import app.usecase.ProfileDataUseCase;
import app.usecase.PushTokenRequest;
import app.util2.Logger;

import app.cache.PreferencesCleaner;
import app.common.AnalyticsTracker;
import app.location.LocationTracker;

public class ProfileDrawerPresenter implements NavigationMenuView {

    public final NavigationDrawerView view;
    public final AccountUseCase clientsUseCase;
    public final PushTokenRequest userUseCase;
    public final ProfileDataUseCase menuUseCase;
    public final PreferencesCleaner preferences;
    public final AnalyticsTracker sessionManager;
    public final NotificationStatusRequest notificationUseCase;
    public final ItemRemovalUseCase profileUseCase;
    public final LocationTracker navigator;

    public ProfileDrawerPresenter(NavigationDrawerView view, AccountUseCase clientsUseCase, PushTokenRequest userUseCase,
                                  ProfileDataUseCase menuUseCase, PreferencesCleaner preferences,
                                  AnalyticsTracker sessionManager, NotificationStatusRequest notificationUseCase, ItemRemovalUseCase profileUseCase,
                                  LocationTracker navigator) {
        this.view = view;
        this.clientsUseCase = clientsUseCase;
        this.userUseCase = userUseCase;
        this.menuUseCase = menuUseCase;
        this.preferences = preferences;
        this.sessionManager = sessionManager;
        this.notificationUseCase = notificationUseCase;
        this.profileUseCase = profileUseCase;
        this.navigator = navigator;
    }
    /**
     * Observer of the menu pipeline started in setRefreshing(false). It is replaced on each
     * successful client load and disposed through its upstream in destroy.
     */
    public EmptySubscriber<List<NavigationMenuGroup>> clientsSubscription;

    @Override
    public void showSelectedGroup(String data) {
        try {
            // Expects JSON whose id holds integer text, e.g. {"id":"12","company_id":"7"} leads to
            // markNotificationRead(12, data, "7"). optString gives an empty string for a missing
            // id, which parseInt rejects. Either failure is logged and triggers a full reload
            // through setRefreshing(false).
            JSONObject jsonObject = new JSONObject(data);
            String id = jsonObject.optString("id");
            String companyId = jsonObject.optString("company_id");
            markNotificationRead(Integer.parseInt(id), data, companyId);
        } catch (JSONException | NumberFormatException e) {
            Logger.error("Exception", e.toString());
            setRefreshing(false);
        }
    }

    @Override
    public String findGroupTitle(List<NavigationMenuGroup> groups) {
        // Returns the label of the first group titled dashboard or marketplace, in list order. A
        // null or empty list, or no such group, gives null.
        if (groups != null && !groups.isEmpty()) {
            for (NavigationMenuGroup group : groups) {
                if (group.groupTitle.equals("dashboard"))
                    return view.getViewContext().getString(R.string.menu_activity_feed);
                else if (group.groupTitle.equals("marketplace"))
                    return view.getViewContext().getString(R.string.menu_catalog);
            }
        }
        return null;
    }

    public final ReferenceCode findMenuItem(String title, List<ReferenceCode> menuItems) {
        // Linear search that returns the first item whose reference equals title, or null. title
        // must not be null, since equals is called on it.
        for (ReferenceCode menuItem : menuItems) {
            if (title.equals(menuItem.reference))
                return menuItem;
        }
        return null;
    }

    public final boolean isDashboardItem(String menuTitle, String path, boolean menuVisibility) {
        // True only when the menu is visible and either the title is the dashboard label with path
        // dashboard, or the title is the view-mobile-website label with any path.
        return (menuVisibility && view.getViewContext().getString(R.string.menu_dashboard).equals(menuTitle) && "dashboard".equals(path)) ||
                (menuVisibility && view.getViewContext().getString(R.string.menu_view_mobile_website).equals(menuTitle));
    }

    @Override
    public void destroy() {
        clientsUseCase.dispose();
        userUseCase.dispose();
        menuUseCase.dispose();
        notificationUseCase.dispose();
        profileUseCase.dispose();

        // The menu subscription exists only after a full refresh has loaded clients, and it is
        // disposed only if not already disposed.
        if (clientsSubscription != null && !clientsSubscription.isDisposed()) {
            DisposableUtils.dispose(clientsSubscription.upstream);
        }
    }

    @Override
    public void setRefreshing(boolean refresh) {
        // The instance ID request with FcmTokenListener is made on every call, whichever branch
        // follows.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new FcmTokenListener(this));

        if (!refresh) {
            view.showProgress();
            // Clients load first. The menu pipeline is built only in onSuccess because ApiTask
            // needs the loaded company list.
            clientsUseCase.execute(new EmptySubscriber() {
                @Override
                public void onError(Throwable e) {
                    view.hideError();
                    // Only Exception instances reach showError; any other Throwable just clears
                    // the previous error.
                    if (e instanceof Exception)
                        view.showError(new ErrorResult((Exception) e), false);
                }

                @Override
                public void onSuccess(Object o) {
                    List companies = (List) o;
                    MenuJsonLoader menuJsonLoader = new MenuJsonLoader(ProfileDrawerPresenter.this);

                    // The loader runs on SchedulerPool.io. Its result passes through
                    // CallbackAdapter and then through ApiTask with the companies, and the
                    // observer receives the outcome on the main thread.
                    ReactiveSource source = new FromCallableSource<>(menuJsonLoader)
                            .map(new CallbackAdapter(ProfileDrawerPresenter.this))
                            .map(new ApiTask(ProfileDrawerPresenter.this, companies))
                            .subscribeOn(SchedulerPool.io)
                            .observeOn(MainThreadScheduler.get());
                    NavigationLoadObserver observer = new NavigationLoadObserver(ProfileDrawerPresenter.this);
                    source.subscribe(observer);
                    // Stored after subscribe so that destroy can dispose it.
                    clientsSubscription = observer;
                }
            });
        } else {
            view.showProgress();
            menuUseCase.execute(new UserProfileObserver(this));
        }
    }

    @Override
    public void showGroups(List<NavigationMenuGroup> groups) {
        view.showProgress();
        // ProfileObserver keeps the groups and shows them after the profile data arrives.
        menuUseCase.execute(new ProfileObserver(this, groups));
    }

    public final void markNotificationRead(int notificationId, String notificationData, String companyId) throws JSONException {
        view.showProgress();
        JSONObject requestJson = new JSONObject();
        // selectedClient must hold a JSON array string. Entries with no or empty quickbooksId are
        // skipped, e.g. [{"quickbooksId":"a"},{"quickbooksId":""}] yields {"clients":["a"]}.
        JSONArray clients = new JSONArray(preferences.sharedPreferences.getString("selectedClient", null));
        JSONArray quickbooksIds = new JSONArray();
        for (int i = 0; i < clients.length(); i++)
        {
            String quickbooksId = clients.getJSONObject(i).optString("quickbooksId");
            if (!TextUtils.isEmpty(quickbooksId))
                quickbooksIds.put(quickbooksId);
        }
        requestJson.put("clients", quickbooksIds);

        // The status update is sent only after this request succeeds. A JSONException raised while
        // building it is logged, and the update is dropped.
        profileUseCase.executeWith(new EmptySubscriber<BaseResponse>() {
            @Override
            public void onError(Throwable e) {
                view.hideError();
                if (e instanceof Exception)
                    view.showError(new ErrorResult((Exception) e), false);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                view.hideError();
                try {
                    updateNotificationStatus(notificationId, notificationData, companyId);
                } catch (JSONException e) {
                    Logger.error("Exception", e.toString());
                }
            }
        }, new ItemRemovalUseCase.ItemRemovalRequest(requestJson.toString()));
    }

    private void updateNotificationStatus(int id, String data, String companyId) throws JSONException {
        view.showProgress();
        // The request body is {"notification_id": id}; companyId and the original data go to
        // NotificationCountCallback.
        notificationUseCase.executeWith(new NotificationCountCallback(this, companyId, data), new NotificationStatusRequest.NotificationStatusParams(new JSONObject().put("notification_id", id).toString()));
    }

    // Shows the notice only to paying users with status 0 or 1 while the marketplace is off
    public static void redirectFreeUser(ProfileDrawerPresenter presenter) {
        // Missing keys fall back to pUSer 0, isFreeUser false and marketPlace 0, so the notice is
        // shown when nothing is stored. pUSer is written by ProfileObserver from the profile's
        // count; a value of 2, for example, suppresses the notice.
        int profilePpin = presenter.preferences.sharedPreferences.getInt("pUSer", 0);
        boolean isFreeUser = presenter.preferences.sharedPreferences.getBoolean("isFreeUser", false);
        boolean isMarketPlaceEnabled = presenter.preferences.sharedPreferences.getInt("marketPlace", 0) == 1;

        if ((profilePpin == 1 || profilePpin == 0) && !isFreeUser && !isMarketPlaceEnabled) {
            presenter.view.showNotice(presenter.navigator);
        }
    }
}

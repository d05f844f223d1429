/*
 * Decides where the app goes after the splash screen, using stored preferences and several server
 * calls. initialize refreshes Firebase Remote Config, resets some stored UI values and schedules
 * the splash timeout. loadSessionState, checkLogin and checkSession then form a chain: each step
 * either starts a use case or falls through to the next, and RemindersCallback,
 * SessionCheckCallback and SelectClientCallback lead back into the chain. A session is active only
 * with a stored token, the rememberMe flag and a stored selected client, and the "pUSer" value
 * chooses between the dashboard and client selection. logout wipes preferences, security settings
 * and three keys.
 */
package app.splash;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.talbelix.parkstreet.AndroidApplication;
import com.talbelix.parkstreet.navigation.Navigator;

import action.Action;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import prefs.PreferenceUtils;

import app.cache.CacheSingleton;
import app.cache.IntPreferenceWriter;
import app.cache.PreferencesCleaner;
import app.common.RemoteConfigLoader;
import app.data.CallbackAdapter;
import app.feed.BaseResponse;
import app.feed.MetricRecord;
import app.feed.model.SiteRecord;
import app.security.KeyStoreManager;
import app.security.SecuritySettings;
import app.usecase.ItemRemovalUseCase;
import app.usecase.ProfileDataUseCase;
import app.util2.Logger;

public class SplashPresenterImpl implements SplashPresenter {

    public final PreferencesCleaner preferences;
    public final Navigator navigator;
    /**
     * Sends the stored client ids; the result goes to SelectClientCallback.
     */
    public final ItemRemovalUseCase selectClientUseCase;
    /**
     * Run by loadSessionState; the result goes to RemindersCallback.
     */
    public final ProfileDataUseCase remoteConfigUseCase;
    /**
     * Run by checkLogin; the result goes to SessionCheckCallback.
     */
    public final ProfileDataUseCase clientConfigUseCase;
    public final SecuritySettings sessionManager;
    public final KeyStoreManager cacheManager;
    public SplashView view;


    public SplashPresenterImpl(Navigator navigator, PreferencesCleaner preferences, ItemRemovalUseCase selectClientUseCase, SecuritySettings sessionManager, SplashView view, KeyStoreManager cacheManager, ProfileDataUseCase remoteConfigUseCase, ProfileDataUseCase clientConfigUseCase) {
        this.navigator = navigator;
        this.preferences = preferences;
        this.selectClientUseCase = selectClientUseCase;
        this.sessionManager = sessionManager;
        this.view = view;
        this.cacheManager = cacheManager;
        this.remoteConfigUseCase = remoteConfigUseCase;
        this.clientConfigUseCase = clientConfigUseCase;
    }

    /**
     * A null response (a failure) or one with hasError goes to client selection. Success marks the
     * cache initialized, which keeps checkSession from sending the selection again. Then an active
     * session with "pUSer" other than 1 opens the dashboard and finishes the splash, one equal to
     * 1 goes to client selection, and an inactive session does nothing.
     */
    public static void onClientSelectResponse(SplashPresenterImpl presenter, BaseResponse response) {
        Logger.debug(SplashPresenterImpl.class.getSimpleName(),
                "[onSelectClientResponse] response has error=" + (response == null ? "Null" : response.getHasError()));

        if (response != null && !response.getHasError()) {
            CacheSingleton.getInstance().initialized = true;
            if (presenter.isSessionActive() && presenter.preferences.preferences.getInt("pUSer", 0) != 1) {
                presenter.navigator.navigateToDashboard(presenter.view.getViewContext());
                presenter.view.finishScreen();
            } else if (presenter.isSessionActive() && presenter.preferences.preferences.getInt("pUSer", 0) == 1) {
                presenter.navigateToClientSelection();
            }
        } else {
            presenter.navigateToClientSelection();
        }
    }

    public void initialize() {

        // The application context is cast to AndroidApplication. fetchAndActivate runs
        // asynchronously and reports to CallbackAdapter, and the rest of initialize does not wait
        // for it.
        RemoteConfigLoader remoteConfigLoader = ((AndroidApplication) view.getViewContext().getApplicationContext()).appConfig;

        FirebaseRemoteConfig remoteConfig = remoteConfigLoader.remoteConfig;
        remoteConfig.fetchAndActivate().addOnCompleteListener(new CallbackAdapter(remoteConfigLoader));
        // On every launch, selectedTab is reset to -1, notificationCount to 0 and isForAllClient
        // to false.
        IntPreferenceWriter.writeInt(preferences.preferences, "selectedTab", -1);
        IntPreferenceWriter.writeInt(preferences.preferences, "notificationCount", 0);
        PreferenceUtils.putBoolean(preferences.preferences, "isForAllClient", false);

        ((AndroidApplication) view.getViewContext().getApplicationContext()).statusMessage.j(null);
        // The timeout is scheduled last, after the stored values are reset.
        view.scheduleSplashTimeout();
    }

    public void checkLogin() {
        // With a stored token the session is checked on the server; without one, checkSession runs
        // directly. The cast through the raw Action type lets the callback be passed as an Action
        // of metric records.
        if (this.preferences.preferences.getString("token", null) != null) {
            this.clientConfigUseCase.execute((Action<List<MetricRecord>>) (Action) new SessionCheckCallback(this));
        } else {
            checkSession();
        }
    }

    @Override
    public void handleDeepLink(Context context, Intent intent) {
        boolean deepLinkHandled = false;
        // Any data URI counts as a deep link, even without either query parameter, and both values
        // go to the view even when null.
        if (intent != null && intent.getData() != null) {
            Uri data = intent.getData();
            String resetToken = data.getQueryParameter("reset-token");
            String emailVerificationToken = data.getQueryParameter("email_verification_token");
            view.navigateToResetPassword(this.navigator, resetToken,emailVerificationToken);
            deepLinkHandled = true;
        }
        if (!deepLinkHandled) {
            // Without a deep link, a stored token plus a PIN opens auth setup, whose result
            // returns as REQUEST_LOGIN; otherwise login opens.
            if (hasToken() && sessionManager.hasPin()) {
                view.navigateToAuthSetup(navigator);
            } else {
                view.navigateToLogin(this.navigator);
            }
        }
    }

    public void checkSession() {
        // Branch order matters. An active session whose cache is not yet initialized sends the
        // client selection first; the later branches only act once the cache is initialized or the
        // session is inactive. With no token none of the branches apply.
        if (isSessionActive() && !CacheSingleton.getInstance().initialized) {
            Logger.debug(SplashPresenterImpl.class.getSimpleName(), "[doSelectClient]");
            try {
                // Sites whose getQuickbooksId is null are skipped. For example, stored ids "a",
                // null and "b" give {"clients":["a","b"]}.
                List<SiteRecord> list = app.json.AnnotatedFieldNaming.gson().fromJson(this.preferences.preferences.getString("selectedClient", null), new ClientListToken(this).getType());
                JSONObject jSONObject = new JSONObject();
                JSONArray jSONArray = new JSONArray();
                for (SiteRecord site : list) {
                    if (site.getQuickbooksId() != null) {
                        jSONArray.put(site.getQuickbooksId());
                    }
                }
                jSONObject.put("clients", jSONArray);
                this.selectClientUseCase.executeWith(new SelectClientCallback(this), new ItemRemovalUseCase.ItemRemovalRequest(jSONObject.toString()));
                return;
            } catch (JSONException e) {
                Logger.error("Exception", e.toString());
                return;
            }
        } else if (hasToken() && !isRememberMeSet()) {
            navigateToClientSelection();
        } else if (isSessionActive() && this.preferences.preferences.getInt("pUSer", 0) != 1) {
            this.navigator.navigateToDashboard(this.view.getViewContext());
            this.view.finishScreen();
        } else if (isSessionActive() && this.preferences.preferences.getInt("pUSer", 0) == 1) {
            this.navigateToClientSelection();
        }
    }

    public void logout() {
        // Preferences, security settings and the three stored keys are all cleared before the
        // login screen opens.
        this.preferences.clear();
        this.sessionManager.clearSettings();
        this.cacheManager.deleteMasterKey();
        this.cacheManager.deleteFingerprintKey();
        this.cacheManager.deleteConfirmCredentialsKey();
        this.view.navigateToLogin(this.navigator);
    }

    public void loadSessionState() {
        // Reminders are fetched only with a token, "pUSer" equal to 0, marketPlace not 1 and
        // isFreeUser false. For example, a free user goes straight to checkLogin.
        boolean isUserMarketPlace = this.preferences.preferences.getInt("marketPlace", 0) == 1;
        boolean isFreeUser = this.preferences.preferences.getBoolean("isFreeUser", false);
        if (this.preferences.preferences.getString("token", null) != null && this.preferences.preferences.getInt("pUSer", 0) == 0 && !isUserMarketPlace && !isFreeUser) {
            this.remoteConfigUseCase.execute((Action<List<MetricRecord>>) (Action) new RemindersCallback(this));
        } else {
            checkLogin();
        }
    }

    public final boolean hasToken() {
        return this.preferences.preferences.getString("token", null) != null;
    }

    public final boolean isSessionActive() {
        return hasToken() && isRememberMeSet();
    }

    /**
     * Needs both the rememberMe flag and a stored selected client.
     */
    public final boolean isRememberMeSet() {
        return this.preferences.preferences.getBoolean("rememberMe", false) && this.preferences.preferences.getString("selectedClient", null) != null;
    }

    public final void navigateToClientSelection() {
        this.view.navigateToClientSelection(this.navigator);
    }

    /**
     * Releases all three use cases; SplashFragment.onDestroyView calls this.
     */
    public void onDestroy() {
        selectClientUseCase.release();
        remoteConfigUseCase.release();
        clientConfigUseCase.release();
    }
}

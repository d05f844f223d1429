/*
 * Implements the session screen's actions against a SessionPresenter view. getSelectedClientNames
 * reads the JSON client list stored under "selectedClient" in preferences and turns it into a
 * short text summary. signOut shows progress and runs logoutUseCase with a subscriber; on a result
 * it clears preferences, security settings and three keystore keys, then navigates to login with
 * the session cleared. Navigation calls go to the injected Navigator, and destroy disposes
 * logoutUseCase when one is set.
 */
package app.login.session;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.login.SelectClientActivity;
import com.parkstreet.R;

import java.util.List;

import app.feed.model.SiteRecord;
import app.feed.BaseResponse;
import app.provider.ErrorResult;
import app.security.KeyStoreManager;
import app.security.SecuritySettings;
import app.cache.PreferencesCleaner;
import app.usecase.EmptySubscriber;
import app.usecase.ModeDispatchUseCase;
import com.google.gson.reflect.TypeToken;

public class SessionPresenterImpl implements SessionView{

    public SessionPresenter view;
    public PreferencesCleaner preferences;
    public Navigator navigator;
    /**
     * Result of the last getSelectedClientNames call, reset to empty at the start of each call.
     */
    public String selectedClientText;
    public ModeDispatchUseCase logoutUseCase;
     public final SecuritySettings localCache;
    public final KeyStoreManager sessionCleaner;

    public SessionPresenterImpl(SessionPresenter view,
                                PreferencesCleaner preferences,
                                Navigator navigator,
                                ModeDispatchUseCase logoutUseCase,
                                SecuritySettings localCache,
                                KeyStoreManager sessionCleaner) {
        this.view = view;
        this.preferences = preferences;
        this.navigator = navigator;
        this.logoutUseCase = logoutUseCase;
        this.localCache = localCache;
        this.sessionCleaner = sessionCleaner;
    }

    @Override
    public void openClientSelection() {
        Context context = view.getContext();
        // With no context, no activity is started.
        if (context != null) {
            context.startActivity(new Intent(context, SelectClientActivity.class));
        }
    }

    @Override
    public String getSelectedClientNames() {
        // Gson returns null for a missing stored value, and the null checks below handle that
        // case.
        List<SiteRecord> siteRecords = app.json.AnnotatedFieldNaming.gson().fromJson(preferences.sharedPreferences.getString("selectedClient", null), new TypeToken<List<SiteRecord>>(){}.getType());
        selectedClientText = "";
        if (siteRecords != null && !siteRecords.isEmpty()) {
            // At most two names are listed; size counts down as names are appended, and the loop
            // stops when it reaches zero.
            int size = (siteRecords.size() < 2) ? siteRecords.size() : 2;
            StringBuilder selectedClientBuilder = new StringBuilder();
            int parentIndex = -1;
            for (int i=0; i<siteRecords.size() && size !=0; i++) {
                // ignore parent quickbooks ID as well
                if(siteRecords.get(i).getQuickbooksId() == null) {
                    // Records whose getQuickbooksId is null are left out of the text, and the last
                    // such index reached is remembered for removal.
                    parentIndex = i;
                }
                if(siteRecords.get(i).getQuickbooksId() != null) {
                    // The name appended as size reaches zero ends with a space and the others end
                    // with a comma; for example, parent, A, B, C gives "A, B ".
                    selectedClientBuilder.append(selectedClientText).append(siteRecords.get(i).getName()).append(--size == 0 ? " " : ", ");
                }
            }
            selectedClientText = selectedClientBuilder.toString();
            // remove parent object from the list.
            if(parentIndex>-1) {
                siteRecords.remove(parentIndex);
            }
        }
        // The extra count excludes the removed parent: parent, A, B, C drops to three records, so
        // client_list_name is formatted with 1.
        if (siteRecords != null && siteRecords.size() > 2) {
            selectedClientText = selectedClientText + view.getContext().getString(R.string.client_list_name, siteRecords.size() - 2);
        }
        return selectedClientText;
    }

    @Override
    public void openProfile() {
        view.openProfile(navigator);
    }

    @Override
    public void signOut() {
        view.showProgress();
         logoutUseCase.execute(new EmptySubscriber() {

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                // A throwable that is not an Exception only hides the progress indicator, and no
                // error is shown.
                if (e instanceof Exception) {
                    view.showError(new ErrorResult((Exception) e), false);
                }
            }

            @Override
            public void onNext(Object o) {
                BaseResponse textResponse = (BaseResponse) o;
                view.hideProgress();
                // Preferences, security settings and the master, fingerprint and
                // confirm-credentials keys are all wiped before the login screen opens.
                preferences.clear();
                 localCache.clearSettings();
                 sessionCleaner.deleteMasterKey();
                 sessionCleaner.deleteFingerprintKey();
                 sessionCleaner.deleteConfirmCredentialsKey();
                navigator.navigateToLoginAndClearSession(view.getContext());
            }
        });
    }

    @Override
    public void openMyCompanies(Context context) {
        navigator.navigateToMyCompany(context);
    }

    @Override
    public void destroy() {
        // The null check lets destroy run even when no use case was injected.
        if (logoutUseCase != null) {
            logoutUseCase.dispose();
        }
    }
}

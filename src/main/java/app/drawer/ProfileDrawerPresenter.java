package app.drawer;

import android.app.NotificationManager;
import android.content.Context;

import app.cache.PreferencesCleaner;
import app.feed.BaseResponse;
import app.feed.model.LabeledValue;
import app.feed.ProductDataResponse;
import app.location.GeofenceManager;
import app.provider.ErrorResult;
import app.security.KeyStoreManager;
import app.security.SecuritySettings;
import app.ui.SharedState;
import app.usecase.EmptySubscriber;
import app.usecase.ModeDispatchUseCase;
import com.talbelix.parkstreet.navigation.Navigator;
import com.parkstreet.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Drives the profile drawer view. onLoaded subscribes to the shared profile store and builds the
 * menu labels. showAccounts turns the account list into a one-line company label. signOut runs the
 * sign-out use case and, on success, wipes local state before returning to login. destroy calls
 * dispose on disposables and on the sign-out use case. The stored pUSer value 1 switches both the
 * menu contents and the label format.
 */
public class ProfileDrawerPresenter implements AccountSwitcherView {
    public oe.b_2 disposables = new oe.b_2();
    public final ErrorView view;
    public final PreferencesCleaner session;
    public final KeyStoreManager cacheManager;
    public final SecuritySettings tokenStore;
    public final Navigator navigator;
    public ModeDispatchUseCase signOutUseCase;

    public ProfileDrawerPresenter(ErrorView view, PreferencesCleaner session, KeyStoreManager cacheManager, SecuritySettings tokenStore, Navigator navigator, ModeDispatchUseCase signOutUseCase) {
        this.view = view;
        this.session = session;
        this.cacheManager = cacheManager;
        this.tokenStore = tokenStore;
        this.navigator = navigator;
        this.signOutUseCase = signOutUseCase;
    }

    @Override
    public void destroy() {
        this.disposables.dispose();
        this.signOutUseCase.dispose();
    }

    @Override
    public void onLoaded() {
        me.k_2<LabeledValue> observable = SharedState.store.i(ne.a_2.a());
        EmptySubscriber emptySubscriber = new EmptySubscriber() {
            @Override
            public void c(Object userProfile) {
                LabeledValue profile = (LabeledValue) userProfile;
                ProfileDrawerPresenter.this.view.showProfile(profile);
            }
        };
        // The subscriber is handed to disposables, which destroy disposes. Each extra onLoaded
        // call adds one more subscriber.
        observable.e(emptySubscriber);
        this.disposables.a(emptySubscriber);
        // Labels follow a fixed order. The select-clients entry appears only when pUSer is 1, so
        // the list has six or seven entries, and the later positions shift by one.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(this.view.getContext().getString(R.string.my_profile));
        arrayList.add(this.view.getContext().getString(R.string.my_companies));
        arrayList.add(this.view.getContext().getString(R.string.announcement));
        // An absent pUSer reads as 0, which leaves the entry out.
        if (session.preferences.getInt("pUSer", 0) == 1) {
            arrayList.add(this.view.getContext().getString(R.string.select_clients));
        }
        arrayList.add(this.view.getContext().getString(R.string.setting_title));
        arrayList.add(this.view.getContext().getString(R.string.menu_contact_support));
        arrayList.add(this.view.getContext().getString(R.string.sign_out));
        this.view.showCompanyNames(arrayList);
    }

    @Override
    public void showAccounts(List<ProductDataResponse.ProductDetails> list) {
        // When pUSer is not 1, the first enabled account's name is shown and the rest are ignored.
        // If none is enabled, the label is left unchanged.
        if (session.preferences.getInt("pUSer", 0) != 1) {
            Iterator<ProductDataResponse.ProductDetails> it = list.iterator();
            while (it.hasNext()) {
                ProductDataResponse.ProductDetails next = it.next();
                if (next.enabled) {
                    this.view.showCompanyName(next.name);
                    return;
                }
            }
            return;
        }
        StringBuilder sb = new StringBuilder();
        // When pUSer is 1, up to two names are joined by ", " and followed by a space. Example:
        // five accounts A to E give "A, B " plus client_list_name formatted with 3. An empty list
        // shows an empty string.
        int min = list.size() > 2 ? 2 : list.size();
        for (int i = 0; i < min; i++) {
            sb.append(list.get(i).name);
            sb.append(i == min - 1 ? " " : ", ");
        }
        if (list.size() > 2) {
            this.view.showCompanyName(sb.toString() + this.view.getContext().getString(R.string.client_list_name, Integer.valueOf(list.size() - 2)));
            return;
        }
        this.view.showCompanyName(sb.toString());
    }

    @Override
    public void signOut() {
        this.view.showProgress();
        this.signOutUseCase.execute((df.a_2) new EmptySubscriber() {
            @Override
            public void c(Object result) {
                BaseResponse response = (BaseResponse) result;
                ProfileDrawerPresenter.this.view.hideError();
                // On success, local state is cleared in this order: session preferences, settings,
                // notifications, three keystore keys, then stored geofences. Login navigation
                // comes last.
                ProfileDrawerPresenter.this.session.clear();
                ProfileDrawerPresenter.this.tokenStore.clearSettings();
                // getSystemService can return null, in which case only the notification step is
                // skipped.
                NotificationManager notificationManager = (NotificationManager) ProfileDrawerPresenter.this.view.getContext().getApplicationContext().getSystemService("notification");
                if (notificationManager != null) {
                    notificationManager.cancelAll();
                }
                ProfileDrawerPresenter.this.cacheManager.deleteMasterKey();
                ProfileDrawerPresenter.this.cacheManager.deleteFingerprintKey();
                ProfileDrawerPresenter.this.cacheManager.deleteConfirmCredentialsKey();
                // The geofence singleton gets the view's context, plus a GeofencingClient if it
                // has none, so a client exists before removeStoredGeofences is called.
                GeofenceManager instance = GeofenceManager.getInstance();
                Context context = ProfileDrawerPresenter.this.view.getContext();
                instance.context = context;
                if (instance.client == null) {
                    com.google.android.gms.common.api.Api<?> locationApi = com.google.android.gms.location.LocationServices.API;
                    instance.client = new com.google.android.gms.location.GeofencingClient(context);
                }
                GeofenceManager.getInstance().removeStoredGeofences();
                ProfileDrawerPresenter.this.navigator.navigateToLoginAndClearSession(ProfileDrawerPresenter.this.view.getContext());
            }

            @Override
            public void a(final Throwable th) {
                ProfileDrawerPresenter.this.view.hideError();
                // Only Exception subclasses are reported through showError; any other Throwable
                // just clears the error view. On failure no local state is cleared.
                if (th instanceof Exception) {
                    ProfileDrawerPresenter.this.view.showError(new ErrorResult((Exception) th), true);
                }
            }
        });
    }
}

/*
 * Finishes sign-in after the chosen clients were accepted and the session data loaded. On success,
 * it stores the selection, the remember-me and all-client flags, and the first enabled product's
 * name in the presenter's shared preferences. It then updates analytics user properties, marks the
 * CacheSingleton session initialized and navigates to the dashboard. On failure, it shows the
 * error and stays on the screen. It reads the presenter's fields directly, so it needs a
 * ClientListPresenterImpl rather than the interface.
 */
package app.clients;

import prefs.PreferenceUtils;

import app.cache.CacheSingleton;
import app.cache.StringPreferenceWriter;
import app.feed.ProductDataResponse;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;
import app.util2.Logger;

import com.google.gson.Gson;
import com.talbelix.parkstreet.AndroidApplication;
import com.talbelix.parkstreet.utils.CompanySwitcherUtil;

public class LoginSuccessCallback extends EmptySubscriber {
    public final ClientListPresenterImpl presenter;

    public LoginSuccessCallback(ClientListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Throwable throwable) {
        presenter.view.hideError();
        presenter.view.showError(new ErrorResult(((Exception) throwable)), true);
    }

    @Override
    public void onResult(Object result) {
        ProductDataResponse response = (ProductDataResponse) result;
        presenter.view.hideError();


        ((AndroidApplication)presenter.view.getViewContext().getApplicationContext()).foregroundStatusList.i(response.getData()!=null?response.getData().details:null);

        // Written here so the next loadClients can restore this selection.
        StringPreferenceWriter.write(presenter.preferences.sharedPreferences, "selectedClient", app.json.AnnotatedFieldNaming.gson().toJson(presenter.view.getSelectedClientsList()));
        PreferenceUtils.putBoolean(presenter.preferences.sharedPreferences, "rememberMe", presenter.view.isRememberMeChecked());

        // True only when pUSer is exactly 1; 0 or any other value stores false.
        if (presenter.preferences.sharedPreferences.getInt("pUSer", 0) == 1) {
            PreferenceUtils.putBoolean(presenter.preferences.sharedPreferences, "isForAllClient", true);
        } else {
            PreferenceUtils.putBoolean(presenter.preferences.sharedPreferences, "isForAllClient", false);
        }

        CompanySwitcherUtil.rememberSelectedClient(response , presenter.preferences);

        // The first enabled product's name becomes selectedClientGA; with none enabled, or with no
        // data, the key keeps its previous value.
        if (response.getData() != null) {
            ProductDataResponse.ProductGroup prodGroup = response.getData();
            for (int i = 0; i < prodGroup.details.size(); i++) {
                ProductDataResponse.ProductDetails productItem = prodGroup.details.get(i);
                if (productItem.enabled) {
                    StringPreferenceWriter.write(presenter.preferences.sharedPreferences, "selectedClientGA", productItem.name);
                    break;
                }
            }
        }

        presenter.tracker.setUserProperties();
        CacheSingleton session = CacheSingleton.getInstance();
        Logger.debug("AppSession", "[activateSession]");
        session.initialized = true;
        presenter.navigator.navigateToDashboard(presenter.view.getViewContext());
    }
}

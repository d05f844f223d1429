/*
 * Loads the notification settings for the selected company and sends single-setting changes, each
 * as a JSON string handed to a use case. Load results reach the view through SettingsObserver, and
 * a failed update reverts the shown value. destroy releases both use cases.
 */
package notificationsettings;

import app.cache.PreferencesCleaner;
import app.feed.BaseResponse;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;
import app.usecase.ItemBalanceUseCase;
import app.usecase.ItemTextUseCase;
import app.util2.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public final class NotificationSettingsPresenterImpl implements NotificationSettingsPresenter {
    public final NotificationSettingsView view;
    public final PreferencesCleaner preferences;
    public final ItemTextUseCase settingsRepository;
    public final ItemBalanceUseCase settingsUpdater;

    public NotificationSettingsPresenterImpl(NotificationSettingsView view, PreferencesCleaner preferences, ItemTextUseCase useCase, ItemBalanceUseCase itemBalanceUseCase) {
        this.view = view;
        this.preferences = preferences;
        this.settingsRepository = useCase;
        this.settingsUpdater = itemBalanceUseCase;
    }

    /**
     * Build json request for a notification setting update
     * @param code identifier of settings
     * @param detail value of settings
     * @return jsonString
     * @throws JSONException
     */
    public final String buildSettingRequest(final int code, final int detail) throws JSONException{
        // The company id is read from preferences on each call, so a change of company affects the
        // next request.
        JSONObject request = new JSONObject();
        request.put("notification_id", code);
        request.put("setting_value", detail);
        request.put("company_id", preferences.getSelectedCompanyId());

        return request.toString();
    }

    @Override
    public void updateSetting(final int code, final int detail, final int position) {
        try{
            EmptySubscriber<BaseResponse> subscriber = new EmptySubscriber<BaseResponse>() {
                @Override
                public void onNext(BaseResponse baseResponse) {
                    // Nothing to do on success
                }

                // Treats the setting as a 0/1 flag: a failed change to 1 shows 0 again, and any
                // other detail shows 1.
                @Override
                public void onError(final Throwable exception) {
                    // Revert the shown value, the update did not go through
                    view.updateSummary(position, String.valueOf(detail == 1 ? 0 : 1));
                    if (exception instanceof Exception)
                        view.showError(new ErrorResult((Exception) exception), false);

                }
            };
            settingsUpdater.executeWith(subscriber, new ItemBalanceUseCase.ItemBalanceRequest(buildSettingRequest(code, detail)));
        }
        catch (JSONException e) {
            // A JSON failure is only logged, so no request is sent and the view is not told.
            Logger.error("Exception", e.toString());
        }
    }

    @Override
    public void load() {
        view.showProgress();
        try {
            SettingsObserver subscriber = new SettingsObserver(this);
            // Only the company id is sent; the response goes to SettingsObserver.
            JSONObject request = new JSONObject();
            request.put("company_id", preferences.getSelectedCompanyId());
            String jsonRequest = request.toString();
            settingsRepository.executeWith(subscriber, new ItemTextUseCase.ItemTextRequest(jsonRequest));
        }
        catch (JSONException e) {
            Logger.error("Exception", e.toString());
        }
    }


    @Override
    public void destroy() {
        // Called from the fragment's onDestroy.
        settingsRepository.release();
        settingsUpdater.release();
    }

}

/*
 * Handles the instance-ID token result. When the token equals the stored "fcmToken" preference, it
 * goes straight to the presenter's free-user redirect. Otherwise it stores the new token and sends
 * it, with the stored "token" preference, as a JSON body through userUseCase. In that branch the
 * redirect waits for FcmSyncCallback.onSuccess.
 */
package app.drawer;

import app.cache.StringPreferenceWriter;
import app.util2.Logger;

import com.talbelix.parkstreet.view.navigationdrawer.ProfileDrawerPresenter;

import org.json.JSONException;
import org.json.JSONObject;

public class FcmTokenListener implements f4.b_2<com.google.firebase.iid.InstanceIdResult> {

    public final ProfileDrawerPresenter presenter;

    public FcmTokenListener(ProfileDrawerPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void f(com.google.android.gms.tasks.c_2<com.google.firebase.iid.InstanceIdResult> task) {
        // When task.n() is false, or the result below is null, the presenter is not called at all.
        if (!task.n()) {
            return;
        }

        if (task.j() != null) {
            String token = task.j().getToken();
            String userToken = presenter.preferences.preferences.getString("fcmToken",
                    null);

            // Only send the token to the server when it differs from the stored one
            if (userToken != null && token.equals(userToken)) {
                ProfileDrawerPresenter.redirectFreeUser(presenter);
            } else {
                Logger.error("Token", "Registration token received");
                // The token is saved before the body is built, so the firebase_token field reads
                // back this new value.
                StringPreferenceWriter.writeString(presenter.preferences.preferences, "fcmToken",
                        token);
                FcmSyncCallback callback = new FcmSyncCallback(presenter);
                JSONObject object = new JSONObject();
                try {
                    object.put("access_token", presenter.preferences.preferences.getString("token", null));
                    object.put("firebase_token", presenter.preferences.preferences.getString("fcmToken", null));
                } catch (JSONException e) {
                    // A JSONException is only logged, and the request is still sent with the
                    // fields put so far.
                    Logger.error("Exception", e.toString());
                }
                presenter.userUseCase.executeWith(callback, object.toString());
            }
        }
    }
}

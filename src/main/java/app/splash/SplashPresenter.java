/*
 * Steps of the splash flow: startup, the login and session checks, deep-link handling, logout,
 * loading session state and releasing resources.
 */
package app.splash;

import android.content.Context;
import android.content.Intent;

public interface SplashPresenter {
    void initialize();

    void checkLogin();

    void handleDeepLink(Context context, Intent intent);

    void checkSession();

    void logout();

    void loadSessionState();

    void onDestroy();
}

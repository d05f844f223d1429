/*
 * Operations the splash presenter calls on its screen: the context used for navigation and
 * application access, each navigation target, the delayed splash timeout and finishing the screen.
 * The presenter reaches the view through the inherited showData.
 */
package app.splash;

import android.content.Context;

import com.talbelix.parkstreet.navigation.Navigator;

import app.feed.Contact;
import presentation.base.DataView;

public interface SplashView extends DataView<SplashPresenter>, presentation.base.BaseView {
    Context getViewContext();

    void navigateToAuth(Navigator navigator);

    void navigateToLogin(Navigator navigator);

    void navigateToReminders(Contact reminderContact, Navigator navigator);

    void navigateToResetPassword(Navigator navigator,String token,String emailVerificationToken);

    void navigateToClientSelection(Navigator navigator);

    void scheduleSplashTimeout();

    void finishScreen();

    void navigateToAuthSetup(Navigator navigator);
}

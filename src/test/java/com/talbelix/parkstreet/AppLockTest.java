/*
 * Builds a PinAuthPresenter over real settings and a real key store on a bare Application and
 * saves a PIN. It then checks that the stored preference does not hold the digits and that only
 * the saved PIN verifies.
 */
package com.talbelix.parkstreet;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import app.auth.AuthNavigator;
import app.auth.PinAuthPresenter;
import app.security.BiometricAvailability;
import app.security.KeyStoreManager;
import app.security.SecuritySettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 8, the rule the app lock rests on: the PIN is kept encrypted and only the same PIN unlocks. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class AppLockTest {

    @Test
    public void savedPinUnlocksAndAnotherDoesNot() {
        Context context = RuntimeEnvironment.getApplication();
        SecuritySettings settings = new SecuritySettings(context);
        // The last argument is passed as null, and the navigator's only non-empty method returns
        // the context.
        PinAuthPresenter presenter = new PinAuthPresenter(new LockScreen(context), settings,
                new KeyStoreManager(context), new BiometricAvailability(context), null);
        presenter.savePin("2468");
        assertTrue(settings.hasPin());
        // Reads the raw stored value under the key "pin"; the plain digits must not appear in it.
        assertFalse(settings.prefs.getString("pin", "").contains("2468"));
        assertTrue(presenter.verifyPin("2468"));
        // A different four-digit PIN must fail against the same stored value.
        assertFalse(presenter.verifyPin("1357"));
    }

    /** The lock screen's side of the presenter. */
    private static final class LockScreen implements AuthNavigator {
        /**
         * Every navigation callback is empty, so the test exercises storage and verification
         * without any screen.
         */
        private final Context context;

        LockScreen(Context context) {
            this.context = context;
        }

        @Override
        public void showPinScreen() {
        }

        @Override
        public void showBiometricPrompt() {
        }

        @Override
        public void navigateToHome() {
        }

        @Override
        public void finishAuthentication() {
        }

        @Override
        public void showLoginError() {
        }

        @Override
        public Context getContext() {
            return context;
        }
    }
}

/*
 * Drives the app under Robolectric through its start and sign-in flows, against the backend that
 * AppDriver.backend() prepares before each test. AppDriver helpers log in, open the PIN screen,
 * enter PINs, and launch or follow activities. Each test then checks which activity resulted, and
 * the application's logged-in or PIN state. Some tests first write a stored token or PIN straight
 * into SharedPreferences, so the launch sees them. Timed waits cover screens and dialogs that
 * appear asynchronously.
 */
package com.talbelix.parkstreet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.parkstreet.R;
import com.talbelix.parkstreet.view.authentication.AuthenticationActivity;
import com.talbelix.parkstreet.view.login.SelectClientActivity;
import com.talbelix.parkstreet.view.login.v2.LoginActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Jobs 2, 3 and 8 (routing, log in, app lock) and the error paths of the login screen, from the launcher. */
@RunWith(AppTestRunner.class)
public class StartJobsTest {

    /**
     * The application instance Robolectric created, cast to the app's class so tests can read
     * isLoggedIn(), prefs and securityManager directly.
     */
    private AndroidApplication app;

    @Before
    public void setUp() {
        // Runs before each test, ahead of any screen being opened, so every test talks to a
        // freshly prepared backend.
        AppDriver.backend();
        app = (AndroidApplication) RuntimeEnvironment.getApplication();
    }

    @Test
    public void knownUserLogsInAndIsAskedForAPin() {
        // Logs in, then moves on to PIN setup; the known account is expected to land on
        // AuthenticationActivity rather than stay on LoginActivity.
        Activity next = AppDriver.openPinSetup(AppDriver.logIn("dana.fuller@example.com", "FullUser#1"));
        assertEquals(AuthenticationActivity.class, next.getClass());
        assertTrue(app.isLoggedIn());
    }

    @Test
    public void pinIsSetAfterLoginThenUnlocksTheNextStart() {
        Activity lock = AppDriver.openPinSetup(AppDriver.logIn("dana.fuller@example.com", "FullUser#1"));
        // The same four digits are entered twice; only after both does the test expect the screen
        // to finish and a PIN to be stored.
        AppDriver.enterPin(lock, "2468");
        AppDriver.enterPin(lock, "2468");
        assertTrue(lock.isFinishing());
        assertTrue(app.securityManager.hasPin());

        // With a PIN now stored, a new launch must route to AuthenticationActivity again, this
        // time to unlock.
        Activity unlock = AppDriver.launch();
        assertEquals(AuthenticationActivity.class, unlock.getClass());
        // A wrong PIN (1111 against the stored 2468) must show the pin_wrong text and keep the
        // screen open; the right PIN then closes it.
        AppDriver.enterPin(unlock, "1111");
        assertEquals(unlock.getString(R.string.pin_wrong), ((TextView) unlock.findViewById(R.id.pinError)).getText().toString());
        assertFalse(unlock.isFinishing());
        AppDriver.enterPin(unlock, "2468");
        assertTrue(unlock.isFinishing());
    }

    @Test
    public void storedTokenAndPinOpenThePinScreen() {
        // commit() writes synchronously, so both values are in place before launch() runs. The
        // token goes into the app's prefs and the PIN into the security manager's own preferences.
        app.prefs.preferences.edit().putString("token", "stored-token").commit();
        app.securityManager.prefs.edit().putString("pin", "stored-pin").commit();
        assertEquals(AuthenticationActivity.class, AppDriver.launch().getClass());
    }

    @Test
    public void wrongPasswordShowsTheServersError() {
        Activity screen = AppDriver.logIn("dana.fuller@example.com", "wrong-password");
        // The server's error may arrive asynchronously, so the test gives a dialog up to two
        // seconds to appear.
        AppDriver.await(() -> AppDriver.dialog() != null, Duration.ofSeconds(2));
        assertEquals(LoginActivity.class, screen.getClass());
        String shown = String.valueOf(AppDriver.texts(screen));
        // The message may sit on the screen itself or in a dialog, so the dialog's texts are added
        // only when one is open.
        if (AppDriver.dialog() != null) {
            shown += AppDriver.texts(AppDriver.dialog().getWindow().getDecorView());
        }
        // The collected text is the assertion message, so a failure shows what was actually on
        // screen.
        assertTrue(shown, shown.contains("Invalid email or password."));
        assertFalse(app.isLoggedIn());
    }

    @Test
    public void emptyEmailShowsTheRequiredFieldError() {
        // With a blank email, the test expects the inline required-field error under the user name
        // field.
        Activity screen = AppDriver.logIn("", "FullUser#1");
        TextView error = screen.findViewById(R.id.userNameErrorTextView);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(screen.getString(R.string.msg_required_field), error.getText().toString());
    }

    @Test
    public void callWithoutAValidTokenGets401AndLogsOut() {
        // This token is one the backend never issued.
        app.prefs.preferences.edit().putString("token", "expired-token").commit();
        // SelectClientActivity is started directly rather than from the launcher. The test then
        // waits up to eight seconds for a LoginActivity to appear with the user logged out.
        Activity clients = AppDriver.start(new Intent(app, SelectClientActivity.class));
        Activity screen = AppDriver.follow(clients, a -> a instanceof LoginActivity, Duration.ofSeconds(8));
        assertEquals(LoginActivity.class, screen.getClass());
        assertFalse(app.isLoggedIn());
    }
}

/*
 * Runs the app's sign-in flows end to end under Robolectric. Each test drives real activities and
 * fragments by typing into fields and clicking views, then checks the outcome in two places: on
 * screen, and in the records of backend.BackendServer.store(), which holds users, companies,
 * sessions and an outbox of sent messages. The helpers view, type and click look up views in the
 * fragment currently shown in the login container, and drain the main looper after each click.
 * lastMessage reads the newest outbox entry, whose text has the form "recipient: body"; the link
 * and code steps cut their values out of it. Results that arrive after a click are polled with
 * AppDriver.await under a time limit. Session state is also read from the "AppPreference" shared
 * preferences.
 */
package com.talbelix.parkstreet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonObject;
import com.parkstreet.R;
import com.talbelix.parkstreet.utils.readsms.SMSBroadcastReceiver;
import com.talbelix.parkstreet.view.authentication.AuthenticationActivity;
import com.talbelix.parkstreet.view.custom.header.CustomToolbar;
import com.talbelix.parkstreet.view.dashboard.DashboardActivity;
import com.talbelix.parkstreet.view.faAuth.FaAuthSetupActivity;
import com.talbelix.parkstreet.view.login.v2.LoginActivity;
import com.talbelix.parkstreet.view.login.v2.LoginStep;
import com.talbelix.parkstreet.view.login.v2.LoginViaAppleActivity;
import com.talbelix.parkstreet.view.login.v2.LoginViaLinkedInActivity;
import com.talbelix.parkstreet.view.navigationdrawer.ProfileDrawerFragment;
import com.talbelix.parkstreet.view.notifications.settingssummary.SettingsSummaryActivity;
import com.talbelix.parkstreet.view.settings.twoStep.FaAuthSettingsActivity;

import app.drawer.NavigationMenuGroup;
import app.feed.ProductDataResponse;
import app.security.SecuritySettings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Sign-in extras (jobs 4-9, 11, 24): from the app's start through its own screens to the backend stand-in.
 */
@RunWith(AppTestRunner.class)
public class SignInExtrasTest {

    /**
     * JUnit calls this before every test method, so each test begins from whatever
     * AppDriver.backend() establishes.
     */
    @Before
    public void setUp() {
        AppDriver.backend();
    }

    private static LoginActivity login() {
        // The launch must land on the login screen; the cast only happens after the assertion
        // passes, so a different first screen fails the test with a class mismatch instead of a
        // ClassCastException.
        Activity screen = AppDriver.launch();
        assertEquals(LoginActivity.class, screen.getClass());
        return (LoginActivity) screen;
    }

    private static Fragment shown(FragmentActivity activity) {
        // Draining the looper first lets pending fragment transactions commit, so the lookup sees
        // the fragment a preceding click switched to and not the one it replaced.
        idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        return fragment;
    }

    /** A view of the screen shown in the login screen's container (the one leaving may still be there), else of the activity. */
    private static View view(Activity activity, int id) {
        // Non-fragment activities, such as the two-step setup screen here, skip the fragment
        // lookup and go straight to the activity's own view tree.
        Fragment fragment = activity instanceof FragmentActivity ? shown((FragmentActivity) activity) : null;
        View found = fragment != null && fragment.getView() != null ? fragment.getView().findViewById(id) : null;
        // The activity-wide lookup is the fallback when the fragment has no view or lacks the id;
        // if both miss, null is returned and the caller's cast or click throws.
        return found != null ? found : activity.findViewById(id);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) view(activity, id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        // The click runs synchronously, but any transactions or posted work it starts only run
        // once idle() drains the main looper.
        view(activity, id).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String lastMessage() {
        List<String> outbox = backend.BackendServer.store().outbox;
        // An empty outbox yields "" rather than throwing, so await conditions such as
        // contains("reset-token=") simply stay false until a message is sent. With outbox ["a: x",
        // "b: y"] the result is "b: y".
        return outbox.isEmpty() ? "" : outbox.get(outbox.size() - 1);
    }

    private static JsonObject user(String email) {
        // Reads the stored user record whose "email" field matches; tests read fields such as
        // "password", "email_verified" and "two_factor" from it.
        return backend.BackendServer.store().find("users", "email", email);
    }

    @Test
    public void forgotPasswordSendsALinkAndTheLinkSetsANewPassword() {
        LoginActivity activity = login();
        // The forgot-password link reuses the login fragment's field ids: the e-mail goes into
        // userNameEditText and loginButton sends it.
        click(activity, R.id.forgotPasswordTextView);
        assertEquals("VerifyAccountFragment", shown(activity).getClass().getSimpleName());
        type(activity, R.id.userNameEditText, "rita.reset@example.com");
        click(activity, R.id.loginButton);
        // The reset mail must be in the outbox before openMailedLink runs, because that method
        // parses the newest message.
        AppDriver.await(() -> lastMessage().contains("reset-token="), Duration.ofSeconds(5));

        LoginActivity reset = openMailedLink();
        assertEquals("ResetPasswordFragment", shown(reset).getClass().getSimpleName());
        type(reset, R.id.newPasswordEditText, "Renewed#4");
        type(reset, R.id.retypePasswordEditText, "Renewed#4");
        click(reset, R.id.resetButton);
        // The reset succeeds once the login fragment is shown again; the stored password is
        // checked only after that, so it is not read before the server has applied the change.
        AppDriver.await(() -> "LoginFragment".equals(shown(reset).getClass().getSimpleName()), Duration.ofSeconds(5));
        assertEquals("Renewed#4", user("rita.reset@example.com").get("password").getAsString());
    }

    @Test
    public void signUpCreatesAnAccountWhoseConfirmationLinkSignsIn() {
        LoginActivity activity = signUp();
        // Right after sign-up the account exists but is unverified; the final assertion shows that
        // signing in through the mailed link flips this flag.
        assertEquals(false, user("sam.signer@example.com").get("email_verified").getAsBoolean());
        // The newest message is captured before pressing resend, so a new outbox entry is detected
        // by its text changing.
        String first = lastMessage();
        click(activity, R.id.resendEmailTextView);
        assertTrue(AppDriver.await(() -> !lastMessage().equals(first), Duration.ofSeconds(5)));

        LoginActivity confirmed = openMailedLink();
        type(confirmed, R.id.userNameEditText, "sam.signer@example.com");
        type(confirmed, R.id.passwordEditText, "Signup#9");
        click(confirmed, R.id.loginButton);
        assertTrue(AppDriver.await(() -> user("sam.signer@example.com").get("email_verified").getAsBoolean(), Duration.ofSeconds(5)));
    }

    @Test
    public void theConfirmScreenMovesTheAccountToAnotherEmailOnceThePasswordIsChecked() {
        LoginActivity activity = signUp();
        // The confirm-e-mail screen lives in rootfragmentContainer, not in the fragmentContainer
        // that shown() reads, so its view is fetched directly.
        View confirm = activity.getSupportFragmentManager().findFragmentById(R.id.rootfragmentContainer).requireView();
        AppDriver.tap(confirm.findViewById(R.id.editTextView));
        // Update with the field emptied shows the error; typing an address takes it away
        ((EditText) confirm.findViewById(R.id.emailEditText)).setText("");
        AppDriver.tap(confirm.findViewById(R.id.goToEmailButton));
        // Pressing update with an empty field must show the error; the next line proves that
        // typing alone hides it again, before update is pressed a second time.
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.confirmEmailErrorTextView).getVisibility());
        ((EditText) confirm.findViewById(R.id.emailEditText)).setText("sam.moved@example.com");
        assertEquals(View.GONE, confirm.findViewById(R.id.confirmEmailErrorTextView).getVisibility());
        AppDriver.tap(confirm.findViewById(R.id.goToEmailButton));
        // The password check is a dialog fragment tagged "passwordPopup", which popup() finds
        // among the child fragments of the screen's fragments.
        View password = popup(activity, "passwordPopup");
        // a wrong password: the server's refusal is shown and the e-mail stays
        ((EditText) password.findViewById(R.id.popupPasswordEditText)).setText("Wrong#1");
        AppDriver.tap(password.findViewById(R.id.popupYesButton));
        assertTrue(AppDriver.await(() -> AppDriver.texts(password).contains("The password is not correct."), Duration.ofSeconds(5)));
        ((EditText) password.findViewById(R.id.popupPasswordEditText)).setText("Signup#9");
        AppDriver.tap(password.findViewById(R.id.popupYesButton));
        // The account is looked up by the new address; a record under it appears only once the
        // server has accepted the correct password.
        assertTrue(AppDriver.await(() -> user("sam.moved@example.com") != null, Duration.ofSeconds(5)));
        // The verification mail must be addressed to the new e-mail, which is the part of the
        // message before ": ".
        assertTrue(lastMessage().startsWith("sam.moved@example.com: ") && lastMessage().contains("email_verification_token="));
        assertTrue(AppDriver.await(() -> AppDriver.texts(confirm).contains("sam.moved@example.com"), Duration.ofSeconds(5)));
    }

    @Test
    public void loginCodeReadFromTheSmsSignsIn() {
        LoginActivity activity = login();
        type(activity, R.id.userNameEditText, "tom.twostep@example.com");
        type(activity, R.id.passwordEditText, "Wrong#1");
        click(activity, R.id.loginButton);
        // The wrong password must raise exactly one dialog with the server's refusal text;
        // shownDialogs counts every dialog shown so far, including dismissed ones.
        assertTrue(AppDriver.await(() -> shownDialogs("Invalid email or password.") == 1, Duration.ofSeconds(5)));
        type(activity, R.id.passwordEditText, "TwoStep#1");
        click(activity, R.id.loginButton);
        assertTrue(AppDriver.await(() -> "LoginVerificationFragment".equals(shown(activity).getClass().getSimpleName()), Duration.ofSeconds(5)));
        // the code screen does not show the login's error again
        assertEquals(1, shownDialogs("Invalid email or password."));
        // Strips the "recipient: " prefix; the SMS body is what the retriever intent carries. For
        // "+1...: Your verification code is 123456" the body starts at "Your".
        String sms = lastMessage().substring(lastMessage().indexOf(": ") + 2);
        Intent retrieved = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, sms);
        // Calls the receiver directly with a SUCCESS status and the body, as Play services would
        // deliver a retrieved SMS.
        new SMSBroadcastReceiver().onReceive(activity, retrieved);
        idle();
        // The code field must hold the body's last six characters, i.e. the code at the end of the
        // message.
        assertEquals(sms.substring(sms.length() - 6), ((EditText) view(activity, R.id.codeEditText)).getText().toString());
        click(activity, R.id.confirmButton);
        // Success is judged by the view model's next step, not a screen: a verified login moves on
        // to PIN setup.
        assertTrue(AppDriver.await(() -> activity.getViewModel().nextStep.getValue() == LoginStep.showPinSetup, Duration.ofSeconds(5)));
    }

    @Test
    public void signInWithAppleHandsTheProvidersCodeToTheServer() {
        LoginActivity activity = login();
        click(activity, R.id.appleLoginButton);
        // peekNextStartedActivity leaves the intent queued, so the assertion only reads it and the
        // same intent is then started.
        Intent started = shadowOf(activity).peekNextStartedActivity();
        assertEquals(LoginViaAppleActivity.class.getName(), started.getComponent().getClassName());
        LoginViaAppleActivity apple = (LoginViaAppleActivity) AppDriver.start(started);
        // Hands the Apple screen a redirect to its own REDIRECT_URL carrying a code parameter;
        // handleAppleRedirect must report that it handled it.
        assertTrue(LoginViaAppleActivity.handleAppleRedirect(apple, LoginViaAppleActivity.REDIRECT_URL + "?code=000417.apple.fay"));
        // Delivers the Apple screen's result back to the login activity, which then sends the code
        // to the server.
        AppDriver.returnResult(activity, apple);
        assertTrue(AppDriver.await(() -> activity.getViewModel().nextStep.getValue() == LoginStep.showPinSetup, Duration.ofSeconds(5)));
    }

    @Test
    public void googleSignInOfATwoStepUserAsksForTheCode() throws JSONException {
        LoginActivity activity = signInWithGoogle("tom.twostep@example.com");
        assertTrue(AppDriver.await(() -> "LoginVerificationFragment".equals(shown(activity).getClass().getSimpleName()), Duration.ofSeconds(5)));
        // The code screen is reached only after the server sent a verification SMS, whose outbox
        // entry names the account's phone as recipient.
        assertTrue(lastMessage().startsWith("+15550100105: Your verification code is "));
    }

    @Test
    public void aSocialSignInSetsUpTwoStepWithoutAPassword() throws JSONException {
        LoginActivity activity = signInWithGoogle("sid.setup@example.com");
        // (the host has no Play services: Google's client may show its dialog saying so first)
        String pinSetup = activity.getString(R.string.pin_setup_popup_message);
        // The await result is not asserted here, so the test continues even if the PIN prompt
        // never appears; the PIN setup that follows is what fails in that case.
        AppDriver.await(() -> AppDriver.dialog() != null && AppDriver.texts(AppDriver.dialog().getWindow().getDecorView()).contains(pinSetup),
                Duration.ofSeconds(5));
        // The same PIN is entered twice on the lock screen, and the lock's result is returned to
        // the login activity, which then continues.
        Activity lock = AppDriver.openPinSetup(activity);
        AppDriver.enterPin(lock, "2468");
        AppDriver.enterPin(lock, "2468");
        AppDriver.returnResult(activity, lock);
        AppDriver.await(() -> AppDriver.dialog() != null, Duration.ofSeconds(4));
        // The negative button of the next dialog is pressed, and a FaAuthSetupActivity is expected
        // to open afterwards.
        AppDriver.press(AppDriver.dialog(), DialogInterface.BUTTON_NEGATIVE);
        // the server says two-step setup is due: its first step after "Setup now" is the phone, not the password
        assertTrue(AppDriver.await(() -> shadowOf(activity).peekNextStartedActivity() != null, Duration.ofSeconds(5)));
        Activity setup = AppDriver.start(shadowOf(activity).getNextStartedActivity());
        assertEquals(FaAuthSetupActivity.class, setup.getClass());
        click(setup, R.id.setupNowButton);
        // A social account has no password to confirm, so after "Setup now" the phone number field
        // must appear directly.
        assertTrue(AppDriver.await(() -> setup.findViewById(R.id.phoneNumberEditText) != null, Duration.ofSeconds(5)));
    }

    @Test
    public void aFormErrorIsShownOnceAndNotAgainOnTheNextScreen() {
        LoginActivity activity = login();
        click(activity, R.id.signUpTextView);
        // The retyped password "Signup#8" differs from "Signup#9", so the form must refuse with
        // the mismatch message.
        sendSignUp(activity, "Signup#8");
        String mismatch = activity.getString(R.string.msg_password_do_not_match);
        // shownDialogs counts dialogs ever shown, so a value of 1 here and again after the next
        // screen proves the mismatch was not shown a second time.
        assertEquals(1, shownDialogs(mismatch));
        // With the matching retype the sign-up goes through, and the confirm screen appears in
        // rootfragmentContainer.
        sendSignUp(activity, "Signup#9");
        assertTrue(AppDriver.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.rootfragmentContainer) != null,
                Duration.ofSeconds(5)));
        // Extra idling lets the new screen finish its setup, so any repeated error dialog would be
        // counted before the check.
        idle();
        assertEquals(1, shownDialogs(mismatch));
    }

    @Test
    public void requiredFieldsAndServerRefusalsAreShown() {
        LoginActivity activity = login();
        // forgot password with no e-mail: the field says so and nothing is sent
        click(activity, R.id.forgotPasswordTextView);
        // The outbox size is recorded before pressing send, so an unchanged size proves the empty
        // form sent nothing.
        int sent = backend.BackendServer.store().outbox.size();
        type(activity, R.id.userNameEditText, "");
        click(activity, R.id.loginButton);
        // AppDriver.texts(activity) must contain the required-field message, so the refusal is
        // shown on screen and not only logged.
        assertTrue(AppDriver.texts(activity).contains(activity.getString(R.string.msg_required_field)));
        assertEquals(sent, backend.BackendServer.store().outbox.size());
        // an account LinkedIn does not know: the server's refusal is shown
        click(activity, R.id.cancelButton);
        click(activity, R.id.linkedinLoginButton);
        LoginViaLinkedInActivity linkedIn = (LoginViaLinkedInActivity) AppDriver.start(shadowOf(activity).peekNextStartedActivity());
        // A redirect code the server has no account for; the refusal must reach the login screen
        // as a dialog.
        linkedIn.handleRedirect(LoginViaLinkedInActivity.redirectUrl() + "?code=nobody");
        AppDriver.returnResult(activity, linkedIn);
        assertTrue(AppDriver.await(() -> AppDriver.dialog() != null && AppDriver.texts(AppDriver.dialog().getWindow().getDecorView())
                .contains("No account is linked to this sign-in. Please sign up first."), Duration.ofSeconds(5)));
    }

    @Test
    public void twoStepSetupSendsACodeToThePhoneAndSettingsTurnItOff() {
        // with a PIN, the app opened again asks for it, then offers two-step setup (the server says it is due)
        Activity login = signInWithPin("sid.setup@example.com", "TwoStepSetup#1", "2580");
        // Opens the app the way the launcher does, using the package's launch intent, so it starts
        // from the splash activity.
        Activity splash = AppDriver.start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        // The splash has up to eight seconds to start the next activity, the PIN lock.
        assertTrue(AppDriver.await(() -> shadowOf(splash).peekNextStartedActivity() != null, Duration.ofSeconds(8)));
        Activity lock = AppDriver.start(shadowOf(splash).getNextStartedActivity());
        AppDriver.enterPin(lock, "2580");
        AppDriver.returnResult(splash, lock);
        assertTrue(AppDriver.await(() -> shadowOf(splash).peekNextStartedActivity() != null, Duration.ofSeconds(5)));
        // After the correct PIN the splash must start the two-step setup screen, not the
        // dashboard.
        assertEquals(FaAuthSetupActivity.class.getName(), shadowOf(splash).peekNextStartedActivity().getComponent().getClassName());
        Activity setup = AppDriver.start(shadowOf(splash).getNextStartedActivity());
        // The "not now" option must be offered, since this setup is due but still optional.
        assertTrue(AppDriver.texts(setup).contains(setup.getString(R.string.not_now)));
        click(setup, R.id.setupNowButton);
        // An account with a password must confirm it before reaching the phone step, unlike the
        // social sign-in test above.
        type(setup, R.id.passwordEditText, "TwoStepSetup#1");
        click(setup, R.id.confirmButton);
        assertTrue(AppDriver.await(() -> setup.findViewById(R.id.phoneNumberEditText) != null, Duration.ofSeconds(5)));
        // The phone is given in a formatted form; the stored two_factor phone is read back later
        // and used in the expected texts.
        type(setup, R.id.phoneNumberEditText, "+1 (555) 010-0108");
        ((RadioButton) setup.findViewById(R.id.textMessageRadio)).setChecked(true);
        click(setup, R.id.confirmButton);
        assertTrue(AppDriver.await(() -> setup.findViewById(R.id.verificationCodeEditText) != null, Duration.ofSeconds(5)));
        String sms = lastMessage();
        // The newest outbox entry is the SMS with the code; its last six characters are the code,
        // as in the SMS retriever test.
        type(setup, R.id.verificationCodeEditText, sms.substring(sms.length() - 6));
        click(setup, R.id.confirmButton);
        // Finishing the setup activity marks success; the stored two_factor record must then have
        // active = 1.
        assertTrue(AppDriver.await(setup::isFinishing, Duration.ofSeconds(5)));
        JsonObject twoFactor = user("sid.setup@example.com").getAsJsonObject("two_factor");
        assertEquals(1, twoFactor.get("active").getAsInt());
        // the dashboard then says the phone is verified, and still says so once turned (recreated)
        ActivityController<DashboardActivity> home = Robolectric.buildActivity(DashboardActivity.class).setup();
        assertTrue(AppDriver.await(() -> home.get().getSupportFragmentManager().findFragmentByTag("FaAuthCompletedPopup") != null,
                Duration.ofSeconds(8)));
        // Recreating the activity, as a configuration change would, checks that the popup is
        // restored under the same tag and still carries the verified text.
        home.recreate();
        idle();
        // The expected line is formatted from phoneVerifiedText with the phone as the server
        // stored it.
        String verified = setup.getString(R.string.phoneVerifiedText, twoFactor.get("phone").getAsString());
        assertTrue(AppDriver.texts(((DialogFragment) home.get().getSupportFragmentManager()
                .findFragmentByTag("FaAuthCompletedPopup")).requireDialog().getWindow().getDecorView()).contains(verified));

        // Settings, Two-step: the app fetches the status and opens the two-step settings with it
        Activity summary = AppDriver.start(new Intent(login, SettingsSummaryActivity.class));
        click(summary, R.id.tvActivityTwoStep);
        assertTrue(AppDriver.await(() -> shadowOf(summary).peekNextStartedActivity() != null, Duration.ofSeconds(5)));
        // The cast is needed because popup() requires a FragmentActivity to search its fragments.
        FragmentActivity settings = (FragmentActivity) AppDriver.start(shadowOf(summary).getNextStartedActivity());
        assertEquals(FaAuthSettingsActivity.class, settings.getClass());
        assertTrue(AppDriver.texts(settings).contains(twoFactor.get("phone").getAsString()));
        ((CompoundButton) settings.findViewById(R.id.twoFaSwitch)).setChecked(false);
        idle();
        popup(settings, "TurnOffFaAuthPopup").findViewById(R.id.popupYesButton).performClick();
        idle();
        View password = popup(settings, "PasswordPopUp");
        ((EditText) password.findViewById(R.id.popupPasswordEditText)).setText("TwoStepSetup#1");
        password.findViewById(R.id.popupYesButton).performClick();
        // The switch is only truly off once the stored record's active field reads 0.
        assertTrue(AppDriver.await(() -> user("sid.setup@example.com").getAsJsonObject("two_factor").get("active").getAsInt() == 0,
                Duration.ofSeconds(5)));
    }

    @Test
    public void theLockAsksForThePinWhenTheAppIsOpenedAgain() {
        signInWithPin("dana.fuller@example.com", "FullUser#1", "2468");
        Activity lock = AppDriver.launch();
        assertEquals(AuthenticationActivity.class, lock.getClass());
        // A wrong PIN must leave the lock open; only the PIN set at sign-in finishes it with
        // RESULT_OK.
        AppDriver.enterPin(lock, "1357");
        assertFalse(lock.isFinishing());
        AppDriver.enterPin(lock, "2468");
        assertTrue(lock.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(lock).getResultCode());
    }

    @Test
    public void theLockComesBackOnlyAfterFiveMinutesInTheBackground() {
        signInWithPin("dana.fuller@example.com", "FullUser#1", "2468");
        // The process lifecycle is a LifecycleRegistry in this environment, so the test can send
        // foreground and background events itself.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        // Runs the same check at 4 and 5 minutes: at 4 no lock may open, at 5 the lock must open,
        // so 5 minutes is the boundary.
        for (int minutes : new int[]{4, 5}) {
            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            // the time the app went to the background, so many minutes ago
            long leftAt = preferences().getLong("last_used_at", 0);
            // ON_STOP must have stored a nonzero time; otherwise moving it back would have no
            // meaning.
            assertTrue(leftAt > 0);
            // Moves the stored time back by the given minutes, e.g. 4 minutes = 240000 ms, as if
            // the app had been in the background that long. commit() writes synchronously, so
            // ON_START reads the new value.
            preferences().edit().putLong("last_used_at", leftAt - Duration.ofMinutes(minutes).toMillis()).commit();
            // Clears earlier started activities so the next one read is the one ON_START launched,
            // if any.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            process.handleLifecycleEvent(Lifecycle.Event.ON_START);
            Intent lock = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The message names the minute count, so a failure shows which of the two cases broke.
            assertEquals(minutes + " minutes away", minutes >= 5,
                    lock != null && AuthenticationActivity.class.getName().equals(lock.getComponent().getClassName()));
        }
    }

    @Test
    public void theToolbarsCompanySwitcherChangesTheCompany() {
        DashboardActivity dashboard = dashboard("dana.fuller@example.com", "FullUser#1");
        String token = preferences().getString("token", "");
        CustomToolbar toolbar = dashboard.toolbar;
        // The toolbar must have loaded exactly two companies before the switcher is opened.
        assertTrue(AppDriver.await(() -> toolbar.companyList != null && toolbar.companyList.size() == 2, Duration.ofSeconds(5)));
        AppDriver.tap(toolbar.companyImageView);
        String other = null;
        for (ProductDataResponse.ProductDetails company : toolbar.companyList) {
            // Leaves other set to the name of the last listed company whose enabled flag is false;
            // if none is disabled it stays null and the row lookup below fails.
            other = company.enabled ? other : company.name;
        }
        AppDriver.tap(AppDriver.row(toolbar.companySlidingPanel.recyclerView, other).findViewById(R.id.companyRowItem));
        // changeCompany moves the session; the app then reads the menu of the new company, where dana is no admin
        JsonObject company = backend.BackendServer.store().find("companies", "company_name", other);
        AndroidApplication app = (AndroidApplication) RuntimeEnvironment.getApplication();
        // Both must hold: the server session for the saved token points at the chosen company's
        // id, and the app has loaded a menu.
        assertTrue(AppDriver.await(() -> company.get("company_id").getAsString().equals(backend.BackendServer.store().sessions.get(token).companyId)
                && app.userList.getValue() != null, Duration.ofSeconds(5)));
        List<String> routes = new ArrayList<>();
        for (NavigationMenuGroup group : app.userList.getValue()) {
            group.items.forEach(item -> routes.add(item.getRoute()));
        }
        // The new company's menu must include chargebacks but not cash, so the app is reading the
        // menu for the new company.
        assertTrue(routes.contains("chargebacks"));
        assertFalse(routes.contains("cash"));
        // The chosen company's name must also be saved as the selected client in the preferences.
        assertEquals(other, preferences().getString("selectedClientGA", ""));
    }

    @Test
    public void signOutFromTheProfileDrawerEndsTheSession() {
        DashboardActivity dashboard = dashboard("dana.fuller@example.com", "FullUser#1");
        // The token is read before signing out, since sign-out clears it and it is still needed to
        // check that the server session is gone.
        String token = preferences().getString("token", "");
        // the footer's profile tab brings the dashboard back to the top with the profile drawer
        AppDriver.tap(dashboard.findViewById(R.id.userProfileImageView1));
        // The intent the footer tap started is passed to the running dashboard through
        // onNewIntent, and the test then expects the profile drawer in the container.
        dashboard.onNewIntent(shadowOf(dashboard).getNextStartedActivity());
        idle();
        ProfileDrawerFragment drawer = (ProfileDrawerFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.container);
        AppDriver.tap(AppDriver.row(drawer.recyclerView, dashboard.getString(R.string.sign_out)).findViewById(R.id.headerItemContainer));
        assertTrue(AppDriver.await(() -> shadowOf(dashboard).peekNextStartedActivity() != null, Duration.ofSeconds(5)));
        assertEquals(LoginActivity.class.getName(), shadowOf(dashboard).peekNextStartedActivity().getComponent().getClassName());
        // Sign-out must clear all three: the saved token, the stored PIN and the server session.
        assertEquals("", preferences().getString("token", ""));
        assertFalse(new SecuritySettings(dashboard).hasPin());
        assertFalse(backend.BackendServer.store().sessions.containsKey(token));
    }

    /** Opens the link last mailed as a device does: the activity the link resolves to, then the screens it opens. */
    private static LoginActivity openMailedLink() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(lastMessage().substring(lastMessage().indexOf("https://"))))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // Lets the package manager pick the activity registered for the link; null means no intent
        // filter matches, and the assertion message shows the URI.
        ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertTrue(String.valueOf(link.getData()), resolved != null);
        // Making the intent explicit with the resolved component lets it be started directly.
        link.setClassName(resolved.activityInfo.packageName, resolved.activityInfo.name);
        return (LoginActivity) AppDriver.follow(AppDriver.start(link), a -> a instanceof LoginActivity, Duration.ofSeconds(8));
    }

    /** Presses Google on the login screen; Google's sign-in screen hands back the account of the e-mail. */
    private static LoginActivity signInWithGoogle(String email) throws JSONException {
        LoginActivity activity = login();
        click(activity, R.id.googleLoginButton);
        // the library's own JSON form of an account (as it stores one)
        GoogleSignInAccount account = GoogleSignInAccount.zaa(new JSONObject().put("email", email).put("expirationTime", "0")
                .put("obfuscatedIdentifier", email).put("grantedScopes", new JSONArray()).toString());
        // Answers the activity the Google button started with RESULT_OK and the account under the
        // "googleSignInAccount" extra, as the sign-in screen would return it.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account));
        idle();
        return activity;
    }

    /** How many of this app's dialogs have shown the text. */
    private static long shownDialogs(String text) {
        // Only dialogs owned by this app and whose view tree contains the text are counted;
        // dialogs from libraries such as Google's client are skipped.
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> AppDriver.ofThisApp(d) && AppDriver.texts(d.getWindow().getDecorView()).contains(text)).count();
    }

    /** Logs in with a new PIN; the client picker the app opens then picks the user's default client and opens the dashboard. */
    private static DashboardActivity dashboard(String email, String password) {
        // Every dashboard test uses the PIN "2468"; follow waits up to eight seconds for a
        // DashboardActivity to appear.
        Activity home = AppDriver.follow(AppDriver.logInWithNewPin(email, password, "2468"), a -> a instanceof DashboardActivity, Duration.ofSeconds(8));
        DashboardActivity dashboard = (DashboardActivity) home;
        // its first screen (the activity feed) is in place
        assertTrue(AppDriver.await(() -> dashboard.getSupportFragmentManager().findFragmentById(R.id.container) != null, Duration.ofSeconds(5)));
        return dashboard;
    }

    /** Fills the sign-up form the login screen opens and sends it: the app shows the confirm-e-mail screen. */
    private static LoginActivity signUp() {
        LoginActivity activity = login();
        click(activity, R.id.signUpTextView);
        assertEquals("SignUpFragment", shown(activity).getClass().getSimpleName());
        sendSignUp(activity, "Signup#9");
        // Waits for a fragment in rootfragmentContainer, the container where the confirm-e-mail
        // screen appears.
        assertTrue(AppDriver.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.rootfragmentContainer) != null,
                Duration.ofSeconds(5)));
        return activity;
    }

    /** Fills in the sign-up form (the password retyped as given) and sends it. */
    private static void sendSignUp(LoginActivity activity, String retyped) {
        type(activity, R.id.firstNameEditText, "Sam");
        type(activity, R.id.lastNameEditText, "Signer");
        type(activity, R.id.emailEditText, "sam.signer@example.com");
        // The password is always "Signup#9"; only the retyped value varies, which is how a
        // mismatch is produced.
        type(activity, R.id.passwordEditText, "Signup#9");
        type(activity, R.id.confirmPasswordEditText, retyped);
        click(activity, R.id.signupButton);
    }

    /** Logs in through the login screen and creates the PIN the app asks for. */
    private static Activity signInWithPin(String email, String password, String pin) {
        // After logIn the PIN lock is opened from the login screen, and the PIN is entered twice.
        Activity login = AppDriver.logIn(email, password);
        Activity lock = AppDriver.openPinSetup(login);
        AppDriver.enterPin(lock, pin);
        AppDriver.enterPin(lock, pin);
        return login;
    }

    private static android.content.SharedPreferences preferences() {
        // Mode 0 is Context.MODE_PRIVATE; the "token", "last_used_at" and "selectedClientGA" keys
        // the tests read live in this file.
        return RuntimeEnvironment.getApplication().getSharedPreferences("AppPreference", 0);
    }

    /** The view of a popup (dialog fragment) a screen's fragment shows under the given tag. */
    private static View popup(FragmentActivity activity, String tag) {
        // Popups are child fragments of the screen's fragments, so only each top-level fragment's
        // child manager is searched, and the first match wins.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            Fragment shown = fragment.getChildFragmentManager().findFragmentByTag(tag);
            if (shown != null) {
                return shown.requireView();
            }
        }
        // A missing popup fails the test with its tag in the message instead of a
        // NullPointerException later on.
        throw new AssertionError("no popup " + tag);
    }
}

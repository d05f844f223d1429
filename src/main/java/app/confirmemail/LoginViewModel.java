/*
 * Holds the state and input of a multi-screen authentication flow: login, sign-up, password reset,
 * account and email verification, plus Google, Apple and LinkedIn sign-in. Each text-change
 * handler stores the new value, checks which screen is current and whether that screen's enabled
 * flag is set, and only then runs a validator. Validators write into TextFieldError objects held
 * by the screen state, and a refresh call follows. Each login path starts a use case with a
 * callback that hides loading and either emits an ExceptionStat or passes the AuthResponse to
 * handleLoginResponse, which leads to code verification or to onLoginSuccess and the next setup
 * step.
 */
package app.confirmemail;

import android.text.TextUtils;
import android.util.Base64;

import androidx.lifecycle.AndroidViewModel;

import prefs.PreferenceUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.talbelix.data.exception.GeneralException;
import com.talbelix.parkstreet.AndroidApplication;
import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.login.v2.LoginScreen;
import com.talbelix.parkstreet.view.login.v2.LoginStep;
import com.talbelix.parkstreet.view.login.v2.LoginViaAppleActivity;
import com.parkstreet.R;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;

import app.provider.ErrorResult;
import app.feed.AuthResponse;
import app.cache.PreferencesCleaner;
import app.security.BiometricAvailability;
import app.security.KeyStoreManager;
import app.security.SecuritySettings;
import app.config.AppConfig;
import app.config.UrlProvider;
import app.common.AnalyticsTracker;
import app.common.EmailValidator;
import app.widget.SingleLiveData;
import app.usecase.AppleLoginSignupUseCase;
import app.usecase.BaseUseCase;
import app.usecase.ChangeEmailRequest;
import app.usecase.CurrentPasswordRequest;
import app.usecase.DeleteRequest;
import app.usecase.EmptySubscriber;
import app.usecase.GoogleLoginRequest;
import app.usecase.ItemDetailUseCase;
import app.usecase.ProfileDataUseCase;
import app.usecase.ResendCodeUseCase;
import app.usecase.ResendEmailUseCase;
import app.usecase.ResetPasswordLinkRequest;
import app.usecase.ResetPasswordUseCase;
import app.usecase.SignUpUseCase;
import app.usecase.TripleArgRequest;
import tokens.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All fields are public and mutable, so views and other code in the package may read or write them
 * directly; the handlers below assume the screen holder and the enabled flags stay in step with
 * what is shown.
 */
public final class LoginViewModel extends AndroidViewModel {

    /**
     * These four flags gate validation per screen. While a flag is false, changing a field on that
     * screen only stores the value and shows no error, which is how the reset methods clear fields
     * without raising "required" messages.
     */
    public boolean verifyEnabled;
    public boolean loginEnabled;
    public boolean signUpEnabled;
    public boolean confirmEmailEnabled;
    public final AndroidApplication application;
    public final androidx.lifecycle.p_2<LoginScreen> screen = new androidx.lifecycle.p_2<>();
    public final androidx.lifecycle.p_2<UiStat> loginState = new androidx.lifecycle.p_2<>();
    public final androidx.lifecycle.p_2<ResetUiState> resetPasswordState = new androidx.lifecycle.p_2<>();
    public final androidx.lifecycle.p_2<VerifyAccountUiState> verifyAccountState = new androidx.lifecycle.p_2<>();
    public final androidx.lifecycle.p_2<ConfirmEmailUiState> emailState = new androidx.lifecycle.p_2<>();
    public final androidx.lifecycle.p_2<CodeVerificationUiState> confirmEmailState = new androidx.lifecycle.p_2<>();
    public final androidx.lifecycle.p_2<SignUpUiState> signUpState = new androidx.lifecycle.p_2<>();
    /**
     * Every failure path in this class sends an ExceptionStat wrapping an ErrorResult with the
     * flag false, whether the cause is a thrown error or an AuthResponse that reports an error.
     */
    public final SingleLiveData<ExceptionStat> loginResultEvent = new SingleLiveData<>();
    public final androidx.lifecycle.p_2<Boolean> isLoading = new androidx.lifecycle.p_2<>();
    /**
     * Receives the post-login step: faSetup, showPinSetup, showFingerPrint or selectClient,
     * depending on which method ran.
     */
    public final androidx.lifecycle.p_2<LoginStep> nextStep = new androidx.lifecycle.p_2<>();
    public final SingleLiveData<SignUpEvent> messageEvent = new SingleLiveData<>();
    public final PreferencesCleaner preferences;
    public final TripleArgRequest logInUseCase;
    public final SignUpUseCase signUpUseCase;
    public final ResetPasswordUseCase resetPasswordUseCase;
    /**
     * Raw input as last typed, stored before any screen check, so these values stay current even
     * when validation is skipped.
     */
    public String email;
    public String password;
    public String confirmPassword;
    public String firstName;
    public String lastName;
    public final SecuritySettings storage;
    public final Navigator navigator;
    public final BiometricAvailability systemServices;
    public final KeyStoreManager encryptionServices;
    public final ResetPasswordLinkRequest sendResetPasswordLinkUseCase;
    public final ItemDetailUseCase loginViaLinkedInUseCase;
    public final ResendEmailUseCase resendEmailUseCase;
    public final ChangeEmailRequest changeUserEmailUseCase;
    public final CurrentPasswordRequest verifyCurrentPasswordUseCase;
    public final ProfileDataUseCase getTwoFactorAuthStatusUseCase;
    public final DeleteRequest loginVerifyCodeUseCase;
    public final ResendCodeUseCase reSendVerificationCodeUseCase;
    public final GoogleLoginRequest googleLoginUseCase;
    public final AppleLoginSignupUseCase loginViaAppleUseCase;
    public final AnalyticsTracker analyticUtil;
    public final androidx.lifecycle.p_2<Boolean> pendingFlag = new androidx.lifecycle.p_2<>();
    public String verificationCode;
    /**
     * Written to preferences under the key "rememberMe" only when a login succeeds.
     */
    public boolean rememberMe;
    /**
     * Holds the AuthResponse of a login that still needs code verification, set just before the
     * screen moves to verifyCode.
     */
    public androidx.lifecycle.p_2<AuthResponse> user = new androidx.lifecycle.p_2<>();

    /**
     * The constructor keeps every collaborator and sets no enabled flag, so no field is validated
     * until other code turns a flag on.
     */
    public LoginViewModel(AndroidApplication application, PreferencesCleaner pref, TripleArgRequest logInUseCase, SignUpUseCase signUpUseCase, ResetPasswordUseCase resetPasswordUseCase, SecuritySettings storage, Navigator navigator, BiometricAvailability systemServices, KeyStoreManager encryptionServices, ResetPasswordLinkRequest sendResetPasswordLinkUseCase, ItemDetailUseCase loginViaLinkedInUseCase, ResendEmailUseCase resendEmailUseCase, ChangeEmailRequest changeUserEmailUseCase, CurrentPasswordRequest verifyCurrentPasswordUseCase, ProfileDataUseCase getTwoFactorAuthStatusUseCase, DeleteRequest loginVerifyCodeUseCase, ResendCodeUseCase reSendVerificationCodeUseCase, GoogleLoginRequest googleLoginUseCase, AppleLoginSignupUseCase loginViaAppleUseCase, AnalyticsTracker analyticUtil) {
        super(application);
        this.application = application;
        this.preferences = pref;
        this.logInUseCase = logInUseCase;
        this.signUpUseCase = signUpUseCase;
        this.resetPasswordUseCase = resetPasswordUseCase;
        this.storage = storage;
        this.navigator = navigator;
        this.systemServices = systemServices;
        this.encryptionServices = encryptionServices;
        this.sendResetPasswordLinkUseCase = sendResetPasswordLinkUseCase;
        this.loginViaLinkedInUseCase = loginViaLinkedInUseCase;
        this.resendEmailUseCase = resendEmailUseCase;
        this.changeUserEmailUseCase = changeUserEmailUseCase;
        this.verifyCurrentPasswordUseCase = verifyCurrentPasswordUseCase;
        this.getTwoFactorAuthStatusUseCase = getTwoFactorAuthStatusUseCase;
        this.loginVerifyCodeUseCase = loginVerifyCodeUseCase;
        this.reSendVerificationCodeUseCase = reSendVerificationCodeUseCase;
        this.googleLoginUseCase = googleLoginUseCase;
        this.loginViaAppleUseCase = loginViaAppleUseCase;
        this.analyticUtil = analyticUtil;
        {

            // Each screen holder gets its own new state object here. The validators reach the
            // TextFieldError objects through these, and their null checks cover the case where no
            // state is present.
            this.loginState.i(new UiStat());

            this.resetPasswordState.i(new ResetUiState());

            this.verifyAccountState.i(new VerifyAccountUiState());

            this.emailState.i(new ConfirmEmailUiState(new TextFieldError()));

            confirmEmailState.i(new CodeVerificationUiState());
            signUpState.i(new SignUpUiState());
        }
    }

    /**
     * Static so the anonymous and separate callbacks can call it with the owning view model.
     */
    public static void hideLoading(LoginViewModel loginViewModel) {
        loginViewModel.isLoading.i(Boolean.FALSE);
    }

    /**
     * Routes a finished login. An error response becomes a loginResultEvent carrying the server
     * message. A success with a verification SID goes to code entry. Any other success is treated
     * as a complete login.
     */
    public static void handleLoginResponse(LoginViewModel loginViewModel, AuthResponse response) {
        if (!response.getHasError()) {
            // A non-empty verification SID means a second step is required, so the response is
            // kept in user for the code screen and onLoginSuccess is not called yet.
            if (!TextUtils.isEmpty(response.getVerificationSid())) {
                loginViewModel.user.i(response);
                loginViewModel.screen.i(LoginScreen.verifyCode);
            } else {
                // Report the user id to Crashlytics and store it as a custom key
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                // The Crashlytics user id and the "User" custom key use the same "id/name" form,
                // so a response with id 42 and name "ann" gives "42/ann" for both.
                String userId = response.getUserId() + "/" + response.getUserName();
                crashlytics.setUserId(userId);
                FirebaseCrashlytics.getInstance().setCustomKey("User", response.getUserId() + "/" + response.getUserName());
                loginViewModel.onLoginSuccess();
            }
        } else {
            // The server message becomes the text of a GeneralException, so the view shows what
            // the response carried.
            loginViewModel.loginResultEvent.i(new ExceptionStat(new ErrorResult(new GeneralException(response.getMessage())), false));
        }
    }

    /**
     * Releases each of the thirteen request objects passed to the constructor when the view model
     * is cleared, so their pending work ends with the screen.
     */
    @Override
    public void onCleared() {
        logInUseCase.release();
        signUpUseCase.release();
        resetPasswordUseCase.release();
        sendResetPasswordLinkUseCase.release();
        loginViaLinkedInUseCase.release();
        resendEmailUseCase.release();
        verifyCurrentPasswordUseCase.release();
        changeUserEmailUseCase.release();
        getTwoFactorAuthStatusUseCase.release();
        loginVerifyCodeUseCase.release();
        reSendVerificationCodeUseCase.release();
        loginViaAppleUseCase.release();
        googleLoginUseCase.release();
    }

    /**
     * The Login branch returns early. The other two branches are exclusive, so at most one
     * screen's email error is updated per change.
     */
    public void onEmailChanged(String newValue) {
        this.email = newValue;
        if (screen.d() == LoginScreen.Login && this.loginEnabled) {
            validateLoginEmail(newValue);
            refreshLogin();
            return;
        }
        // On VerifyAccount the full email check runs against emailErrorStat, and then the holder
        // is refreshed in place.
        if (screen.d() == LoginScreen.VerifyAccount && this.verifyEnabled) {
            VerifyAccountUiState verifyState = verifyAccountState.d();
            validateEmail(newValue, verifyState != null ? verifyState.emailErrorStat : null);
            androidx.lifecycle.p_2<VerifyAccountUiState> pVar = verifyAccountState;
            pVar.i(pVar.d());
        } else if (screen.d() == LoginScreen.SignUp && this.signUpEnabled) {
            // On SignUp the email goes through validateVerificationCode, so it is checked only for
            // being blank and not for format, and its error text is reset to empty when it passes.
            SignUpUiState signUp = signUpState.d();
            validateVerificationCode(newValue, signUp != null ? signUp.emailError : null);
            refreshSignUp();
        }
    }

    /**
     * Sign-up is the only screen that validates first name, and only while signUpEnabled is true.
     */
    public void onFirstNameChanged(String newValue) {
        this.firstName = newValue;
        if ((screen.d() == LoginScreen.SignUp) && this.signUpEnabled) {
            validateFirstName(newValue, signUpState.d() == null ? null : signUpState.d().firstNameError);
            refreshSignUp();
        }
    }

    /**
     * Mirrors onFirstNameChanged with an early return; a blank value sets lastNameError to the
     * required message.
     */
    public void onLastNameChanged(String newValue) {
        this.lastName = newValue;
        if ((screen.d() != LoginScreen.SignUp) || !signUpEnabled) {
            return;
        }
        SignUpUiState signUp = signUpState.d();
        validateLastName(newValue, signUp == null ? null : signUp.lastNameError);
        refreshSignUp();
    }

    /**
     * The same password value is checked against a different error object on each screen. Reset
     * password is gated by verifyEnabled, not by a flag of its own.
     */
    public void onPasswordChanged(String newValue) {
        this.password = newValue;
        if (screen.d() == LoginScreen.Login && loginEnabled) {
            validatePassword(newValue, loginState.d() != null ? loginState.d().passwordErrorStat : null);
            refreshLogin();
        } else if (screen.d() == LoginScreen.SignUp && this.signUpEnabled) {
            validatePassword(newValue, signUpState.d() != null ? signUpState.d().passwordError : null);
            refreshSignUp();
        } else if (screen.d() == LoginScreen.ResetPassword && this.verifyEnabled) {
            validatePassword(newValue, resetPasswordState.d() != null ? resetPasswordState.d().passwordError : null);
            refreshResetPassword();
        }
    }

    public void showLoading() {
        this.isLoading.i(Boolean.TRUE);
    }

    /**
     * The four refresh methods pass a holder's current state object back into the same holder
     * after a validator has changed its error fields in place.
     */
    public void refreshConfirmEmail() {
        androidx.lifecycle.p_2<CodeVerificationUiState> pVar = confirmEmailState;
        pVar.i(pVar.d());
    }

    public void refreshResetPassword() {
        androidx.lifecycle.p_2<ResetUiState> pVar = resetPasswordState;
        pVar.i(pVar.d());
    }

    public void refreshSignUp() {

        androidx.lifecycle.p_2<SignUpUiState> pVar = signUpState;
        pVar.i(pVar.d());
    }

    public void refreshLogin() {
        androidx.lifecycle.p_2<UiStat> pVar = loginState;
        pVar.i(pVar.d());
    }

    /**
     * Checks for blank after trimming first, then checks format. For example, "  " gets the
     * required-field message, and a non-blank value that EmailValidator rejects gets the
     * invalid-email message. A null value is not counted as blank and goes on to EmailValidator. A
     * null error object only skips the writes; the boolean result is unchanged.
     */
    public boolean validateEmail(String value, TextFieldError error) {
        boolean isBlank;
        if (value != null) {
            CharSequence trimmed = vf.f_2.A(value).toString();
            isBlank = trimmed.length() == 0;
        } else
            isBlank = false;
        if (isBlank) {
            if (error != null) {
                error.error = this.application.getString(R.string.msg_required_field);
            }
            if (error != null) {
                error.hasError = true;
            }
            return false;
        } else if (!EmailValidator.isValidEmail(value)) {
            if (error != null) {
                error.error = this.application.getString(R.string.error_enter_valid_email);
            }
            if (error != null) {
                error.hasError = true;
            }
            return false;
        } else {
            if (error != null) {
                error.hasError = false;
            }
            return true;
        }
    }

    /**
     * Only a blank check. On success only hasError is cleared, so the last message text stays in
     * the error object.
     */
    public boolean validateFirstName(String value, TextFieldError error) {
        boolean isBlank;
        if (value != null) {
            CharSequence trimmed = vf.f_2.A(value).toString();
            isBlank = trimmed.length() == 0;
        } else {
            isBlank = false;
        }
        if (isBlank) {
            if (error != null) {
                error.hasError = true;
            }
            if (error != null) {
                error.error = this.application.getString(R.string.msg_required_field);
            }
            return false;
        } else {
            if (error != null) {
                error.hasError = false;
            }
            return true;
        }
    }

    /**
     * Same rule as validateFirstName, applied to the last-name error.
     */
    public boolean validateLastName(String value, TextFieldError error) {
        boolean isBlank;
        if (value != null) {
            String trimmed = vf.f_2.A(value).toString();
            isBlank = trimmed.length() == 0;
        } else {
            isBlank = false;
        }
        if (isBlank) {
            if (error != null) {
                error.hasError = true;
            }
            if (error != null) {
                error.error = this.application.getString(R.string.msg_required_field);
            }
            return false;
        } else {
            if (error != null) {
                error.hasError = false;
            }
            return true;
        }
    }

    /**
     * Only a blank check is applied; no length or character rule is enforced here, so "a" passes.
     */
    public boolean validatePassword(String value, TextFieldError error) {
        boolean isBlank;
        if (value != null) {
            String trimmed = vf.f_2.A(value).toString();
            isBlank = trimmed.length() == 0;
        } else {
            isBlank = false;
        }
        if (isBlank) {
            if (error != null) {
                error.error = this.application.getString(R.string.msg_required_field);
            }
            if (error != null) {
                error.hasError = true;
            }
            return false;
        } else {
            if (error != null) {
                error.hasError = false;
            }
            return true;
        }
    }

    /**
     * Returns false when the trimmed value is blank and true otherwise, so "  " gives false and
     * "123" gives true. Unlike the other validators, success also sets the error text to an empty
     * string.
     */
    public boolean validateVerificationCode(String value, TextFieldError error) {
        boolean isBlank;
        boolean hasError = true;
        if (value != null) {
            String trimmed = vf.f_2.A(value).toString();
            isBlank = trimmed.length() == 0;
        } else {
            isBlank = false;
        }
        if (isBlank) {
            if (error != null) {
                error.error = this.application.getString(R.string.msg_required_field);
            }
            if (error != null) {
                error.hasError = true;
            }
            hasError = false;
        } else {
            if (error != null) {
                error.error = "";
            }
            if (error != null) {
                error.hasError = false;
            }
        }
        return hasError;
    }

    /**
     * Only hasError on the login state's userNameErrorStat changes. No message text is set and no
     * format check runs, so any non-blank user name passes.
     */
    public boolean validateLoginEmail(String userName) {
        boolean isBlank;
        if (userName != null) {
            String trimmed = vf.f_2.A(userName).toString();
            isBlank = trimmed.length() == 0;
        } else {
            isBlank = false;
        }
        if (!isBlank) {
            if (loginState.d() != null) {
                loginState.d().userNameErrorStat.hasError = false;
            }
            return true;
        } else {
            if (loginState.d() != null) {
                loginState.d().userNameErrorStat.hasError = true;
            }
            return false;
        }
    }

    /**
     * Clearing verifyEnabled first means the blank password and confirm values skip the
     * reset-password checks. A new ResetUiState then drops any earlier errors.
     */
    public void resetLoginForm() {
        this.verifyEnabled = false;
        onPasswordChanged("");
        onConfirmPasswordChanged("");
        resetPasswordState.i(new ResetUiState());
    }


    /**
     * Asks for the basic default sign-in plus an ID token for the given server client ID and the
     * account email, which loginWithGoogle later reads.
     */
    public GoogleSignInOptions buildGoogleSignInOptions() {
        return new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();
    }

    /**
     * Loading is hidden before the result is read. loginWithGoogle shows it again when an account
     * is present, and a null account ends the attempt silently.
     */
    public void handleGoogleSignInResult(Task<GoogleSignInAccount> completedTask) {
        isLoading.i(Boolean.FALSE);
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            if (account != null) {
                loginWithGoogle(account);
            }
        } catch (ApiException e) {
            // A cancelled sign-in emits nothing. Every other status code produces the same generic
            // Google-login failure message.
            if (e.getStatusCode() != GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                ErrorResult errResponse = new ErrorResult(new GeneralException(application.getString(R.string.google_login_failed)));
                loginResultEvent.i(new ExceptionStat(errResponse, false));
            }
        }
    }

    /**
     * Publishes the user profile, saves rememberMe, and then picks the next step. A user who
     * already has a PIN goes straight to faSetup; otherwise PIN setup is shown.
     */
    public void onLoginSuccess() {
        application.publishUserProfile();
        PreferenceUtils.putBoolean(preferences.preferences, "rememberMe", this.rememberMe);
        if (storage.hasPin()) {

            nextStep.i(LoginStep.faSetup);
        } else {
            nextStep.i(LoginStep.showPinSetup);
        }
    }

    /**
     * Sends the Apple authorization code with the Apple redirect URL and a login or signup action.
     * A non-null user string must be valid JSON, or the JSONObject constructor throws
     * JSONException to the caller before any request is made.
     */
    public void loginWithApple(String code, String user) throws JSONException {
        showLoading();

        final EmptySubscriber loginRequestCallback = new EmptySubscriber() {
            @Override
            public void onError(Throwable e) {
                hideLoading(LoginViewModel.this);
                if (e instanceof Exception) {
                    loginResultEvent.i(new ExceptionStat(new ErrorResult((Exception) e), false));
                }
            }

            @Override
            public void onNext(Object o) {
                AuthResponse response = (AuthResponse) o;
                hideLoading(LoginViewModel.this);
                handleLoginResponse(LoginViewModel.this, response);
            }
        };

        JSONObject json = new JSONObject();
        json.put("code", code);
        json.put("redirect_url", LoginViaAppleActivity.REDIRECT_URL);

        // The action is "login" only when the current screen is Login; every other screen,
        // including a null one, sends "signup".
        String action = LoginScreen.Login == this.screen.d() ? "login" : "signup";
        json.put("action", action);

        if (user != null) {
            JSONObject userJson = new JSONObject(user);
            json.put("user", userJson);
        }

        String jsonStr = json.toString();
        loginViaAppleUseCase.executeWith(loginRequestCallback, new AppleLoginSignupUseCase.AppleLoginSignupRequest(jsonStr));
    }

    /**
     * Builds the request from the Google account's given name, family name and email, picking
     * login or signup from the current screen like the Apple flow. Checked JSONException from the
     * puts is rethrown unchecked.
     */
    public void loginWithGoogle(GoogleSignInAccount account) {
        try {
            showLoading();

            BaseUseCase useCase = this.googleLoginUseCase;
            EmptySubscriber loginRequestCallback = new EmptySubscriber() {
                @Override
                public void onError(Throwable e) {
                    hideLoading(LoginViewModel.this);
                    if (e instanceof Exception) {
                        loginResultEvent.i(new ExceptionStat(new ErrorResult((Exception) e), false));
                    }
                }

                @Override
                public void onNext(Object o) {
                    AuthResponse response = (AuthResponse) o;
                    hideLoading(LoginViewModel.this);
                    handleLoginResponse(LoginViewModel.this, response);
                }
            };

            JSONObject json = new JSONObject();
            json.put("first_name", account.getGivenName());
            json.put("last_name", account.getFamilyName());
            json.put("email", account.getEmail());
            json.put("social_type", 2);

            String action = screen.d() == LoginScreen.Login ? "login" : "signup";
            json.put("action", action);

            String data = json.toString();

            useCase.executeWith(loginRequestCallback, new GoogleLoginRequest.Args(data));
        } catch (Throwable thrown) {
            // The sneakyThrow call lets a checked exception leave a method that declares none; the
            // throw keyword only tells the compiler this path ends.
            throw sneakyThrow(thrown);
        }
    }

    public void selectClient() {
        nextStep.i(LoginStep.selectClient);
    }

    /**
     * Expects Base64 text that decodes to UTF-8 JSON with "code" and "user" fields, and passes
     * both to loginWithApple. A null input does nothing.
     */
    public void handleAppleCallback(String data) {
        try {
            if (data != null) {
                Cipher.getInstance("AES/CBC/PKCS7Padding");
                byte[] bytes = Base64.decode(data, Base64.DEFAULT);
                Charset forName = StandardCharsets.UTF_8;
                String json = new String(bytes, forName);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String code = JsonUtils.getString(jsonObject, "code");
                    String user = JsonUtils.getString(jsonObject, "user");
                    loginWithApple(code, user);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Fingerprint login is allowed only when the hardware is present and biometrics are enrolled.
     * Either way the flow moves on to faSetup.
     */
    public void onFingerprintChecked() {
        if (systemServices.isHardwarePresent() && systemServices.hasBiometrics()) {
            storage.setFingerprintAllowed(true);
        } else {
            storage.setFingerprintAllowed(false);
        }
        nextStep.i(LoginStep.faSetup);
    }

    /**
     * Skipping turns off both the fingerprint-settings flag and fingerprint permission before
     * going on to the same faSetup step.
     */
    public void skipFaSetup() {
        storage.setFingerprintSettingsClicked(false);
        storage.setFingerprintAllowed(false);
        nextStep.i(LoginStep.faSetup);
    }

    /**
     * A null code ends the call without showing loading. Otherwise it sends the code, the login or
     * signup action, and a redirect URL built from the configured base URL, with results handled
     * by LoginRequestCallback.
     */
    public void loginWithLinkedIn(String code) {
        try {
            if (code != null) {
                showLoading();
                BaseUseCase baseUseCase = this.loginViaLinkedInUseCase;
                LoginRequestCallback loginRequestCallback = new LoginRequestCallback(this);
                String redirectUrl = ((UrlProvider) AppConfig.getInstance().urlProvider).getBaseUrl() + "router.php/user-signup";
                JSONObject json = new JSONObject();
                json.put("code", code);
                json.put("action", screen.d() == LoginScreen.Login ? "login" : "signup");
                json.put("redirect_url", redirectUrl);
                String jSONObject = json.toString();
                baseUseCase.executeWith(loginRequestCallback, new ItemDetailUseCase.ItemDetailRequest(jSONObject));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only hardware presence is checked here; enrolled biometrics are checked later in
     * onFingerprintChecked.
     */
    public void checkFingerprintAvailable() {
        if (systemServices.isHardwarePresent()) {
            nextStep.i(LoginStep.showFingerPrint);
        } else {
            nextStep.i(LoginStep.faSetup);
        }
    }

    /**
     * The password is cleared before the screen changes, so the clear is validated under the rules
     * of the screen being left. From SignUp with signUpEnabled set, for example, it marks the
     * sign-up password as required.
     */
    public void showLogin() {
        onPasswordChanged("");
        screen.i(LoginScreen.Login);
    }

    /**
     * Clearing signUpEnabled first makes each of the five clears below skip validation on SignUp.
     * Replacing SignUpUiState then drops any earlier errors before the screen switches.
     */
    public void showSignUp() {
        signUpEnabled = false;
        onFirstNameChanged("");
        onLastNameChanged("");
        onEmailChanged("");
        onPasswordChanged("");
        onConfirmPasswordChanged("");
        signUpState.i(new SignUpUiState());
        screen.i(LoginScreen.SignUp);
    }

    /**
     * On ConfirmEmail the code is checked only for being blank, and the result goes into
     * verifyAccountState's emailErrorStat rather than into confirmEmailState.
     */
    public void onVerificationCodeChanged(String newValue) {
        this.verificationCode = newValue;
        if (screen.d() == LoginScreen.ConfirmEmail && confirmEmailEnabled) {
            VerifyAccountUiState verifyState = verifyAccountState.d();
            validateVerificationCode(newValue, verifyState == null ? null : verifyState.emailErrorStat);
            androidx.lifecycle.p_2<VerifyAccountUiState> pVar = verifyAccountState;
            pVar.i(pVar.d());
        }
    }

    /**
     * Confirmation only gets the blank check. Nothing here compares it with password, so "abc" and
     * "xyz" both pass.
     */
    public void onConfirmPasswordChanged(String newValue) {
        confirmPassword = newValue;
        if ((screen.d() == LoginScreen.SignUp) && signUpEnabled) {
            validatePassword(newValue, signUpState.d() != null ? signUpState.d().confirmPasswordError : null);
            refreshSignUp();
        } else if (screen.d() == LoginScreen.ResetPassword && verifyEnabled) {
            validatePassword(newValue, resetPasswordState.d() != null ? resetPasswordState.d().reTypePasswordError : null);
            refreshResetPassword();
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked and erased, and T is inferred as
        // RuntimeException at call sites, so the original exception is thrown unchanged without a
        // throws clause.
        throw (T) thrown;
    }
}

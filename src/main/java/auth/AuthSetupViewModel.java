/*
 * Runs a two-factor setup flow: a password check, phone number entry with a country-code check,
 * code verification, and switching two-factor off. The password, phone and code actions first
 * check their field with validateRequired and pass the field's state object back to its holder.
 * Each then calls showLoading and runs one use case with a JSON string argument. Every subscriber
 * calls hideLoading before it posts anything, then reports thrown errors on exceptionStats and
 * error responses either on the field's error stat or on exceptionStats. Successful results move
 * the flow on through screenEvent (an AuthStep) or setupEvent (an AuthExitAction), and verifyCode
 * depends on values stored by a successful sendPhoneVerificationCode.
 */
package auth;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.p_2;

import app.cache.PreferencesCleaner;

import com.talbelix.data.exception.GeneralException;
import com.talbelix.parkstreet.AndroidApplication;
import com.talbelix.parkstreet.view.faAuth.AuthExitAction;
import com.talbelix.parkstreet.view.faAuth.AuthStep;

import com.parkstreet.R;

import app.feed.BaseResponse;
import app.feed.LookupResult;

import app.feed.model.EmptyPlaceholder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.provider.ErrorResult;

import app.usecase.AuthSetupPasswordRequest;
import app.usecase.BaseUseCase;
import app.usecase.EmptySubscriber;
import app.usecase.ProfileDataUseCase;
import app.usecase.ResendCodeUseCase;
import app.usecase.TwoFactorStatusRequest;
import app.usecase.VerificationCodeRequest;
import app.usecase.VerifyCodeRequest;

import app.widget.SingleLiveData;

public final class AuthSetupViewModel extends AndroidViewModel {
    /**
     * This class sets all three only when a send succeeds in sendPhoneVerificationCode, and
     * SendAuthCodeCallback replaces just the sid. verifyCode reads them back, so they stay null
     * until a send has succeeded.
     */
    public String phoneNumber;
    public String verificationSid;
    public String verificationType;
    public final AndroidApplication application;
    /**
     * Holds request failures: isToast is true only for error responses from disableTwoFactor and
     * SkipAuthSetupCallback, and false for every thrown exception.
     */
    public final SingleLiveData<ExceptionStat> exceptionStats;
    public final p_2<Boolean> isLoading;
    public final PreferencesCleaner preferences;
    public final p_2<PasswordUiStat> passwordUiState;
    public final ResendCodeUseCase reSendVerificationCodeUseCase;
    public final ProfileDataUseCase setNextAuthSetupReminderUseCase;
    /**
     * Receives Completed from verifyCode and NotNow from SkipAuthSetupCallback.
     */
    public final p_2<AuthExitAction> setupEvent;
    public final VerificationCodeRequest sendVerificationCodeUseCase;
    /**
     * Receives VerifyCode after a successful send, PhoneNumber after a passed password check, and
     * navigateToSettings after two-factor is switched off.
     */
    public final p_2<AuthStep> screenEvent;
    public final p_2<PhoneNumberUIStat> phoneNumberUiState;
    public final TwoFactorStatusRequest updateTwoFactorStatusUseCase;
    public final VerifyCodeRequest verifyCodeUseCase;
    public final p_2<VerificationCodeUIStat> verificationCodeUiState;
    public final AuthSetupPasswordRequest verifyAuthSetupPasswordUseCase;

    public AuthSetupViewModel(final AndroidApplication application, final PreferencesCleaner pref, final ProfileDataUseCase setNextAuthSetupReminderUseCase, final AuthSetupPasswordRequest verifyAuthSetupPasswordUseCase, final VerificationCodeRequest sendVerificationCodeUseCase, final ResendCodeUseCase reSendVerificationCodeUseCase, final TwoFactorStatusRequest updateTwoFactorStatusUseCase, final VerifyCodeRequest verifyCodeUseCase) {
        super(application);
        this.application = application;
        this.preferences = pref;
        this.setNextAuthSetupReminderUseCase = setNextAuthSetupReminderUseCase;
        this.verifyAuthSetupPasswordUseCase = verifyAuthSetupPasswordUseCase;
        this.sendVerificationCodeUseCase = sendVerificationCodeUseCase;
        this.reSendVerificationCodeUseCase = reSendVerificationCodeUseCase;
        this.updateTwoFactorStatusUseCase = updateTwoFactorStatusUseCase;
        this.verifyCodeUseCase = verifyCodeUseCase;
        this.exceptionStats = new SingleLiveData<>();
        this.isLoading = new p_2<>();
        this.setupEvent = new p_2<>();
        this.screenEvent = new p_2<>();
        final p_2<PasswordUiStat> passwordUiState = new p_2<>();
        // Flag 1 makes PasswordUiStat build its own TextFieldErrorStat in place of the null, and
        // the subscribers below write to that stat's fields without checking it.
        passwordUiState.i(new PasswordUiStat(null, 1));
        this.passwordUiState = passwordUiState;
        final p_2<PhoneNumberUIStat> phoneNumberUiState = new p_2<>();
        phoneNumberUiState.i(new PhoneNumberUIStat(null, 1));
        this.phoneNumberUiState = phoneNumberUiState;
        final p_2<VerificationCodeUIStat> verificationCodeUiState = new p_2<>();
        verificationCodeUiState.i(new VerificationCodeUIStat(null, 1));
        this.verificationCodeUiState = verificationCodeUiState;
    }

    /**
     * Pairs with showLoading. It is called by every subscriber in this class and by
     * SendAuthCodeCallback and SkipAuthSetupCallback.
     */
    public static final void hideLoading(final AuthSetupViewModel authSetupViewModel) {
        authSetupViewModel.isLoading.i(false);
    }

    @Override
    public void onCleared() {
        // Disposes each of the six use cases passed to the constructor.
        this.setNextAuthSetupReminderUseCase.dispose();
        this.verifyAuthSetupPasswordUseCase.dispose();
        this.sendVerificationCodeUseCase.dispose();
        this.reSendVerificationCodeUseCase.dispose();
        this.verifyCodeUseCase.dispose();
        this.updateTwoFactorStatusUseCase.dispose();
    }

    /**
     * For a blank value it writes the msg_required text, sets hasError and returns false.
     * Otherwise it only clears hasError and leaves any old error text, which the password and
     * phone observers then hide because they show it only while hasError is true. A null error
     * stat just skips the writes.
     */
    public final boolean validateRequired(final String s, final TextFieldErrorStat textFieldErrorStat) {
        // A null value is not reported; only a blank one is
        final boolean b = s != null && vf.f_2.A(s).toString().length() == 0;
        if (b) {
            if (textFieldErrorStat != null) {
                textFieldErrorStat.error = this.application.getString(R.string.msg_required);
            }
            if (textFieldErrorStat != null) {
                textFieldErrorStat.hasError = true;
            }
            return false;
        }
        if (textFieldErrorStat != null) {
            textFieldErrorStat.hasError = false;
        }
        return true;
    }

    /**
     * Sends {"is_2FA_active":0} through updateTwoFactorStatusUseCase, so this method only switches
     * two-factor off. An error response becomes an ExceptionStat with isToast true and the server
     * message, and success posts navigateToSettings. verifyPassword also reaches it when its flag
     * is set.
     */
    public final void disableTwoFactor() {
        // JSONObject.put declares JSONException, so the body sits in a try and any throwable is
        // rethrown unchecked through sneakyThrow.
        try {
            this.showLoading();
            final BaseUseCase baseUseCase = this.updateTwoFactorStatusUseCase;
            final EmptySubscriber subscriber = new EmptySubscriber() {
                @Override
                public void onError(final Throwable exception) {
                    hideLoading(AuthSetupViewModel.this);
                    // Only Exception instances are posted; any other Throwable ends with loading
                    // cleared and nothing reported.
                    if (exception instanceof Exception) {
                        AuthSetupViewModel.this.exceptionStats.i(new ExceptionStat(new ErrorResult((Exception) exception), false));
                    }
                }

                @Override
                public void onNext(final Object o) {
                    final BaseResponse baseResponse = (BaseResponse) o;
                    hideLoading(AuthSetupViewModel.this);
                    if (baseResponse.getHasError()) {
                        AuthSetupViewModel.this.exceptionStats.i(new ExceptionStat(new ErrorResult(new GeneralException(baseResponse.getMessage())), true));
                    }
                    else {
                        AuthSetupViewModel.this.screenEvent.i(AuthStep.navigateToSettings);
                    }
                }
            };
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("is_2FA_active", 0);
            final String string = jsonObject.toString();
            final TwoFactorStatusRequest.TwoFactorParams twoFactorParams = new TwoFactorStatusRequest.TwoFactorParams(string);
            baseUseCase.executeWith(subscriber, twoFactorParams);
        } catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Checks that the number is not blank and that it matches one of the codes in the CountryCodes
     * array of countryCodesJson. The phone state is passed back to its holder whether or not the
     * checks pass, and a code is requested only when both pass.
     */
    public final void sendPhoneVerificationCode(final String phoneNumber, final String verificationType, final String countryCodesJson) {
        try {
            final PhoneNumberUIStat uiStat = this.phoneNumberUiState.d();
            TextFieldErrorStat phoneNumberErrorStat = null;
            // Tracks whether every check passed. Either failed check sets it false, which skips
            // the request below.
            boolean b = true;
            if (this.validateRequired(phoneNumber, uiStat == null ? null : uiStat.phoneNumberErrorStat)) {
                final PhoneNumberUIStat currentUiStat = this.phoneNumberUiState.d();
                if (currentUiStat != null) {
                    phoneNumberErrorStat = currentUiStat.phoneNumberErrorStat;
                }
                // Formatting characters are dropped before matching the country code prefix
                final String replace = vf.f_2.x(vf.f_2.x(vf.f_2.x(vf.f_2.x(phoneNumber, "(", "", false, 4), ")", "", false, 4), "-", "", false, 4), "/", "", false, 4);
                // getJSONArray throws JSONException when the key is missing or is not an array.
                // That error leaves through the catch and sneakyThrow instead of becoming a field
                // error.
                final JSONArray jsCountries = new JSONObject(countryCodesJson).getJSONArray("CountryCodes");
                boolean hasCountryCode = false;
                if (jsCountries != null) {
                    final int length = jsCountries.length();
                    // Stops at the first code that matches. An empty array leaves hasCountryCode
                    // false, so the field gets country_code_required and no request is made.
                    for (int index = 0; index < length; index++) {
                        if (vf.f_2.z(replace, jsCountries.getString(index), false, 2)) {
                            hasCountryCode = true;
                            break;
                        }
                    }
                }
                if (!hasCountryCode) {
                    if (phoneNumberErrorStat != null) {
                        phoneNumberErrorStat.error = this.application.getString(R.string.country_code_required);
                    }
                    if (phoneNumberErrorStat != null) {
                        phoneNumberErrorStat.hasError = true;
                    }
                    b = false;
                }
            }
            else {
                b = false;
            }
            final p_2<PhoneNumberUIStat> phoneNumberUiState2 = this.phoneNumberUiState;
            // Runs after the error stat was changed in place, pass or fail, and before any request
            // starts.
            phoneNumberUiState2.i(phoneNumberUiState2.d());
            if (b) {
                this.showLoading();
                // The request carries the number exactly as typed. The stripped copy served only
                // the country-code check.
                this.sendVerificationCodeUseCase.executeWith(new EmptySubscriber() {
                    @Override
                    public void onError(final Throwable exception) {
                        hideLoading(AuthSetupViewModel.this);
                        if (exception instanceof Exception) {
                            AuthSetupViewModel.this.exceptionStats.i(new ExceptionStat(new ErrorResult((Exception) exception), false));
                        }
                    }

                    @Override
                    public void onNext(final Object o) {
                        final LookupResult lookupResult = (LookupResult) o;
                        hideLoading(AuthSetupViewModel.this);
                        // An error response goes onto the phone field's error stat with the server
                        // message, not onto exceptionStats.
                        if (lookupResult.isHasError()) {
                            final PhoneNumberUIStat phoneNumberUIStat = AuthSetupViewModel.this.phoneNumberUiState.d();
                            if (phoneNumberUIStat != null) {
                                phoneNumberUIStat.phoneNumberErrorStat.hasError = true;
                            }
                            final PhoneNumberUIStat phoneNumberUIStat2 = AuthSetupViewModel.this.phoneNumberUiState.d();
                            if (phoneNumberUIStat2 != null) {
                                phoneNumberUIStat2.phoneNumberErrorStat.error = lookupResult.getMessage();
                            }
                            final p_2<PhoneNumberUIStat> phoneNumberUiState = AuthSetupViewModel.this.phoneNumberUiState;
                            phoneNumberUiState.i(phoneNumberUiState.d());
                        }
                        else {
                            // The three values are stored only on success. A failed send leaves
                            // the values from an earlier successful send in place for verifyCode.
                            AuthSetupViewModel.this.verificationType = verificationType;
                            AuthSetupViewModel.this.phoneNumber = phoneNumber;
                            AuthSetupViewModel.this.verificationSid = lookupResult.getData().sid;
                            AuthSetupViewModel.this.screenEvent.i(AuthStep.VerifyCode);
                        }
                    }
                }, new VerificationCodeRequest.Args(new JSONObject().put("phone_number", phoneNumber).put("verification_type", verificationType).toString()));
            }
        } catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void showLoading() {
        this.isLoading.i(true);
    }

    /**
     * Sends the code with the sid, phone number and type stored by the last successful send. It
     * declares JSONException because the request JSON below is built outside any try.
     */
    public final void verifyCode(final String code, final boolean skipStoringPhone) throws JSONException {
        final VerificationCodeUIStat uiStat = this.verificationCodeUiState.d();
        final boolean validateRequired = this.validateRequired(code, uiStat == null ? null : uiStat.verificationCodeErrorStat);
        final p_2<VerificationCodeUIStat> verificationCodeUiState = this.verificationCodeUiState;
        verificationCodeUiState.i(verificationCodeUiState.d());
        if (validateRequired) {
            this.showLoading();
            this.verifyCodeUseCase.executeWith(new EmptySubscriber() {
                @Override
                public void onError(final Throwable exception) {
                    hideLoading(AuthSetupViewModel.this);
                    if (exception instanceof Exception) {
                        AuthSetupViewModel.this.exceptionStats.i(new ExceptionStat(new ErrorResult((Exception) exception), false));
                    }
                }

                @Override
                public void onNext(final Object o) {
                    // The try lets the JSONException that put declares be rethrown through
                    // sneakyThrow.
                    try {
                        final BaseResponse baseResponse = (BaseResponse) o;
                        hideLoading(AuthSetupViewModel.this);
                        if (baseResponse.getHasError()) {
                            final VerificationCodeUIStat verificationCodeUIStat = AuthSetupViewModel.this.verificationCodeUiState.d();
                            if (verificationCodeUIStat != null) {
                                verificationCodeUIStat.verificationCodeErrorStat.hasError = true;
                            }
                            final VerificationCodeUIStat verificationCodeUIStat2 = AuthSetupViewModel.this.verificationCodeUiState.d();
                            if (verificationCodeUIStat2 != null) {
                                verificationCodeUIStat2.verificationCodeErrorStat.error = baseResponse.getMessage();
                            }
                            final p_2<VerificationCodeUIStat> verificationCodeUiState = AuthSetupViewModel.this.verificationCodeUiState;
                            verificationCodeUiState.i(verificationCodeUiState.d());
                        }
                        else {
                            // With skipStoringPhone false, the hint on the shared
                            // EmptyPlaceholder.EMPTY instance is overwritten with
                            // {"type":…,"phone":…}. With true, the hint is left as it was.
                            if (!skipStoringPhone) {
                                final JSONObject put = new JSONObject().put("type", AuthSetupViewModel.this.verificationType).put("phone", AuthSetupViewModel.this.phoneNumber);
                                EmptyPlaceholder.EMPTY.hint = put.toString();
                            }
                            // FaAuthSetupObserver's kind 0 branch answers Completed by setting
                            // RESULT_OK and finishing the activity.
                            AuthSetupViewModel.this.setupEvent.i(AuthExitAction.Completed);
                        }
                    } catch (final Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                }
            }, new VerifyCodeRequest.Args(new JSONObject().put("verification_sid", verificationSid).put("phone_no", phoneNumber).put("verification_type", verificationType).put("verification_code", code).toString()));
        }
    }

    /**
     * Checks that the password is not blank and sends {"password":…}. An error response is written
     * onto the password field's error stat. On success it either chains into disableTwoFactor or
     * posts the PhoneNumber step, depending on disableTwoFactorOnSuccess.
     */
    public final void verifyPassword(final String password, final boolean disableTwoFactorOnSuccess) {
        try {
            final PasswordUiStat uiStat = this.passwordUiState.d();
            final boolean validateRequired = this.validateRequired(password, uiStat == null ? null : uiStat.passwordErrorStat);
            final p_2<PasswordUiStat> passwordUiState = this.passwordUiState;
            passwordUiState.i(passwordUiState.d());
            if (validateRequired) {
                this.showLoading();
                final BaseUseCase baseUseCase = this.verifyAuthSetupPasswordUseCase;
                final EmptySubscriber subscriber = new EmptySubscriber() {
                    @Override
                    public void onError(final Throwable exception) {
                        hideLoading(AuthSetupViewModel.this);
                        if (exception instanceof Exception) {
                            AuthSetupViewModel.this.exceptionStats.i(new ExceptionStat(new ErrorResult((Exception) exception), false));
                        }
                    }

                    @Override
                    public void onNext(final Object o) {
                        final BaseResponse baseResponse = (BaseResponse) o;
                        hideLoading(AuthSetupViewModel.this);
                        if (baseResponse.getHasError()) {
                            final PasswordUiStat passwordUiStat = AuthSetupViewModel.this.passwordUiState.d();
                            if (passwordUiStat != null) {
                                passwordUiStat.passwordErrorStat.hasError = true;
                            }
                            final PasswordUiStat passwordUiStat2 = AuthSetupViewModel.this.passwordUiState.d();
                            if (passwordUiStat2 != null) {
                                passwordUiStat2.passwordErrorStat.error = baseResponse.getMessage();
                            }
                            final p_2<PasswordUiStat> passwordUiState = AuthSetupViewModel.this.passwordUiState;
                            passwordUiState.i(passwordUiState.d());
                        }
                        else if (disableTwoFactorOnSuccess) {
                            // hideLoading has just run, so disableTwoFactor's showLoading turns
                            // loading back on for the second request.
                            AuthSetupViewModel.this.disableTwoFactor();
                        }
                        else {
                            AuthSetupViewModel.this.screenEvent.i(AuthStep.PhoneNumber);
                        }
                    }
                };
                final JSONObject jsonObject = new JSONObject();
                jsonObject.put("password", password);
                final String string = jsonObject.toString();
                final AuthSetupPasswordRequest.Args args = new AuthSetupPasswordRequest.Args(string);
                baseUseCase.executeWith(subscriber, args);
            }
        } catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original throwable propagates
        // unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}

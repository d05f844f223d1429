/*
 * Declares the account operations: sign-in by email, phone and three third-party routes, sign-up,
 * client list, profile and company data, two-factor setup and codes, email change and
 * verification, and password checks and resets. Each returns a me.k_2 typed by the response model
 * it delivers. Every parameter is a plain String, and the getters take none.
 */
package app.remote;

import app.model.response.LoginResponse;
import app.model.response.NotificationInfo;
import app.response2.ApiResponse;
import app.company.CompanyResponse;
import app.field.model.FieldResponse;
import app.profile.ProfileResponse;
import app.site.model.SiteListResponse;
import app.verification.TwoFactorStatusResponse;
import app.verification.VerificationCodeResponse;

public interface AccountApi {
    /**
     * loginWithEmail, loginViaFacebook, loginWithPhone, appleLoginSignup and loginViaGoogle all yield the same
     * LoginResponse type.
     */
    me.k_2<LoginResponse> loginWithEmail(String mobile, String language, String security);

    me.k_2<LoginResponse> loginViaFacebook(String headerText);

    me.k_2<LoginResponse> loginWithPhone(String body);

    me.k_2<SiteListResponse> getClientList();

    /**
     * getProfile is typed with NotificationInfo; profileReminder is the method that yields a
     * ProfileResponse.
     */
    me.k_2<NotificationInfo> getProfile();

    me.k_2<FieldResponse> signUp(String headerText);

    me.k_2<ProfileResponse> profileReminder();

    me.k_2<CompanyResponse> getHeaderData();

    me.k_2<LoginResponse> appleLoginSignup(String headerText);

    me.k_2<LoginResponse> loginViaGoogle(String headerText);

    me.k_2<ApiResponse> setNextAuthSetupReminder();

    me.k_2<TwoFactorStatusResponse> getTwoFactorAuthStatus();

    /**
     * verifyCode yields only the generic ApiResponse, while sending or resending a code yields a
     * VerificationCodeResponse.
     */
    me.k_2<ApiResponse> verifyCode(String enteredCode);

    me.k_2<VerificationCodeResponse> sendVerificationCode(String headerText);

    me.k_2<VerificationCodeResponse> reSendVerificationCode(String headerText);

    me.k_2<ApiResponse> verifyEmail(String headerText);

    me.k_2<ApiResponse> updateTwoFactorStatus(String headerText);

    /**
     * updateProfileReminder takes no input; saveProfileReminder carries its data in the one string
     * argument.
     */
    me.k_2<ApiResponse> updateProfileReminder();

    me.k_2<ApiResponse> saveProfileReminder(String headerText);

    me.k_2<ApiResponse> changeCompany(String id);

    me.k_2<ApiResponse> changeUserEmail(String email);

    me.k_2<ApiResponse> verifyCurrentPassword(String formData);

    me.k_2<ApiResponse> resendVerificationEmail(String s);

    me.k_2<ApiResponse> resetPassword(String formData);

    me.k_2<ApiResponse> sendResetPasswordLink(String headerText);

    me.k_2<ApiResponse> verifyAuthSetupPassword(String formData);
}

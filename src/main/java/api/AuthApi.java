/*
 * Declares the authentication and profile calls. Five login routes (credentials, Apple, token, PIN
 * and Google) each yield an AuthResponse. The rest cover password, email, two-factor and
 * verification steps. Most calls take at most one string and yield a BaseResponse wrapped in k_2;
 * the others return typed results such as Metric, Contact or LookupResult.
 */
package api;

import java.util.List;

import app.feed.AuthResponse;
import app.feed.BaseResponse;
import app.feed.Contact;
import app.feed.FieldValue;
import app.feed.LookupResult;
import app.feed.Metric;
import app.feed.MetricRecord;
import app.feed.PagedPayload;
import app.feed.ProductDataResponse;
import reactive.core.k_2;

public interface AuthApi {


    /**
     * The only call here that takes more than one parameter: three strings, in the order user id,
     * password, provider token. They share one type, so a misordered call still compiles.
     */
    k_2<AuthResponse> loginWithCredentials(String userId,
                                           String userPassword,
                                           String providerToken);

    k_2<AuthResponse> appleLoginSignup(String token);

    k_2<AuthResponse> loginWithToken(String token);

    k_2<Metric> getProfile();

    k_2<BaseResponse> changeCompany(
            String companyId
    );

    k_2<BaseResponse> changeUserEmail(String email);

    k_2<BaseResponse> setPassword(String password);

    k_2<AuthResponse> loginWithPin(String pin);

    k_2<Contact> getLoginOptions();

    k_2<BaseResponse> requestLoginCode(String deviceType);

    k_2<List<MetricRecord>> getClientList();

    k_2<ProductDataResponse> getHeaderData();

    /**
     * Two-factor status is read here as a PagedPayload and changed through updateTwoFactorStatus,
     * which takes a string.
     */
    k_2<PagedPayload> getTwoFactorAuthStatus();

    k_2<AuthResponse> loginViaGoogle(String code);

    /**
     * This call and sendVerificationCode yield a LookupResult rather than a BaseResponse.
     */
    k_2<LookupResult> reSendVerificationCode(String deviceId);

    k_2<BaseResponse> resendVerificationEmail(String email);

    k_2<BaseResponse> resetPassword(String password);

    k_2<BaseResponse> sendResetPasswordLink(String email);

    k_2<LookupResult> sendVerificationCode(String verificationCode);

    k_2<BaseResponse> setNextAuthSetupReminder();

    /**
     * The sign-up data is passed as one string, and the result is a FieldValue.
     */
    k_2<FieldValue> signUp(String signUpData);

    k_2<BaseResponse> updateProfileReminder();

    k_2<BaseResponse> updateTwoFactorStatus(String status);

    k_2<BaseResponse> verifyAuthSetupPassword(String password);

    k_2<BaseResponse> verifyCode(String body);

    k_2<BaseResponse> verifyCurrentPassword(String password);
}

/*
 * Implements AuthApi by forwarding each account and login request to the AccountApi service, which
 * is fetched from the provider on every call, and chaining the reply to the ProfileMapper method
 * named for that endpoint. Email and pin logins store the session through saveSession before
 * mapping. Google, Apple and token logins store it through PrefsSaver instead. getHeaderData maps
 * first and then hands the mapped data to PrefsSaver. The preferences and sessionStore fields
 * start as the same PreferencesCleaner, so saveSession and PrefsSaver write to one store unless a
 * field is later reassigned.
 */
package app.data;

import android.content.SharedPreferences;

import api.AuthApi;
import app.cache.IntPreferenceWriter;
import app.cache.PreferencesCleaner;
import app.cache.StringPreferenceWriter;
import app.feed.AuthResponse;
import app.feed.BaseResponse;
import app.feed.Contact;
import app.feed.FieldValue;
import app.feed.LookupResult;
import app.feed.Metric;
import app.feed.MetricRecord;
import app.feed.PagedPayload;
import app.feed.ProductDataResponse;
import app.mapper.ProfileMapper;
import app.model.response.ApiResponse;
import app.model.response.UserProfile;
import app.provider.AuthApiProvider;
import app.remote.AccountApi;
import reactive.core.k_2;
import prefs.PreferenceUtils;

import java.util.List;

public class AuthRepository implements AuthApi {

    /**
     * Asked for its client again in every method, so no service instance is kept here. Each cast
     * to AccountApi needs the client's service to be of that type, or it throws
     * ClassCastException.
     */
    public final AuthApiProvider provider;
    /**
     * Not final, and saveSession reads it at the moment it runs. Reassigning it sends later
     * session saves elsewhere while sessionStore keeps the old store.
     */
    public PreferencesCleaner preferences;
    // The same preferences, under the name PrefsSaver reads.
    public PreferencesCleaner sessionStore;
    public final ProfileMapper mapper;

    public AuthRepository(
            final AuthApiProvider provider,
            final ProfileMapper mapper,
            PreferencesCleaner preferencesCleaner
    ) {
        this.provider = provider;
        this.mapper = mapper;
        this.preferences = preferencesCleaner;
        // Both fields come from one argument, so until one is reassigned they share a single
        // SharedPreferences.
        this.sessionStore = preferencesCleaner;
    }

    @Override
    public k_2<PagedPayload> getTwoFactorAuthStatus() {
        // Changes no stored state; the reply only goes to mapTwoFactorAuthStatus.
        return ((AccountApi) provider.getClient().service).getTwoFactorAuthStatus().h(
                mapper::mapTwoFactorAuthStatus);
    }

    @Override
    public k_2<AuthResponse> loginViaGoogle(String token) {
        // The session is saved from the raw ApiResponse, so the save is chained ahead of the
        // mapper. The same order holds in every login method here. A social sign-in saves
        // through PrefsSaver, which also marks the login as one without a password.
        return ((AccountApi) provider.getClient().service).loginViaGoogle(token).f(
                response -> new PrefsSaver(this, 1).accept(response)).h(
                mapper::mapGoogleLogin);
    }

    @Override
    public k_2<AuthResponse> appleLoginSignup(String requestBody) {
        // Uses PrefsSaver with 4, where Google uses 1, token login 5 and header data 0. Keep each
        // number with its endpoint when moving or copying these chains.
        return ((AccountApi) provider.getClient().service).appleLoginSignup(requestBody).f(
                response -> new PrefsSaver(this, 4).accept(response)
        ).h(mapper::mapAppleLogin);
    }

    @Override
    public k_2<List<MetricRecord>> getClientList() {
        return ((AccountApi) provider.getClient().service).getClientList().h(
                mapper::mapClientList);
    }

    @Override
    public k_2<BaseResponse> changeCompany(String companyId) {
        return ((AccountApi) provider.getClient().service).changeCompany(companyId).h(
                mapper::mapChangeCompany);
    }

    @Override
    public k_2<LookupResult> reSendVerificationCode(String phone) {
        return ((AccountApi) provider.getClient().service).reSendVerificationCode(phone).h(
                mapper::mapResendVerificationCode);
    }

    @Override
    public k_2<BaseResponse> sendResetPasswordLink(String email) {
        return ((AccountApi) provider.getClient().service).sendResetPasswordLink(email).h(
                mapper::mapSendResetPasswordLink);
    }

    @Override
    public k_2<AuthResponse> loginWithCredentials(
            String email,
            String password,
            String grantType
    ) {
        // Calls the service's loginWithEmail with grantType passed through unchanged. The session
        // is stored by saveSession rather than PrefsSaver, so the extra marking PrefsSaver does
        // for social sign-ins does not happen on this path.
        return ((AccountApi) provider.getClient().service).loginWithEmail(email, password, grantType).f(
                this::saveSession).h(
                mapper::mapCredentialsLogin);
    }

    @Override
    public k_2<BaseResponse> requestLoginCode(String phone) {
        // Sends the phone number to the service's saveProfileReminder endpoint; the reply goes to
        // mapRequestLoginCode.
        return ((AccountApi) provider.getClient().service).saveProfileReminder(phone).h(mapper::mapRequestLoginCode);
    }

    @Override
    public k_2<BaseResponse> resendVerificationEmail(String info) {
        return ((AccountApi) provider.getClient().service).resendVerificationEmail(info).h(mapper::mapResendVerificationEmail);
    }

    @Override
    public k_2<Contact> getLoginOptions() {
        // Reads the service's profileReminder endpoint and maps the reply into a Contact.
        return ((AccountApi) provider.getClient().service).profileReminder().h(mapper::mapLoginOptions);
    }

    @Override
    public k_2<ProductDataResponse> getHeaderData() {
        // Unlike the logins, the mapper runs first here, so PrefsSaver(this, 0) receives the
        // mapped ProductDataResponse rather than the raw reply.
        return ((AccountApi) provider.getClient().service).getHeaderData().h(mapper::mapHeaderData).
                f(headerData -> new PrefsSaver(this, 0).accept(headerData));
    }

    @Override
    public k_2<BaseResponse> verifyAuthSetupPassword(String password) {
        return ((AccountApi) provider.getClient().service).verifyAuthSetupPassword(password).h(mapper::mapVerifyAuthSetupPassword);
    }

    @Override
    public k_2<Metric> getProfile() {
        return ((AccountApi) provider.getClient().service).getProfile().h(mapper::mapProfile);
    }

    @Override
    public k_2<BaseResponse> setPassword(String verificationCode) {
        // Sends verificationCode to the service's verifyEmail endpoint and maps the reply with
        // mapSetPassword.
        return ((AccountApi) provider.getClient().service).verifyEmail(verificationCode).h(mapper::mapSetPassword);
    }

    @Override
    public k_2<BaseResponse> setNextAuthSetupReminder() {
        return ((AccountApi) provider.getClient().service).setNextAuthSetupReminder().h(mapper::mapNextAuthSetupReminder);
    }

    @Override
    public k_2<BaseResponse> verifyCode(String code) {
        return ((AccountApi) provider.getClient().service).verifyCode(code).h(mapper::mapVerifyCode);
    }

    @Override
    public k_2<BaseResponse> resetPassword(String code) {
        return ((AccountApi) provider.getClient().service).resetPassword(code).h(mapper::mapResetPassword);
    }

    @Override
    public k_2<BaseResponse> verifyCurrentPassword(String data) {
        return ((AccountApi) provider.getClient().service).verifyCurrentPassword(data).h(mapper::mapVerifyCurrentPassword);
    }

    @Override
    public k_2<BaseResponse> updateTwoFactorStatus(String code) {
        return ((AccountApi) provider.getClient().service).updateTwoFactorStatus(code).h(mapper::mapUpdateTwoFactorStatus);
    }

    @Override
    public k_2<BaseResponse> updateProfileReminder() {
        return ((AccountApi) provider.getClient().service).updateProfileReminder().h(
                mapper::mapUpdateProfileReminder);
    }

    // Stores the session token and the logged-in user's details.
    public void saveSession(ApiResponse profile) {
        // getData() must be non-null. If it is null, this line throws before anything is written.
        String token = profile.getData().getToken();
        // The token is written through a direct editor. apply() updates the in-memory preferences
        // at once and writes to disk in the background.
        SharedPreferences.Editor editor = preferences.sharedPreferences.edit();
        editor.putString("token", token);
        editor.apply();
        // The token is already stored by this point. If getProfile() returns null, the throw here
        // leaves the new token in place while the name and flag keys keep whatever they held
        // before.
        UserProfile user = profile.getData().getProfile();
        StringPreferenceWriter.write(preferences.sharedPreferences, "firstName", user.getFirstName());
        StringPreferenceWriter.write(preferences.sharedPreferences, "lastName", user.getLastName());
        StringPreferenceWriter.write(preferences.sharedPreferences, "userName", user.getUsername());
        StringPreferenceWriter.write(preferences.sharedPreferences, "profilePicture", user.getProfilePicture());
        // The key "pUSer" holds the getAllowAdminClients value, so readers must use this exact
        // spelling.
        IntPreferenceWriter.write(preferences.sharedPreferences, "pUSer", user.getAllowAdminClients());
        IntPreferenceWriter.write(preferences.sharedPreferences, "marketPlace", user.getMarketPlace());
        PreferenceUtils.write(preferences.sharedPreferences, "isFreeUser", user.isFreeUser());
    }

    @Override
    public k_2<LookupResult> sendVerificationCode(String type) {
        return ((AccountApi) provider.getClient().service).sendVerificationCode(type).h(
                mapper::mapSendVerificationCode);
    }

    @Override
    public k_2<FieldValue> signUp(String requestBody) {
        return ((AccountApi) provider.getClient().service).signUp(requestBody).h(
                mapper::mapSignUp);
    }

    @Override
    public k_2<BaseResponse> changeUserEmail(String requestBody) {
        return ((AccountApi) provider.getClient().service).changeUserEmail(requestBody).h(
                mapper::mapChangeUserEmail);
    }

    @Override
    public k_2<AuthResponse> loginWithToken(String token) {
        // Calls the service's loginViaFacebook with the token, saves through PrefsSaver(this, 5),
        // then maps with mapTokenLogin.
        return ((AccountApi) provider.getClient().service).loginViaFacebook(token).f(
                response -> new PrefsSaver(this, 5).accept(response)).h(
                mapper::mapTokenLogin
        );
    }

    @Override
    public k_2<AuthResponse> loginWithPin(String pin) {
        // Sends the pin to the service's loginWithPhone. Like loginWithCredentials, it saves
        // through saveSession, so it overwrites the same profile keys.
        return ((AccountApi) provider.getClient().service).loginWithPhone(pin).f(
                this::saveSession).h(
                mapper::mapPinLogin);
    }

}

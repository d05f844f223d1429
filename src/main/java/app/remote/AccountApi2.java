/*
 * Implements AccountApi by turning every account call into a b_2 built around a task object that
 * is handed this instance. The class holds three dependencies, a ProfileMapper, an ApiClient and a
 * NetworkChecker, and the tasks reach them through that instance. Calls with one string argument
 * use ApiTask2, calls with none use ProfileApiTask, and email login uses RemoteTask with its three
 * strings. Each ApiTask2 call here passes a different integer from 0 through 17, and each
 * ProfileApiTask call a different integer from 0 through 6, so no two methods share both a task
 * class and a number.
 */
package app.remote;

import app.company.CompanyResponse;
import app.field.model.FieldResponse;
import app.mapper.ProfileMapper;
import app.model.response.LoginResponse;
import app.model.response.NotificationInfo;
import app.profile.ProfileResponse;
import app.response2.ApiResponse;
import app.session.ApiClient;
import app.site.model.SiteListResponse;
import app.util2.NetworkChecker;
import app.verification.TwoFactorStatusResponse;
import app.verification.VerificationCodeResponse;
import reactive.core.k_2;
import we.b_2;

public class AccountApi2 implements AccountApi {

  /**
   * The fields are public so that task objects given this instance can read them; the constructor
   * guarantees that none of them is null.
   */
  public final ProfileMapper responseHandler;
  public final ApiClient apiFactory;
  public final NetworkChecker connectivity;

  public AccountApi2(ProfileMapper responseHandler, ApiClient apiFactory, NetworkChecker connectivity) {

    // A null dependency fails fast with IllegalArgumentException, so any instance that exists
    // holds all three.
    if (responseHandler == null || apiFactory == null || connectivity == null) {
      throw new IllegalArgumentException("The constructor parameters cannot be null!!!");
    }

    this.responseHandler = responseHandler;
    this.apiFactory = apiFactory;
    this.connectivity = connectivity;
  }

  @Override public k_2<LoginResponse> loginWithEmail(String email, String password,
      String appVersion) {
    // This is the only method that passes more than one argument on; the task receives the email,
    // password and appVersion in that order.
    return new b_2<>(new RemoteTask(this, email, password, appVersion));
  }

  @Override public k_2<LoginResponse> appleLoginSignup(String token) {
    // The number after the argument is the only thing that sets this call apart from the other
    // ApiTask2 calls: 12 here, 7 for Facebook and 6 for Google.
    return new b_2<>(new ApiTask2(this, token, 12));
  }

  @Override public k_2<LoginResponse> loginViaFacebook(String token) {
    return new b_2<>(new ApiTask2(this, token, 7));
  }

  @Override public k_2<NotificationInfo> getProfile() {
    // The argument-free calls all use ProfileApiTask and differ only by the number, 0 through 6
    // across seven methods.
    return new b_2<>(new ProfileApiTask(this, 5));
  }

  @Override public k_2<ApiResponse> changeCompany(String email) {
    return new b_2<>(new ApiTask2(this, email, 0));
  }

  @Override public k_2<ApiResponse> changeUserEmail(String email) {
    return new b_2<>(new ApiTask2(this, email, 10));
  }

  @Override public k_2<ApiResponse> verifyEmail(String email) {
    return new b_2<>(new ApiTask2(this, email, 1));
  }

  @Override public k_2<LoginResponse> loginWithPhone(String phone) {
    return new b_2<>(new ApiTask2(this, phone, 15));
  }

  @Override public k_2<SiteListResponse> getClientList() {
    return new b_2<>(new ProfileApiTask(this, 2));
  }

  @Override public k_2<CompanyResponse> getHeaderData() {
    return new b_2<>(new ProfileApiTask(this, 4));
  }

  @Override public k_2<TwoFactorStatusResponse> getTwoFactorAuthStatus() {
    return new b_2<>(new ProfileApiTask(this, 3));
  }

  @Override public k_2<LoginResponse> loginViaGoogle(String token) {
    return new b_2<>(new ApiTask2(this, token, 6));
  }

  @Override public k_2<ProfileResponse> profileReminder() {
    return new b_2<>(new ProfileApiTask(this, 0));
  }

  @Override public k_2<VerificationCodeResponse> reSendVerificationCode(String token) {
    return new b_2<>(new ApiTask2(this, token, 11));
  }

  @Override public k_2<ApiResponse> resendVerificationEmail(String email) {
    return new b_2<>(new ApiTask2(this, email, 4));
  }

  @Override public k_2<ApiResponse> resetPassword(String email) {
    return new b_2<>(new ApiTask2(this, email, 13));
  }

  @Override public k_2<ApiResponse> saveProfileReminder(String id) {
    return new b_2<>(new ApiTask2(this, id, 2));
  }

  @Override public k_2<ApiResponse> sendResetPasswordLink(String email) {
    return new b_2<>(new ApiTask2(this, email, 16));
  }

  @Override public k_2<VerificationCodeResponse> sendVerificationCode(String phone) {
    return new b_2<>(new ApiTask2(this, phone, 14));
  }

  @Override public k_2<ApiResponse> setNextAuthSetupReminder() {
    return new b_2<>(new ProfileApiTask(this, 6));
  }

  /**
   * It returns a FieldResponse, unlike the other single-string calls, but it is built the same
   * way, with the number 5.
   */
  @Override public k_2<FieldResponse> signUp(String number) {
    return new b_2<>(new ApiTask2(this, number, 5));
  }

  @Override public k_2<ApiResponse> updateProfileReminder() {
    return new b_2<>(new ProfileApiTask(this, 1));
  }

  @Override public k_2<ApiResponse> updateTwoFactorStatus(String status) {
    return new b_2<>(new ApiTask2(this, status, 9));
  }

  @Override public k_2<ApiResponse> verifyAuthSetupPassword(String password) {
    return new b_2<>(new ApiTask2(this, password, 8));
  }

  @Override public k_2<ApiResponse> verifyCode(String code) {
    return new b_2<>(new ApiTask2(this, code, 3));
  }

  @Override public k_2<ApiResponse> verifyCurrentPassword(String password) {
    return new b_2<>(new ApiTask2(this, password, 17));
  }
}

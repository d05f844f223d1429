/*
 * Declares one call, changePassword, which takes a String request and yields ApiResponse.
 */
package app.remote;

import app.response2.ApiResponse;

public interface PasswordService {
    me.k_2<ApiResponse> changePassword(String request);
}

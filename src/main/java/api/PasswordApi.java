/*
 * Declares one call that takes a single string and yields a BaseResponse.
 */
package api;

import app.feed.BaseResponse;
import reactive.core.k_2;

public interface PasswordApi {
    k_2<BaseResponse> changePassword(String currentPassword);
}
